package com.zentatix.android.base.component.activity.fragmentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of the stack whose page is built by createContentView and bound with ButterKnife;
 * onContentViewCreated runs once the views are bound.
 */
public abstract class MultipleFragment extends SupportFragment {
    public View contentView;
    public Unbinder unbinder;

    public abstract View createContentView(LayoutInflater inflater);

    public void onContentViewCreated(View contentView) {
    }

    /**
     * Lazy init of the views, the first time the fragment is shown.
     */
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Status bar styling of this page, applied each time it is shown.
     */
    public void initImmersionBar() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = createContentView(inflater);
        if (contentView != null) {
            unbinder = ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentViewCreated(view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
