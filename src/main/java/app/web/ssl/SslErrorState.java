/*
 * Shared by one web client and its dialog listeners, so that only one SSL error dialog shows at a
 * time. resolve closes that window, records the choice and cancels every handler queued while the
 * dialog was open, whatever the choice.
 */
package app.web.ssl;

import android.webkit.SslErrorHandler;

import java.util.List;

public class SslErrorState {

    public boolean dialogShowing = false;
    public boolean allowed = false;
    public List<SslErrorHandler> pendingHandlers;

    public final void resolve(boolean allow) {
        this.allowed = allow;
        this.dialogShowing = false;
        if (pendingHandlers != null) {
            for (SslErrorHandler eh : pendingHandlers) {
                eh.cancel();
            }
            // The list is cleared and dropped, so the next error while no dialog is showing starts
            // a fresh queue.
            pendingHandlers.clear();
            pendingHandlers = null;
        }
    }
}
