/*
 * Shows a fixed string-resource toast for each SwapLiquidateData item. The consumer keeps no
 * state, so one instance is shared.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ToastErrorConsumer implements Consumer {
    public static final ToastErrorConsumer INSTANCE = new ToastErrorConsumer();

    @Override
    public final void accept(Object value) {
        SwapLiquidateData data = (SwapLiquidateData) value;
        AppUtils.showToast(AppUtils.getString(2131821241));
    }
}
