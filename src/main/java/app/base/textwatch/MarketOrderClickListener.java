/*
 * Click handler that advances coinVolArrow and resets priceArrow and changeArrow on each click,
 * then sends coinVolArrow's type and order to notifySorting.
 */
package app.base.textwatch;

import android.view.View;

import com.zentatix.android.base.component.view.MarketColumnLayout;

public final class MarketOrderClickListener implements View.OnClickListener {
    public final MarketColumnLayout marketColumnLayout;

    public MarketOrderClickListener(MarketColumnLayout marketColumnLayout) {
        this.marketColumnLayout = marketColumnLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketColumnLayout marketColumnLayout = this.marketColumnLayout;
        // The advance happens before the read in notifySorting; only coinVolArrow is reported, so
        // the reset arrows' states are never passed on.
        marketColumnLayout.coinVolArrow.advance();
        marketColumnLayout.priceArrow.reset();
        marketColumnLayout.changeArrow.reset();
        marketColumnLayout.notifySorting(marketColumnLayout.coinVolArrow.getType(), marketColumnLayout.coinVolArrow.getOrder());
    }
}
