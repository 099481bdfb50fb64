/*
 * Marks order rows unread from a list of IM conversations. For each conversation with unread
 * messages, it finds the adapter row whose chat room key equals the conversation's group id. The
 * list must not be null.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public final class UnreadConversationObserver implements Observer {
    public final OTCOrderListActivity activity;

    public UnreadConversationObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object conversations) {
        OTCOrderListActivity activity = this.activity;
        List<V2TIMConversation> list = (List) conversations;
        int i = OTCOrderListActivity.DEFAULT_INDEX;
        if (list.size() != 0) {
            for (V2TIMConversation conversation : list) {
                if (conversation.getUnreadCount() > 0) {
                    String groupID = conversation.getGroupID();
                    // The scan stops at the first matching row, so a later row with the same key
                    // is not marked.
                    for (int row = 0; row < activity.adapter.data.size(); row++) {
                        if (groupID.equals(activity.adapter.data.get(row).getChat_room_key())) {
                            // Only rows not yet unread are flagged and redrawn, so repeated
                            // updates trigger no extra item changes. Rows are never set back to
                            // read here.
                            if (!activity.adapter.data.get(row).isUnread()) {
                                activity.adapter.data.get(row).setUnread(true);
                                activity.adapter.notifyItemChanged(row);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
