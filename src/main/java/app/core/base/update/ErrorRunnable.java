/*
 * Meant to be posted to MainHandler.handler so that onError runs on the main thread. Only the
 * exception's message is passed on, and that message can be null.
 */
package app.core.base.update;

import com.vector.update_app.HttpManager;

/**
 * Tells the download's callback, on the main thread, that the download failed.
 */
public class ErrorRunnable implements Runnable {
    public final HttpManager.FileCallback callback;
    public final Exception error;

    public ErrorRunnable(HttpManager.FileCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error.getMessage());
    }
}
