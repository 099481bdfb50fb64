/*
 * Hosts a stack of fragments. start and showHideFragment change which fragment shows, and
 * getTopFragment reads the top of the support fragment manager's stack. onBackPressedSupport
 * checks the fragments present. It uses the base class's back handling while any of them can be
 * popped. Otherwise it calls exitOnDoubleBack, which subclasses may override to ask for a second
 * press before leaving.
 */
package com.zentatix.android.base.component.activity.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zentatix.android.fragmentationx.SupportActivityX;

import app.fragment.core.FragmentSwitchAction;
import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.SupportFragmentCallbacks;

/**
 * Activity hosting a fragment stack: loadRootFragment puts the first fragment in a container,
 * start puts another on top, and back pops the top one until only roots are left.
 */
public abstract class SupportActivity extends SupportActivityX {

    /**
     * Starts toFragment on top of the current top fragment.
     */
    public void start(SupportFragmentCallbacks toFragment) {
        // Routes through replaceFragment of the base class.
        replaceFragment(toFragment);
    }

    public void showHideFragment(SupportFragmentCallbacks showFragment, SupportFragmentCallbacks hideFragment) {
        FragmentTransactionHelper transactionHelper = helper.transactionHelper;
        // The switch is queued on the transaction helper, so it runs in order with other queued
        // fragment transactions rather than at once.
        transactionHelper.enqueueTransaction(getSupportFragmentManager(), new FragmentSwitchAction(transactionHelper,
                getSupportFragmentManager(), (Fragment) showFragment, (Fragment) hideFragment));
    }

    public SupportFragmentCallbacks getTopFragment() {
        return FragmentTransactionHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * Back with nothing left to pop; closes the activity unless a screen asks for a second press.
     */
    public void exitOnDoubleBack() {
        // finishAfterTransition plays any exit transition before the activity closes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onBackPressedSupport() {
        // One started, pop-enabled fragment is enough to hand back to the base class's back
        // handling. Only when none qualifies does the activity leave.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragmentCallbacks) {
                SupportFragmentCallbacks callbacks = (SupportFragmentCallbacks) fragment;
                if (callbacks.getFragmentDelegate().popEnabled && callbacks.getFragmentDelegate().started) {
                    super.onBackPressedSupport();
                    return;
                }
            }
        }
        exitOnDoubleBack();
    }
}
