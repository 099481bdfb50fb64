/*
 * Tells the message list from a posted Boolean whether more pages remain; true marks the end of
 * data, and a null is ignored.
 */
package f.d.a.p.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.message.ac.MessageCenterActivity;

public final class NoMoreDataObserver implements Observer {
    public final MessageCenterActivity activity;

    public NoMoreDataObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean noMoreData = (Boolean) t;
        if (noMoreData != null) {
            boolean booleanValue = noMoreData;
            this.activity.messageRv.setNoMoreData(booleanValue);
        }
    }
}
