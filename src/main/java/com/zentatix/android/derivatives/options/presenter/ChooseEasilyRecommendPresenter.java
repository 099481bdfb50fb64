/*
 * Turns websocket recommendation messages into a LiveData list for one underlying symbol.
 * recommendListener drops messages for other symbols. It picks one of the two item lists by the
 * presenter's type and sets it on the owner-scoped ChooseEasilyRecommendViewModel, so observers of
 * recommendList get each new list.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.data.ECRecommendData;
import com.zentatix.android.derivatives.options.vm.ChooseEasilyRecommendViewModel;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import f.d.a.context.LifecycleContext;
import app.core.base.viewmodel.BaseViewModelProviders;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;

import java.util.List;

public class ChooseEasilyRecommendPresenter extends RxLifecyclePresenter {
    public ChooseEasilyRecommendViewModel recommendViewModel;
    /**
     * The router's sub-group, or empty with no router; each message's symbol must equal this
     * value.
     */
    public String symbol;
    /**
     * 1 selects the getC list; any other value selects getP.
     */
    public int type;

    public ChooseEasilyRecommendPresenter(LifecycleContext lifecycleContext, MarketGroupRouter groupRouter, int type) {
        super(lifecycleContext);
        this.type = type;
        this.symbol = groupRouter != null ? groupRouter.subGroup : "";
        recommendViewModel = BaseViewModelProviders.viewModelProviderForOwner(lifecycleContext)
            .get(ChooseEasilyRecommendViewModel.class);
    }

    public ReceiveCallback<ECRecommendData> recommendListener = new ReceiveCallback<ECRecommendData>() {
        @Override public void onReceive(String channel, ECRecommendData recommendData) {
            if (recommendData != null && TextUtils.equals(recommendData.getSymbol(), symbol)) {
                // For example, with type 1 a message's getC list is published, and with type 0 or
                // 2 its getP list is published.
                List<ECRecommendData.RecommendItemData> itemDataList = type == 1 ?
                    recommendData.getC() : recommendData.getP();
                ChooseEasilyRecommendViewModel viewModel = recommendViewModel;
                if (viewModel != null) {
                    // The LiveData is created on demand, so the first matching message does not
                    // hit a null field.
                    if (viewModel.recommendList == null) {
                        viewModel.recommendList = new MutableLiveData<>();
                    }
                    // LiveData.setValue is only allowed on the main thread, so this callback has
                    // to be delivered there.
                    viewModel.recommendList.setValue(itemDataList);
                }
            }
        }

        @Override public void onError(ResponseHandler responseHandler, Exception e) {
        }
    };
}
