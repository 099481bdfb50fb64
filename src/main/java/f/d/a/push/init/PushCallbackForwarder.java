/*
 * Adapts the push SDK's CommonCallback to a PushCallback, passing each result through unchanged
 * and dropping it when no listener is set.
 */
package f.d.a.push.init;

import com.alibaba.sdk.android.push.CommonCallback;

public class PushCallbackForwarder implements CommonCallback {

    /**
     * Public and mutable, so setting it to null later silences further callbacks instead of
     * failing.
     */
    public PushCallback listener;

    public PushCallbackForwarder(PushCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess(String response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
