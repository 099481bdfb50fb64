/*
 * Stateless consumer, shared through INSTANCE, that shows one fixed toast per liquidation result.
 * It shares its message id with LiquidateAlertConsumer and LiquidateTipConsumer.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;

import io.reactivex.functions.Consumer;

public final class LiquidateWarningConsumer implements Consumer {
    public static final LiquidateWarningConsumer INSTANCE = new LiquidateWarningConsumer();

    @Override
    public final void accept(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        AppUtils.showToast(AppUtils.getString(2131821241));
    }
}
