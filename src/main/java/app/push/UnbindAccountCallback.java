/*
 * Receives the result of unbinding an account on the push service and logs it through
 * AppUtils.logErrorVerbose under tag PushHelper: the success response, or a failure's code and
 * message.
 */
package app.push;

import app.common.util.AppUtils;
import f.d.a.push.init.PushCallback;

public class UnbindAccountCallback implements PushCallback {

    public UnbindAccountCallback(final PushHelper wrapper){
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        AppUtils.logErrorVerbose("PushHelper", "解绑账号失败，errorCode:" + errorCode + "," +
                "errorMessage:" + errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.logErrorVerbose("PushHelper", "解绑账号成功" + response + "");

    }
}
