/*
 * Base for stack fragments whose view comes from createContentView and is bound with ButterKnife
 * in onCreateView. onViewCreated then calls onContentViewCreated. With lazyEnabled set, the first
 * show goes through onEnterAnimationEnd to onLazyInitView, which calls initViews and sets
 * lazyInitDone. With it cleared, that path runs right after the view exists. onSupportVisible
 * applies initImmersionBar each time the page is shown. onDestroyView releases the ButterKnife
 * binding.
 */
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
    /**
     * Set while the fragment is a page of a ViewPager, whose current page alone is visible; a page
     * created by hand for another container clears it.
     */
    public boolean pagerItem = true;
    /** Set once the page's lazy init (onLazyInitView) has run; pages read it before reloading. */
    public boolean lazyInitDone;
    /**
     * With lazy loading the first load waits until the page is first shown; without it, it runs
     * as soon as the view exists.
     */
    public boolean lazyEnabled = true;
    /** Set for a page added hidden (a tab not yet selected); its first show triggers the lazy init. */
    public boolean hiddenOnCreate;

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh create. After recreation the fragment manager restores the hidden state
        // itself, and hiding again would queue a needless transaction.
        if (hiddenOnCreate && savedInstanceState == null) {
            getParentFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = createContentView(inflater);
        if (contentView != null) {
            // A subclass may return null for no view; unbinder then stays null, and onDestroyView
            // skips it.
            unbinder = ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentViewCreated(view);
        // The helper's flag is set before the call, so that helper sees the init as done and does
        // not run it again on the first show. onEnterAnimationEnd leads to onLazyInitView, then
        // initViews, and sets lazyInitDone.
        if (!lazyEnabled && !helper.getLazyLoadHelper().initialized) {
            helper.getLazyLoadHelper().initialized = true;
            onEnterAnimationEnd(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a pager page follows the pager's hint; any other fragment stays as it is shown.
        super.setUserVisibleHint(pagerItem ? isVisibleToUser : true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Subclasses place their first data load in initViews, which runs once per lazy init.
        initViews(savedInstanceState);
        lazyInitDone = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view references when the view goes. Clearing the field
        // keeps a later destroy from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
