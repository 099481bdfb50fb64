/*
 * Holds a text and, when run, shows it as a short toast on the application context.
 */
package app.util2.toast;

import app.toast.ToastMaker;
import app.util2.AppContext;

/**
 * Shows a toast when run; posted to the main thread by callers on other threads.
 */
public final class MainThreadToast implements Runnable {
    public final CharSequence text;

    public MainThreadToast(CharSequence text) {
        this.text = text;
    }

    @Override
    public void run() {
        // Toasts need a thread with a Looper, so this is meant to run on the main thread.
        ToastMaker.make(AppContext.application, text).show();
    }
}
