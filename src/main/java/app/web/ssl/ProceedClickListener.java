/*
 * Proceed-button handler for the SSL error dialog. It lets the shown load continue, then resolves
 * the shared state as allowed. Handlers queued meanwhile are still cancelled by resolve.
 */
package app.web.ssl;

import android.view.View;
import android.webkit.SslErrorHandler;

import app.click.ClickCallback;

public final class ProceedClickListener implements ClickCallback {

    public final SslErrorState state;
    public final SslErrorHandler handler;

    public ProceedClickListener(SslErrorState state, SslErrorHandler handler) {
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final boolean onClick(View v) {
        handler.proceed();
        state.resolve(true);
        return false;
    }

}
