/*
 * Builds an observer that prepends each incoming chat message from the current order's chat room,
 * redraws the list and then scrolls it to the top.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatIncomingMessageObserver {
    public static Observer<V2TIMMessage> of(final OTCChatActivity activity) {
        return message -> {
            // Messages without a group ID are dropped, as are messages from any other room.
            if (message.getGroupID() != null) {
                if (message.getGroupID().equals(activity.orderInfo.getChat_room_key())) {
                    // Inserted at index 0, the position the posted scroll task brings into view.
                    activity.messages.add(0, message);
                    activity.lastMessage = null;
                    activity.showMessages(activity.messages);
                    activity.rvChat.post(new ChatScrollToTopTask(activity));
                }
            }
        };
    }
}
