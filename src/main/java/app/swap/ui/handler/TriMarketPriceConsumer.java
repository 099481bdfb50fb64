package app.swap.ui.handler;

import android.view.View;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.derivatives.swap.view.SwapPriceInputLayout;

import app.common.util.AppUtils;
import app.util2.TextUtil;

import java.util.function.Consumer;

/**
 * Controller that synchronizes UI state with the trigger market price input.
 */
public class TriMarketPriceConsumer implements Consumer<SwapBuyLayout> {

    public final SwapPriceInputLayout priceInputLayout;

    public TriMarketPriceConsumer(SwapPriceInputLayout priceInputLayout) {
        this.priceInputLayout = priceInputLayout;
    }

    @Override
    public void accept(SwapBuyLayout target) {
        // The trigger price type is copied from the presenter's orderParams into the layout's
        // place-order params before the market check runs.
        String triggerPriceType = target.presenter.orderParams.getTriPriceType();
        target.getSwapPlaceOrderParams().setTriPriceType(triggerPriceType);

        boolean isMarketTrigger = priceInputLayout.isMarketInTriggerOrder2(target);

        // The background and the text color are picked by the same flag, so the option is always
        // restyled as a pair.
        priceInputLayout.triMarketOptionsTV.setBackgroundResource(
                isMarketTrigger ?
                        2131231419 :
                        2131231475);

        priceInputLayout.triMarketOptionsTV.setTextColor(
                AppUtils.getColor2(isMarketTrigger ?
                        2131099743 :
                        2131099773));

        // The order price text is cleared on every call, in both branches.
        priceInputLayout.orderPriceTV.setText("");

        if (isMarketTrigger) {
            // In market mode, triPriceTV is rewritten with TextUtil.getTrimmedText of its own
            // content before the layer is shown.
            priceInputLayout.triPriceTV.setText(TextUtil.getTrimmedText(priceInputLayout.triPriceTV));
            priceInputLayout.triMarketPriceLayerLayout.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the layer is hidden and triPriceTV is left unchanged.
            priceInputLayout.triMarketPriceLayerLayout.setVisibility(View.GONE);
        }
    }
}
