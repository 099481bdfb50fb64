/*
 * When run, marks the share layout ready by setting its ready flag.
 */
package app.alvedor.share;

import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;

import io.reactivex.functions.Action;

public final class ShareCompleteAction implements Action {
    public final AlveDorShareLayout shareLayout;

    public ShareCompleteAction(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void run() {
        shareLayout.ready = true;
    }
}
