/*
 * Reports the result of sending an image message in the chat. A failure shows a toast and logs the
 * code and description. A success logs the image path and publishes the message to the chat view
 * model. Progress updates are ignored.
 */
package app.otc.callback;

import android.util.Log;

import app.common.util.AppUtils;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class ChatImageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final OTCChatPresenter presenter;

    public ChatImageSendCallback(OTCChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(int progress) {
        //图片消息发送进度和状态回调
    }

    @Override
    public void onError(final int code, final String desc) {
        AppUtils.showToastResource(R.string.otc_chat_error2);
        Log.e(presenter.logTag, "图片消息发送失败，code:" + code + ",   desc:" + desc);
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        Log.e(presenter.logTag, "图片消息发送成功:"
                + v2TIMMessage.getImageElem().getPath());
        // Because publishing happens only here, an image that fails to send never enters the
        // message stream.
        presenter.chatViewModel.publishMessage(v2TIMMessage);
    }
}
