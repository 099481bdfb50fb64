/*
 * Holds up to three head views (spot, options and swap) and fills the price, fiat price, change
 * and 24h high and low texts of each one that is currently a direct child of this layout. bind
 * checks the parent, not only null, so a head that was created earlier but is now detached keeps
 * its old texts. bindTexts does the per-field work and skips any text view that is null, so a head
 * that lacks one of the texts still binds the rest.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.api2.data.CoinData;

import app.market.ui.CoinViewHelper;
import app.util3.FragmentUtils;

/**
 * Quote head of the market details page. MarketDetailsActivity.refreshHeader attaches the head
 * that fits the market type (spot, options or swap); bind fills the attached one.
 */
public class MarketInfoHeadView extends ConstraintLayout {
    public SpotInfoHeadView spotHead;
    public OptionsInfoHeadView optionsHead;
    public SwapInfoHeadView swapHead;

    public MarketInfoHeadView(Context context) {
        super(context);
    }

    public MarketInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null quote leaves the texts as they are.
     */
    public void bind(CoinData coin) {
        if (coin == null) {
            return;
        }
        // The getParent() == this test picks only attached heads; if more than one is attached,
        // they all receive the same quote.
        if (spotHead != null && spotHead.getParent() == this) {
            bindTexts(coin, spotHead.currentPriceText, spotHead.currentExRatePriceText, spotHead.currentChangeText,
                    spotHead.highestPriceText, spotHead.lowestPriceText);
        }
        if (optionsHead != null && optionsHead.getParent() == this) {
            bindTexts(coin, optionsHead.currentPriceText, optionsHead.currentExRatePriceText, optionsHead.currentChangeText,
                    optionsHead.highestPriceText, optionsHead.lowestPriceText);
        }
        if (swapHead != null && swapHead.getParent() == this) {
            bindTexts(coin, swapHead.currentPriceText, swapHead.currentExRatePriceText, swapHead.currentChangeText,
                    swapHead.highestPriceText, swapHead.lowestPriceText);
        }
    }

    /**
     * coin must not be null, because only bind guards against that. The price and fiat texts both
     * come from coin.getTrade(), so they always show the same trade value.
     */
    public static void bindTexts(CoinData coin, TextView price, TextView fiatPrice, TextView change, TextView high, TextView low) {
        if (price != null) {
            price.setText(coin.getTrade());
            // The trade colour is applied to the price text only; the change text gets its text
            // and colour from bindChangeDefault.
            CoinViewHelper.bindTradeColor(price, coin);
        }
        if (fiatPrice != null) {
            fiatPrice.setText(FragmentUtils.convertToFiat(coin.getTrade(), 2, true));
        }
        if (change != null) {
            CoinViewHelper.bindChangeDefault(change, coin);
        }
        if (high != null) {
            high.setText(coin.getHigh_24());
        }
        if (low != null) {
            low.setText(coin.getLow_24());
        }
    }
}
