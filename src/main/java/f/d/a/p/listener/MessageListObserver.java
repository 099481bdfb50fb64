/*
 * Applies message pages, posted as key/value pairs, to the message center's adapter.
 */
package f.d.a.p.listener;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.message.ac.MessageCenterActivity;

import java.util.Collection;
import java.util.List;

public final class MessageListObserver implements Observer {
    public final MessageCenterActivity activity;

    public MessageListObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        KeyValuePair pair = (KeyValuePair) t;
        if (pair != null) {
            // key true: append the page, otherwise replace the list
            if ((Boolean) pair.first) {
                // Appended pages are added as given, without the emptiness check used when
                // replacing.
                this.activity.adapter.addData((Collection) pair.second);
            } else if (AppUtils.isListNotEmpty((List) pair.second)) {
                this.activity.adapter.setNewData((List) pair.second);
            } else {
                this.activity.adapter.mIsUseEmpty = true;
            }
        }
    }
}
