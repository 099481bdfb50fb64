/*
 * Reconfigures a buy layout's price input area for a newly chosen quote type. It shows or hides
 * the market-price overlay and attaches the price watcher to the trigger price field only for
 * trigger orders. It then swaps the plain price controls for the trigger price, order price and
 * market-option controls, and styles the market option by the current selection. Finally it resets
 * the price hints whenever trigger inputs are shown before or after. The earlier trigger state is
 * read before any visibility change, because later steps overwrite it.
 */
package app.swap.ui.handler;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.util2.TextUtil;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.derivatives.swap.view.SwapPriceInputLayout;
import com.zentatix.android.spot.data.QuoteTypeParams;

import java.util.function.Consumer;

public final class PriceInputLayoutUpdateConsumer implements Consumer<SwapBuyLayout> {
    public final SwapPriceInputLayout priceInputLayout;
    /**
     * Must be non-null, because accept calls isNoPrice on it without a check.
     */
    public final QuoteTypeParams quoteTypeParams;

    public PriceInputLayoutUpdateConsumer(SwapPriceInputLayout priceInputLayout, QuoteTypeParams quoteTypeParams) {
        this.priceInputLayout = priceInputLayout;
        this.quoteTypeParams = quoteTypeParams;
    }

    @Override
    public final void accept(SwapBuyLayout layout) {
        SwapPriceInputLayout inputLayout = priceInputLayout;
        QuoteTypeParams params = quoteTypeParams;
        boolean noPrice = params.isNoPrice();
        // The trigger inputs are showing while the previous quote type was a trigger order.
        boolean wasTriggerOrder = inputLayout.triPriceLayout != null && inputLayout.triPriceLayout.getVisibility() == View.VISIBLE;
        // A quote type without a price shows the market-price overlay over the input.
        inputLayout.marketPriceLayerLayout.setVisibility(noPrice ? View.VISIBLE : View.GONE);
        // The overlay text is set to the quote type's name even when the overlay is hidden.
        inputLayout.marketPriceLayerLayout.setText(params.getName());
        // Trigger mode depends only on the exact type string "trigger_order"; TextUtils.equals
        // returns false for a null type, so null is treated as a normal order.
        boolean isTriggerOrder = TextUtils.equals(params.getType(), "trigger_order");
        if (isTriggerOrder) {
            // Removing the watcher in the other branch keeps edits of the then-hidden trigger
            // field from reaching it.
            inputLayout.triPriceTV.addTextChangedListener(inputLayout.priceTextWatcher);
        } else {
            inputLayout.triPriceTV.removeTextChangedListener(inputLayout.priceTextWatcher);
        }
        // Read before the styling below, since it picks the market option's background and text
        // color and decides whether the trigger-market overlay shows.
        boolean triPriceSelected = inputLayout.isMarketInTriggerOrder2(layout);
        // Plain price inputs are shown for normal orders, trigger inputs for trigger orders
        FrameLayout priceLayout = inputLayout.priceLayout;
        // Each view is null-checked and a missing one is skipped, while the rest still toggle; the
        // plain price group is visible only for non-trigger orders.
        if (priceLayout != null) {
            priceLayout.setVisibility(isTriggerOrder ? View.GONE : View.VISIBLE);
        }
        EditText tradingPriceTV = inputLayout.tradingPriceTV;
        if (tradingPriceTV != null) {
            tradingPriceTV.setVisibility(isTriggerOrder ? View.GONE : View.VISIBLE);
        }
        TextView priceMinusBtn = inputLayout.priceMinusBtn;
        if (priceMinusBtn != null) {
            priceMinusBtn.setVisibility(isTriggerOrder ? View.GONE : View.VISIBLE);
        }
        TextView pricePlusBtn = inputLayout.pricePlusBtn;
        if (pricePlusBtn != null) {
            pricePlusBtn.setVisibility(isTriggerOrder ? View.GONE : View.VISIBLE);
        }
        // The trigger group is the exact inverse of the plain group: it is visible only for
        // trigger orders.
        FrameLayout triPriceLayout = inputLayout.triPriceLayout;
        if (triPriceLayout != null) {
            triPriceLayout.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        EditText triPriceTV = inputLayout.triPriceTV;
        if (triPriceTV != null) {
            triPriceTV.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        TextView triPriceMinusBtn = inputLayout.triPriceMinusBtn;
        if (triPriceMinusBtn != null) {
            triPriceMinusBtn.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        TextView triPricePlusBtn = inputLayout.triPricePlusBtn;
        if (triPricePlusBtn != null) {
            triPricePlusBtn.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        FrameLayout orderPriceLayout = inputLayout.orderPriceLayout;
        if (orderPriceLayout != null) {
            orderPriceLayout.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        EditText orderPriceTV = inputLayout.orderPriceTV;
        if (orderPriceTV != null) {
            orderPriceTV.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        TextView triMarketOptionsTV = inputLayout.triMarketOptionsTV;
        if (triMarketOptionsTV != null) {
            triMarketOptionsTV.setVisibility(isTriggerOrder ? View.VISIBLE : View.GONE);
        }
        if (isTriggerOrder) {
            TextView triMarketOptionsTV1 = inputLayout.triMarketOptionsTV;
            if (triMarketOptionsTV1 != null) {
                // Background and text color are chosen together by triPriceSelected, so the two
                // always switch as a pair.
                triMarketOptionsTV1.setBackgroundResource(triPriceSelected ? 2131231419 : 2131231475);
                inputLayout.triMarketOptionsTV.setTextColor(AppUtils.getColor(triPriceSelected ? 2131099743 : 2131099773));
            }
            TextView triMarketPriceLayerLayout = inputLayout.triMarketPriceLayerLayout;
            if (triMarketPriceLayerLayout != null) {
                // The trigger price is rewritten with its own text, as read by
                // TextUtil.getInputText, before the overlay is shown over it.
                if (triPriceSelected) {
                    EditText triPriceTV1 = inputLayout.triPriceTV;
                    triPriceTV1.setText(TextUtil.getInputText(triPriceTV1));
                    inputLayout.triMarketPriceLayerLayout.setVisibility(View.VISIBLE);
                } else {
                    triMarketPriceLayerLayout.setVisibility(View.GONE);
                }
            }
        }
        // Reset price input when switching to or away from trigger orders
        if (isTriggerOrder) {
            // For example, trigger to non-trigger gives false and true, so the hints reset;
            // non-trigger to non-trigger gives both false, so nothing is reset.
            inputLayout.resetPriceHints();
        } else if (wasTriggerOrder) {
            inputLayout.resetPriceHints();
        }
    }
}
