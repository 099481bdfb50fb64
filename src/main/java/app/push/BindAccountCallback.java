/*
 * Receives the result of binding an account on the push service and logs it at error level: the
 * success text under tag alipush, and a failure's code and message under PushHelper.
 */
package app.push;

import android.util.Log;

import f.d.a.push.init.PushCallback;

public class BindAccountCallback implements PushCallback {

    public BindAccountCallback(final PushHelper helper) {

    }

    @Override
    public void onSuccess(String text)
    {
        Log.e("alipush", "绑定账号成功" + text);
    }

    @Override
    public void onFailed(String errorCode, String errorMessage)
    {
        Log.e("PushHelper", "绑定账号失败，errorCode:" + errorCode +
                ",errorMessage:" + errorMessage);
    }
}
