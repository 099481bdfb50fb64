package app.util2.toast;

import app.toast.ToastMaker;
import app.util2.AppContext;

/**
 * Shows a toast from a background thread: posted to the main looper, where toasts must be made.
 */
public class MainThreadToast implements Runnable {
    public final CharSequence text;

    public MainThreadToast(CharSequence text) {
        this.text = text;
    }

    @Override
    public void run() {
        ToastMaker.make(AppContext.application, text).show();
    }
}
