/*
 * Carries a whole percent and the total size to the main thread and converts the percent for the
 * callback: onProgress gets a fraction, so percent 45 becomes 0.45f.
 */
package app.core.base.update;

import com.vector.update_app.HttpManager;

/**
 * Tells the download's callback, on the main thread, how far the download is (percent of total).
 */
public class ProgressRunnable implements Runnable {
    public final HttpManager.FileCallback callback;
    public final int percent;
    public final long total;

    public ProgressRunnable(HttpManager.FileCallback callback, int percent, long total) {
        this.callback = callback;
        this.percent = percent;
        this.total = total;
    }

    @Override
    public void run() {
        // Dividing by 100f rather than 100 keeps the fraction; integer division would give 0 for
        // every value below 100.
        callback.onProgress(percent / 100f, total);
    }
}
