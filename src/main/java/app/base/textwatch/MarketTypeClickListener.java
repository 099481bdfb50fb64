/*
 * Click handler that advances priceArrow and resets coinVolArrow and changeArrow on each click,
 * then sends priceArrow's type and order to notifySorting.
 */
package app.base.textwatch;

import android.view.View;

import com.zentatix.android.base.component.view.MarketColumnLayout;

public final class MarketTypeClickListener implements View.OnClickListener {
    public final MarketColumnLayout marketColumnLayout;

    public MarketTypeClickListener(MarketColumnLayout marketColumnLayout) {
        this.marketColumnLayout = marketColumnLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketColumnLayout marketColumnLayout = this.marketColumnLayout;
        marketColumnLayout.coinVolArrow.reset();
        // The advance happens before the read in notifySorting; only priceArrow is reported, so
        // the reset arrows' states are never passed on.
        marketColumnLayout.priceArrow.advance();
        marketColumnLayout.changeArrow.reset();
        marketColumnLayout.notifySorting(marketColumnLayout.priceArrow.getType(), marketColumnLayout.priceArrow.getOrder());
    }
}
