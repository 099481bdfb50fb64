/*
 * Runnable that sets the gesture password option's selected state from
 * FragmentUtils.isGesturePasswordEnabled, so the toggle matches what that check reports each time
 * it runs.
 */
package app.account.observers;

import com.zentatix.android.account.ac.SafetyManagementActivity;

import app.util3.FragmentUtils;

public final class SafetyGestureTask implements Runnable {
    public final SafetyManagementActivity activity;

    @Override
    public final void run() {
        activity.gesturePasswordOptions.setSelected(FragmentUtils.isGesturePasswordEnabled());
    }

    public SafetyGestureTask(SafetyManagementActivity activity) {
        this.activity = activity;
    }
}
