/*
 * Builds an observer that opens the media picker with each non-null request code it receives and
 * sends the picked images to the online-payment activity's image callback.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOnlinePaymentActivity;

import app.util3.FragmentUtils;

public class OnlinePaymentUnreadObserver {
    public static Observer<Integer> of(final OTCOnlinePaymentActivity activity) {
        return requestCode -> {
            if (requestCode != null) {
                FragmentUtils.openMediaPicker(activity, requestCode, activity.imageResultCallback);
            }
        };
    }
}
