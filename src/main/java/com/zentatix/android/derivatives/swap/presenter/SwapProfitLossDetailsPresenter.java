/*
 * Holds the API client and view for a profit-and-loss details screen and formats detail rows:
 * formatDetails applies DisplayVolumeConsumer.INSTANCE to each element of a non-empty list and
 * leaves a null or empty list alone.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.DisplayVolumeConsumer;
import f.d.a.context.LifecycleContext;

import java.util.List;

public class SwapProfitLossDetailsPresenter extends RxLifecyclePresenter {

    public boolean isFullyClosed;

    public SwapApiClient detailRepository;

    public ProfitLossDetailsView view;

    public SwapProfitLossDetailsPresenter(LifecycleContext context, boolean isFullyClosed) {
        super(context);
        this.isFullyClosed = isFullyClosed;
        // isFullyClosed is also the flag passed to the SwapApiClient constructor.
        detailRepository = new SwapApiClient(isFullyClosed);
        // The context must implement ProfitLossDetailsView, or this cast throws
        // ClassCastException.
        this.view = (ProfitLossDetailsView) context;
    }

    public void formatDetails(List<TradingOrderData> data) {
        if (AppUtils.isListNotEmpty(data)) {
            data.stream().forEach(DisplayVolumeConsumer.INSTANCE);
        }
    }

    public interface ProfitLossDetailsView extends LifecycleContext {
        void showProfitLossDetail(String data, boolean isAppend);
    }
}
