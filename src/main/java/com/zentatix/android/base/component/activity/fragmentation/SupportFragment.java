/*
 * Base for stack fragments that turns the base class's lifecycle into three hooks.
 * onEnterAnimationEnd calls onLazyInitView. onResumeSupport and onPauseSupport call
 * onSupportVisible and onSupportInvisible. A change to the pager hint or the hidden state is
 * passed to the helper's dispatchVisible or dispatchInvisible. replaceFragment, pop and
 * loadMultipleRootFragment are thin wrappers over the base class's stack operations.
 */
package com.zentatix.android.base.component.activity.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.fragment.core.SupportFragmentCallbacks;

/**
 * Fragment of the app's fragment stack with lazy init and visibility callbacks: onLazyInitView
 * runs the first time the fragment is shown, onSupportVisible/onSupportInvisible each time it is
 * shown to or hidden from the user (resume/pause, hide/show, its parent shown or hidden).
 */
public abstract class SupportFragment extends SupportFragmentX {

    /**
     * First time the fragment is shown; for loading its data.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        // Reads the visibility the helper keeps through its dispatch calls.
        return helper.isSupportVisible;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The lazy hook follows the base class's own handling, so it runs after the enter
        // animation ends.
        onLazyInitView(savedInstanceState);
    }

    @Override
    public void onResumeSupport() {
        super.onResumeSupport();
        onSupportVisible();
    }

    @Override
    public void onPauseSupport() {
        super.onPauseSupport();
        onSupportInvisible();
    }

    /**
     * A page of a ViewPager becomes visible when the pager makes it the current page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, only the hint is stored. Dispatching then would report a
        // fragment as shown while it is not yet on screen.
        if (isResumed()) {
            if (isVisibleToUser) {
                helper.dispatchVisible();
            } else {
                helper.dispatchInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden true dispatches invisible, and false dispatches visible. A hide or show done
        // through a transaction reaches the same hooks as a pager change.
        if (hidden) {
            helper.dispatchInvisible();
        } else {
            helper.dispatchVisible();
        }
    }

    /**
     * Puts toFragment in place of this one; back then skips this fragment.
     */
    public void replaceFragment(SupportFragmentCallbacks toFragment) {
        startWithPop(toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragmentCallbacks... toFragments) {
        // The fragments go in the child fragment manager, so they live inside this fragment's
        // containerId. showPosition picks the one that starts shown.
        helper.transactionHelper.loadMultipleRootTransaction(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Pops this fragment's stack level (the stack it was started in).
     */
    public void pop() {
        popFragment();
    }
}
