/*
 * Turns the relative move between two price strings into a colour int through
 * CoinViewHelper.calcRate and NumberUtil.getTrendColorOrDefault, and sets a colour on a TextView.
 */
package app.lib.module.market.view.color;

import android.widget.TextView;

import app.market.ui.CoinViewHelper;
import app.util2.NumberUtil;

/**
 * Colours a price by its move against the previous price: the rise and fall colours follow the
 * user's colour direction, and an unchanged price keeps the neutral colour.
 */
public final class PriceColorUtils {

    private PriceColorUtils() {
    }

    /**
     * The colour for a price that moved from preTrade to trade; unparsable prices count as no
     * move.
     */
    public static int getChangeColor(String trade, String preTrade) {
        float rate = CoinViewHelper.calcRate(trade, preTrade);
        // CoinViewHelper.darkColor is passed along as the fallback colour; the int returned can go
        // straight to applyColor.
        return NumberUtil.getTrendColorOrDefault(rate, CoinViewHelper.darkColor);
    }

    public static void applyColor(TextView textView, int color) {
        // A null view is skipped silently instead of throwing.
        if (textView != null) {
            textView.setTextColor(color);
        }
    }
}
