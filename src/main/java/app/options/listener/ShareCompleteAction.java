/*
 * Marks the share card ready by setting shareReady. It takes no input, so it does not tell whether
 * a QR bitmap was produced.
 */
package app.options.listener;

import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;

import io.reactivex.functions.Action;

public final class ShareCompleteAction implements Action {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public void run() {
        shareLayout.shareReady = true;
    }

    public ShareCompleteAction(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
