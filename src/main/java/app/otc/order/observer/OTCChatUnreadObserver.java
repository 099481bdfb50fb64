/*
 * Builds an observer that opens the media picker with each non-null request code it receives and
 * sends the results to the chat activity's media listener.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCChatActivity;

import app.util3.FragmentUtils;

public class OTCChatUnreadObserver {
    public static Observer<Integer> of(final OTCChatActivity activity) {
        return requestCode -> {
            if (requestCode != null) {
                FragmentUtils.openMediaPicker(activity, requestCode, activity.mediaResultListener);
            }
        };
    }
}
