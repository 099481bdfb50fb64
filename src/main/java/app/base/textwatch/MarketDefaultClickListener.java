/*
 * Click handler for the change column: each click resets coinVolArrow and priceArrow, advances
 * changeArrow, and passes changeArrow's type and order to notifySorting.
 */
package app.base.textwatch;

import android.view.View;

import com.zentatix.android.base.component.view.MarketColumnLayout;

public final class MarketDefaultClickListener implements View.OnClickListener {
    public final MarketColumnLayout layout;

    public MarketDefaultClickListener(MarketColumnLayout marketColumnLayout) {
        this.layout = marketColumnLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketColumnLayout marketColumnLayout = this.layout;
        marketColumnLayout.coinVolArrow.reset();
        marketColumnLayout.priceArrow.reset();
        // Advancing before notifySorting reads the arrow means the reported order is changeArrow's
        // state after the click, not before it.
        marketColumnLayout.changeArrow.advance();
        marketColumnLayout.notifySorting(marketColumnLayout.changeArrow.getType(), marketColumnLayout.changeArrow.getOrder());
    }
}
