package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages shown by AppUtils.showToast.
 */
public class ToastMaker {

    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
