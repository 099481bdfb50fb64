/*
 * Base fragment that builds its view through a PageLayoutDelegate created in onAttach and
 * optionally binds ButterKnife. It fires onVisibleLoad once the fragment is both visible and has a
 * view. With lazyInit, the first content view is kept and reattached on later onCreateView calls,
 * so onContentViewCreated runs once. Otherwise onContentViewCreated runs from onViewCreated for
 * every new view. onDestroyView clears viewCreated and dataLoaded, so the next view loads again.
 */
package com.zentatix.android.base.component.activity.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.page.layout.PageContainer;
import app.page.layout.PageLayoutDelegate;

/** 基础Fragment */
public abstract class BaseFragment extends Fragment implements PageContainer {

    public View contentView;

    public Unbinder unbinder;

    public PageLayoutDelegate viewDelegate;

    /**
     * True once onVisibleLoad has run for the current view; while reloadOnVisible is false, this
     * stops repeat loads.
     */
    public boolean dataLoaded = false;

    /** 为true时保留并复用已创建的内容视图 */
    public boolean lazyInit = false;

    public boolean bindOnCreate = true;

    public boolean viewCreated;

    public boolean reloadOnVisible = false;


    @Override
    public ConstraintLayout getLayout() {
        // Throws NullPointerException before onAttach, since the delegate is only made there.
        return viewDelegate.layout;
    }


    @Override
    public View createTitleBar() {
        return null;
    }

    public void onVisibleLoad() {
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        viewDelegate = new PageLayoutDelegate(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (lazyInit) {
            if (contentView != null) {
                // A kept view may still sit in the old container, and a view that has a parent
                // cannot be added to a new one, so it is detached first.
                if ((ViewGroup) contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                if (bindOnCreate) {
                    unbinder = ButterKnife.bind(this, contentView);
                }
            } else {
                contentView = viewDelegate.createLayout(getActivity(), inflater, savedInstanceState);
                if (bindOnCreate) {
                    unbinder = ButterKnife.bind(this, contentView);
                }
                onContentViewCreated(contentView);
            }
        } else {
            contentView = viewDelegate.createLayout(getActivity(), inflater, savedInstanceState);
            if (bindOnCreate) {
                unbinder = ButterKnife.bind(this, contentView);
            }
        }
        return contentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!lazyInit) {
            onContentViewCreated(view);
        }
        viewCreated = true;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();

        // getUserVisibleHint is true by default, so outside a pager this loads on the first
        // resume.
        if (getUserVisibleHint()) {
            //尚未加载完数据 || 初次加载完需要由其它变量触发
            if (!dataLoaded || reloadOnVisible) {
                onVisibleLoad();
                dataLoaded = true;
            }
        }

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
        // unbinder stays null when bindOnCreate is false. With lazyInit the view is kept but
        // unbound here, and it is bound again on reuse.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // viewCreated guards against a hint that arrives before onViewCreated; in that case the
        // load waits for onResume.
        if (getUserVisibleHint() && viewCreated) {
            if (!dataLoaded || reloadOnVisible) {
                // The flag is set before the load here, so a nested setUserVisibleHint from inside
                // onVisibleLoad does not start a second load.
                dataLoaded = true;
                onVisibleLoad();
            }
        }
    }

    @Override public final View getTitleBar() {
        // Like getLayout, this throws NullPointerException before onAttach.
        return viewDelegate.titleBar;
    }

}
