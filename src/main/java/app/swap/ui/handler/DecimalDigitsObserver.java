/*
 * Pushes a chosen decimal entry into the depth view. The picker label takes the entry's title, and
 * the presenter's price precision is changed, followed by a price info refresh, only when the
 * digit count differs from the current setting.
 */
package app.swap.ui.handler;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.view.SwapDepthLayout;
import com.zentatix.android.market.api2.data.KeepDecimalData;

/**
 * Observes changes to the selected depth decimal digits and refreshes the depth layout.
 */
public class DecimalDigitsObserver implements Observer<KeepDecimalData> {

    public final SwapDepthLayout depthLayout;

    public DecimalDigitsObserver(SwapDepthLayout depthLayout) {
        this.depthLayout = depthLayout;
    }

    @Override
    public void onChanged(KeepDecimalData keepDecimalData) {
        // A null emission is ignored, so neither the label nor the precision changes.
        if (keepDecimalData == null) {
            return;
        }

        int selectedDecimal = keepDecimalData.getDecimal();
        String selectedTitle = keepDecimalData.getTitle();

        if (depthLayout.depthSelectDecimalDigitsTV != null) {
            depthLayout.depthSelectDecimalDigitsTV.setText(selectedTitle);
        }

        // The comparison skips a redundant precision reset and refresh when the same count is
        // picked again, e.g. choosing 2 while settings.value is already 2.
        if (depthLayout.tradePresenter.settings.value != selectedDecimal) {
            depthLayout.tradePresenter.setPricePrecision(selectedDecimal);
            if (depthLayout.tradePresenter != null) {
                depthLayout.updatePriceInfo(depthLayout.tradePresenter.marketInfo);
            }
        }
    }
}
