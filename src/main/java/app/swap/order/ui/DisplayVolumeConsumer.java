/*
 * Fills an order's display volume in place. It looks up the market multiple for the order's code
 * and passes it, with the raw volume, to the volume formatter.
 */
package app.swap.order.ui;

import com.zentatix.android.spot.data.TradingOrderData;

import java.util.function.Consumer;
import app.market.data.rx.MarketManager;
import swap.settings.util.SwapUiUtils;

public final class DisplayVolumeConsumer implements Consumer {
    /**
     * The consumer keeps no state, so one shared instance serves every stream.
     */
    public static final DisplayVolumeConsumer INSTANCE = new DisplayVolumeConsumer();

    @Override // j$.util.function.Consumer
    public final void accept(Object order) {
        TradingOrderData swapData = (TradingOrderData) order;
        String tag = MarketManager.instance.getMultiple(swapData.getCode());
        swapData.setDisplayVolume(SwapUiUtils.formatVolume(swapData.getVolume(), tag));
    }
}
