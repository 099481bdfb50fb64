/*
 * Rx action whose only effect is setting the share layout's available flag to true.
 */
package app.calrerex.detail.ui;

import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;

import io.reactivex.functions.Action;

public final class ShareCompleteAction implements Action {

    public final CalreRexShareLayout shareLayout;

    public ShareCompleteAction(CalreRexShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void run() {
        shareLayout.available = true;
    }
}
