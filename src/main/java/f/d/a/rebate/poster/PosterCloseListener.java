/*
 * Closes the poster sharing dialog when tapped, ignoring rapid repeat clicks.
 */
package f.d.a.rebate.poster;

import android.view.View;

import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;

import app.util2.ViewUtil;

public final class PosterCloseListener implements View.OnClickListener {

    public final RebatePosterSharingDialog dialog;

    public PosterCloseListener(RebatePosterSharingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog2();
        }
    }
}
