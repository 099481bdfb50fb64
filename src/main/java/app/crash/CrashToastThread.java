/*
 * Shows the crash message as a short toast from a fresh thread. It prepares a Looper there because
 * Toast needs one on the calling thread, and Looper.loop then keeps this thread running until the
 * process is killed.
 */
package app.crash;

import android.os.Looper;
import android.widget.Toast;

public class CrashToastThread extends Thread {
    public final CrashHandler handler;
    public final Throwable error;

    public CrashToastThread(CrashHandler handler, Throwable error) {
        this.handler = handler;
        this.error = error;
    }

    public void run() {
        try {
            Looper.prepare();
            Toast.makeText(handler.context, this.error.getMessage(), Toast.LENGTH_SHORT).
                    show();
            Looper.loop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
