/*
 * Per-fragment state for delayed showing: the arguments passed to onEnterAnimationEnd, whether
 * that call has happened, and the fragment.
 */
package fragment.lazyload;

import android.os.Bundle;

import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.fragment.core.SupportFragmentCallbacks;

public class LazyLoadHelper {
    public Bundle arguments;
    public boolean initialized;
    public SupportFragmentX fragment;

    /**
     * The cast throws ClassCastException unless the callbacks object is a SupportFragmentX.
     */
    public LazyLoadHelper(SupportFragmentCallbacks fragment) {
        this.fragment = (SupportFragmentX) fragment;
    }

    public static boolean isAddedAndHidden(LazyLoadHelper self) {
        return self.fragment != null && self.fragment.isAdded() && self.fragment.isHidden();
    }
}
