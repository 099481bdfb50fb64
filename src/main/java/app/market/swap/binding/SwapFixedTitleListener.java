/*
 * Holds the swap index fixed title layout so it can be used as a price-type selection listener;
 * the constructor only stores the reference.
 */
package app.market.swap.binding;

import com.zentatix.android.market.swap.view.SwapIndexFixedTitleLayout;

import app.swap.details.ui.PriceTypeDialog;

public final class SwapFixedTitleListener implements PriceTypeDialog.PriceTypeSelectListener {

    public final SwapIndexFixedTitleLayout titleLayout;

    public SwapFixedTitleListener(SwapIndexFixedTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }
}
