/*
 * Stateless consumer, shared through INSTANCE, that shows a fixed toast for each liquidation
 * result. Its message id differs from the one used by LiquidateAlertConsumer.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;

import io.reactivex.functions.Consumer;

public final class LiquidateInfoConsumer implements Consumer {
    public static final LiquidateInfoConsumer INSTANCE = new LiquidateInfoConsumer();

    @Override
    public final void accept(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        AppUtils.showToast(AppUtils.getString(2131820581));
    }
}
