/*
 * Listens for new incoming chat messages. It logs each message's group id under the presenter's
 * log tag and publishes the message to the chat view model, the same path that successfully sent
 * messages take.
 */
package app.otc.callback;

import android.util.Log;

import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;

public class OTCChatMessageListener extends V2TIMAdvancedMsgListener {
    public final OTCChatPresenter presenter;

    public OTCChatMessageListener(OTCChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage message) {
        super.onRecvNewMessage(message);
        Log.e(presenter.logTag, "onRecvNewMessage:" + message.getGroupID());
        presenter.chatViewModel.publishMessage(message);
    }
}
