/*
 * Runnable posted to the chat list that scrolls it to position 0, but only when the list currently
 * has at least one child view.
 */
package app.otc.order.observer;

import com.zentatix.android.otc.ac.OTCChatActivity;

public class ChatScrollToTopTask implements Runnable {
    public final OTCChatActivity activity;

    public ChatScrollToTopTask(OTCChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.rvChat.getChildAt(0) != null) {
            activity.rvChat.scrollToPosition(0);
        }
    }
}
