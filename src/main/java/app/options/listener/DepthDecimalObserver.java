/*
 * Applies a chosen price precision to the depth view. It shows the choice's title and, only when
 * the precision actually changes, resubscribes the order book and redraws the price.
 */
package app.options.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.view.OptionsDepthLayout;
import com.zentatix.android.market.api2.data.KeepDecimalData;

public class DepthDecimalObserver implements Observer<KeepDecimalData> {

    public final OptionsDepthLayout depthLayout;

    public DepthDecimalObserver(OptionsDepthLayout depthLayout) {
        this.depthLayout = depthLayout;
    }

    @Override
    public void onChanged(KeepDecimalData data) {
        // Null data is ignored, so neither the title nor the subscription changes.
        if (data != null) {
            OptionsDepthLayout depthLayout = this.depthLayout;
            int decimal = data.getDecimal();
            String title = data.getTitle();
            TextView depthSelectDecimalDigitsTV = depthLayout.depthSelectDecimalDigitsTV;
            if (depthSelectDecimalDigitsTV != null) {
                depthSelectDecimalDigitsTV.setText(title);
            }
            // Example: precision 2 and decimal 4 unsubscribes while pricePrecision is still 2,
            // stores 4, subscribes again and calls updatePrice. A repeated 4 only sets the title
            // again.
            if (depthLayout.presenter.pricePrecision != decimal) {
                depthLayout.presenter.optionsInfoListener.unsubscribeOrderbook();
                depthLayout.presenter.pricePrecision = decimal;
                depthLayout.presenter.optionsInfoListener.subscribeOrderbook();
                if (depthLayout.presenter != null) {
                    depthLayout.updatePrice(depthLayout.presenter.marketInfo);
                }
            }
        }
    }
}
