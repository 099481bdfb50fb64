/*
 * Stateless consumer, shared through INSTANCE, that shows one fixed toast per liquidation result.
 * It uses its own message id, separate from the other liquidation consumers.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;

import io.reactivex.functions.Consumer;

public final class LiquidateNoticeConsumer implements Consumer {
    public static final LiquidateNoticeConsumer INSTANCE = new LiquidateNoticeConsumer();

    @Override
    public final void accept(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        AppUtils.showToast(AppUtils.getString(2131821839));
    }
}
