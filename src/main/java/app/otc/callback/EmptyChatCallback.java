/*
 * A chat callback whose success and error handlers both do nothing, so the result of the call is
 * discarded.
 */
package app.otc.callback;

import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.tencent.imsdk.v2.V2TIMCallback;

public class EmptyChatCallback implements V2TIMCallback {

    public EmptyChatCallback(OTCChatPresenter presenter){
    }
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
    }
}
