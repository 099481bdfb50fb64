/*
 * Shows a tips dialog with the mp_kline_no_deals message when the kline tipbar is tapped, skipping
 * rapid repeat taps.
 */
package app.alvedor.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.base.component.dialog.TipsStyle1Dialog;
import com.zentatix.android.derivatives.alvedor.R;
import com.zentatix.android.derivatives.alvedor.view.MPKlineTipbarLayout;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

public final class KlineTipClickListener implements View.OnClickListener {
    public final MPKlineTipbarLayout tipbar;

    public KlineTipClickListener(MPKlineTipbarLayout view) {
        this.tipbar = view;
    }

    @Override
    public final void onClick(View v) {
        ViewGroup view = tipbar;
        if (!ViewUtil.isFastDoubleClick()) {
            // A new dialog instance is created for each accepted tap, using the tipbar's context.
            TipsStyle1Dialog dialog = new TipsStyle1Dialog();
            Context context = view.getContext();
            dialog.message = AppUtils.getString(R.string.mp_kline_no_deals);
            dialog.showDialog(context);
        }
    }
}
