package app.push;

import app.common.util.AppUtils;
import f.d.a.push.init.PushCallback;

public class UnbindAccountCallback implements PushCallback {

    /**
     * The helper is not stored.
     */
    public UnbindAccountCallback(final PushHelper wrapper){
    }

    @Override
    public void onFailed(String str1, String str2) {
        // Only logs; there is no retry or state change on failure.
        AppUtils.logErrorVerbose("PushHelper", "解绑账号失败，errorCode:" + str1 + "," +
                "errorMessage:" + str2);
    }

    @Override
    public void onSuccess(String str) {
        AppUtils.logErrorVerbose("PushHelper", "解绑账号成功" + str + "");

    }
}
