/*
 * Handles the result of sending a chat message. On failure it logs the code and description and
 * shows one of two error toasts. On success it logs the message, attaches the stored custom string
 * to the underlying message as local data, and publishes it to the chat view model.
 */
package app.otc.callback;

import android.util.Log;

import app.common.util.AppUtils;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * 消息发送回调
 */
public class ChatSendCallback implements V2TIMValueCallback<V2TIMMessage> {
    public final OTCChatPresenter presenter;
    /**
     * Text attached to the sent message as its local custom string once the send succeeds.
     */
    public final String customString;

    public ChatSendCallback(OTCChatPresenter presenter, String customString) {
        this.presenter = presenter;
        this.customString = customString;
    }

    @Override
    public void onError(final int code, final String desc) {
        AppUtils.logErrorVerbose(new StringBuilder().append(presenter.logTag).append("发送消息失败").toString(), new StringBuilder().append("code:").append(code).append(",desc:").append(desc).toString());
        // Code 80001 gets its own toast resource; every other code shows the general error toast.
        if (code != 80001) {
            AppUtils.showToastResource(R.string.otc_chat_error1);
        } else {
            AppUtils.showToastResource(R.string.otc_chat_error);
        }
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        Log.e(new StringBuilder().append(presenter.logTag).append("groupId").toString(), v2TIMMessage.toString());
        AppUtils.logErrorVerbose(new StringBuilder().append(presenter.logTag).append("发送消息成功").toString(), new StringBuilder().append("sender:").append(v2TIMMessage.getSender()).append(",user:").append(v2TIMMessage.getUserID()).toString());
        // The string is set before publishing, so anything that receives the published message can
        // already see it.
        v2TIMMessage.getMessage().setLocalCustomString(customString);
        presenter.chatViewModel.publishMessage(v2TIMMessage);
    }
}
