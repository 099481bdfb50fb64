/*
 * Holds only the activity it was created for; it has no methods and keeps no other state.
 */
package app.fragment.core.swipe;

import androidx.fragment.app.FragmentActivity;

/**
 * Swipe-back of one activity: no screen turns it on, so there is no state to keep.
 */
public class SwipeHelper {
    public final FragmentActivity activity;

    public SwipeHelper(FragmentActivity activity) {
        this.activity = activity;
    }
}
