/*
 * Shows the latest price in the K-line tip bar, formatted by a string resource together with the
 * current symbol's quote asset. The view holder, the presenter, the tip bar and its text view must
 * all exist, or the update is dropped.
 */
package app.alvedor.ui.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.alvedor.share.AlveDorPageBinder;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.view.MPKlineTipbarLayout;

public final class KlineTipbarQuoteObserver implements Observer {
    public final AlveDorFragment fragment;

    public KlineTipbarQuoteObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object latestPrice) {
        AlveDorFragment fragment = this.fragment;
        String price = (String) latestPrice;
        AlveDorPageBinder binder = fragment.viewHolder;
        if (binder != null) {
            AlveDorPresenter presenter = fragment.presenter;
            if (presenter != null) {
                // Read from the presenter helper's symbol on each update, so a symbol change shows
                // from the next price on.
                String quoteAsset = presenter.helper.symbol.getQuote_asset();
                MPKlineTipbarLayout klineTipbar = binder.klineTipbar;
                if (klineTipbar != null) {
                    TextView priceTV = klineTipbar.tipText;
                    if (priceTV != null) {
                        // The format resource receives the quote asset first and the price second.
                        priceTV.setText(AppUtils.getString(2131820890, quoteAsset, price));
                    }
                }
            }
        }
    }
}
