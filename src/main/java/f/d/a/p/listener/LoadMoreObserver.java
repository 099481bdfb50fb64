/*
 * Switches load-more on or off for the message list from a posted Boolean. A null is ignored, so
 * the current setting stays.
 */
package f.d.a.p.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.message.ac.MessageCenterActivity;

public final class LoadMoreObserver implements Observer {
    public final MessageCenterActivity activity;

    public LoadMoreObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean enabled = (Boolean) t;
        if (enabled != null) {
            boolean booleanValue = enabled;
            this.activity.messageRv.setEnableLoadMore(booleanValue);
        }
    }
}
