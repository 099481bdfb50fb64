/*
 * Stateless consumer, shared through INSTANCE, that shows a fixed toast for every liquidation
 * result. It uses the message id that LiquidateAlertConsumer and LiquidateHintConsumer also use.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;

import io.reactivex.functions.Consumer;

public final class LiquidateTipConsumer implements Consumer {
    public static final LiquidateTipConsumer INSTANCE = new LiquidateTipConsumer();

    @Override
    public final void accept(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        AppUtils.showToast(AppUtils.getString(2131821241));
    }
}
