package com.zentatix.android.base.component.activity.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentatix.android.fragmentationx.SupportFragmentX;
import com.zentatix.android.fragmentationx.record.ResultRecord;

import app.core.base.fragment.LoadRootTask;
import app.fragment.core.FragmentSwitchAction;
import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.SupportFragmentCallbacks;
import app.fragment.core.queue.QueuedAction;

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
        return helper.isSupportVisible;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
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

    public void startForResult(SupportFragmentCallbacks toFragment, int requestCode) {
        helper.transactionHelper.dispatchStartTransaction(getParentFragmentManager(), this, toFragment, requestCode, 0, 0);
    }

    /**
     * Starts toFragment as a fragment of this one's own child stack, in the given container.
     */
    public void loadRootFragment(int containerId, SupportFragmentCallbacks toFragment) {
        FragmentTransactionHelper transactionHelper = helper.transactionHelper;
        transactionHelper.enqueueTransaction(getChildFragmentManager(),
                new LoadRootTask(transactionHelper, QueuedAction.TYPE_LOAD, containerId, toFragment, getChildFragmentManager()));
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragmentCallbacks... toFragments) {
        helper.transactionHelper.loadMultipleRootTransaction(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragmentCallbacks showFragment, SupportFragmentCallbacks hideFragment) {
        helper.transactionHelper.enqueueTransaction(getChildFragmentManager(),
                new FragmentSwitchAction(helper.transactionHelper, getChildFragmentManager(), (Fragment) showFragment, (Fragment) hideFragment));
    }

    /**
     * Pops this fragment's stack level (the stack it was started in).
     */
    public void pop() {
        popFragment();
    }

    /**
     * Sets the result delivered to the fragment that started this one for a result.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        ResultRecord record = arguments.getParcelable(FragmentTransactionHelper.ARG_RESULT_RECORD);
        if (record != null) {
            record.resultCode = resultCode;
            record.resultBundle = bundle;
        }
    }
}
