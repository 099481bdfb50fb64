/*
 * Builds an observer that appends each delivered batch of chat messages to the activity's shared
 * message list and redraws the whole list.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class ChatMessageListObserver {
    public static Observer<List<V2TIMMessage>> of(final OTCChatActivity activity) {
        return messages -> {
            activity.messages.addAll(messages);
            activity.showMessages(activity.messages);
        };
    }
}
