/*
 * Opens the guide dialog when the tipbar is tapped, passing autoShow false so it shows regardless
 * of the stored guide flag; rapid repeat taps are ignored.
 */
package app.alvedor.share;

import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.derivatives.alvedor.view.MPGuideTipbarLayout;

import app.alvedor.guide.AlveDorGuideHelper;
import app.util2.ViewUtil;

public final class GuideTipbarClickListener implements View.OnClickListener {
    public final MPGuideTipbarLayout tipbar;

    public GuideTipbarClickListener(MPGuideTipbarLayout view) {
        this.tipbar = view;
    }

    @Override
    public final void onClick(View v) {
        ViewGroup view = tipbar;
        if (!ViewUtil.isFastDoubleClick()) {
            AlveDorGuideHelper.showGuideDialog(view.getContext(), false);
        }
    }
}
