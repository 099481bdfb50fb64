/*
 * Bundles the per-activity state for the fragment stack: the host, its FragmentActivity view, a
 * swipe helper, a hierarchy debugger and the fragment animator.
 */
package app.fragment.core;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.fragmentationx.animation.FragmentAnimator;

import app.fragment.core.swipe.SwipeHelper;
import debug.hierarchy.FragmentHierarchyDebugger;

public class ActivityDelegate {
    public FragmentAnimator animator = new FragmentAnimator();
    public final FragmentActivity activity;
    public final ActivityFragmentHost host;
    public final SwipeHelper swipeHelper;
    public final FragmentHierarchyDebugger hierarchyDebugger;

    /**
     * Null until assigned elsewhere; BackPressTask needs it to be set.
     */
    public FragmentTransactionHelper transactionHelper;

    public ActivityDelegate(ActivityFragmentHost host) {
        this.host = host;
        // A host that is not a FragmentActivity throws ClassCastException here, before any helper
        // is built.
        this.activity = (FragmentActivity) host;
        this.swipeHelper = new SwipeHelper(activity);
        this.hierarchyDebugger = new FragmentHierarchyDebugger(activity);
    }

    public final FragmentManager getSupportFragmentManager() {
        return this.activity.getSupportFragmentManager();
    }
}
