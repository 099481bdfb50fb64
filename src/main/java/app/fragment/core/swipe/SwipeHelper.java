package app.fragment.core.swipe;

import androidx.fragment.app.FragmentActivity;

/**
 * Swipe-back state of one activity. Swipe-back starts disabled; no screen turns it on.
 */
public class SwipeHelper {
    public final FragmentActivity activity;
    public boolean swipeBackEnabled;

    public SwipeHelper(FragmentActivity activity) {
        this.activity = activity;
    }
}
