/*
 * Handles taps on a Choose Easily row's bullish and bearish anchors by opening the Choose Easily
 * flow for the bound item, passing code 1 for the bullish anchor and 2 for the bearish one.
 */
package home.adapter.delegate;

import android.content.Context;
import android.view.View;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import com.zentatix.android.home.R;
import com.zentatix.android.home.data.ChooseEasilyItemData;

/**
 * Options ChooseEasy: bullish / bearish button on-click listener.
 */
public final class ChooseEasilyClickListener implements View.OnClickListener {

    public final ChooseEasilyItemData item;

    public ChooseEasilyClickListener(ChooseEasilyItemData item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtil reports as rapid are ignored, and a view with any other id does
        // nothing.
        if (!ViewUtil.isRapidClick()) {
            final ChooseEasilyItemData item = this.item;
            final Context ctx = v.getContext();

            if (v.getId() == R.id.mkrBullishAnchor) {
                AppUtils.openChooseEasily(ctx, item, 1);
            } else if (v.getId() == R.id.mkrBearishAnchor) {
                AppUtils.openChooseEasily(ctx, item, 2);
            }
        }
    }
}
