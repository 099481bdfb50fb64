/*
 * Loads a group chat's message history into the chat view model and retries a failed load at most
 * once. The public constructor enables retry, and the retry builds a new callback with retry
 * disabled, so a second failure is dropped with no message.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.zentatix.android.otc.vm.OTCChatViewModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * 获取聊天记录
 */
public class ChatHistoryCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final OTCChatPresenter presenter;
    private final boolean retry;

    public ChatHistoryCallback(OTCChatPresenter presenter) {
        this(presenter, true);
    }

    private ChatHistoryCallback(OTCChatPresenter presenter, boolean retry) {
        this.presenter = presenter;
        this.retry = retry;
    }

    @Override
    public void onError(int i, String s) {
        // 失败时重新拉取一次群聊记录
        if (retry) {
            // The retry asks for up to 200 messages from the presenter's chat room and passes null
            // as the starting message.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(presenter.getChatRoomKey(), 200, null, new ChatHistoryCallback(presenter, false));
        }
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        OTCChatViewModel chatViewModel = presenter.chatViewModel;
        if (chatViewModel.messageList == null) {
            chatViewModel.messageList = new MutableLiveData<>();
        }
        // The whole fetched list replaces the current LiveData value.
        chatViewModel.messageList.setValue(v2TIMMessages);
    }

}
