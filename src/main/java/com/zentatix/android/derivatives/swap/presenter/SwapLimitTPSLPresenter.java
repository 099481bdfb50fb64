/*
 * Computes a take-profit or stop-loss value for a limit close order and relays live quotes for the
 * order's symbol into QuotesViewModel. The constructor falls back to default close-limit params
 * when none are given. It then loads the contract multiple and precisions from MarketManager and
 * gets the view model from the presenter's view. calculateTriggerPrice depends on that multiple
 * and on the order's average open price and direction.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import app.swap.api.SwapApiClient;
import app.common.main.lifecycle.ViewModelHelper;
import app.util2.NumberUtil;

public class SwapLimitTPSLPresenter extends RxLifecyclePresenter {
    
    public SwapApiClient model;
    
    public QuotesViewModel quotes;
    
    public SwapPlaceOrderParams orderParams;// 下单参数
    
    /**
     * These defaults stay in effect when MarketManager has no data for the symbol; with multiple
     * left at "0", calculateTriggerPrice is scaled by zero.
     */
    public int volumePrecision = 3;
    public int pricePrecision = 2;
    public String multiple = "0";
    
    public SwapLimitTPSLPresenter(LifecycleContext context, SwapPlaceOrderParams params) {
        super(context);
        orderParams = params;
        if (orderParams == null) {
            orderParams = new SwapPlaceOrderParams("swap", "close", "limit");
        }
        // 合约指数合约价格精度：
        MarketData characteristics = MarketManager.instance.findMarketData(orderParams.getSymbol());
        if (characteristics != null) {
            multiple = characteristics.getMultiple();
            pricePrecision = characteristics.getPrice_precision();
            volumePrecision = characteristics.getVolume_precision();
        }
        model = new SwapApiClient(orderParams.isTestnet());
        
        // The view returned by getView() must be a LifecycleContext to serve as the view-model
        // owner.
        quotes = ViewModelHelper.viewModelProviderForOwner((LifecycleContext) getView()).get(QuotesViewModel.class);
    }
    
    /**
     * 计算 （当前价 - 持仓均价）* 止盈止损百分比 * 张价值
     *
     * @param orderPrice 当前价
     * @param tpslPercent 止盈止损百分比
     */
    public String calculateTriggerPrice(String orderPrice, String tpslPercent) {
        String triggerPrice = "";
        
        // The price difference is taken as gain in the position's favour. Long positions use order
        // price minus average open price, and short positions use the reverse. Example: long,
        // order 110, average 100, percent 0.1, multiple 0.01 gives 10, then 1, then 0.01; a short
        // position at the same prices gives -0.01.
        final boolean openLong = orderParams.isOpenLong();
        
        String diffPrice;
        if (openLong) {
            diffPrice = NumberUtil.subtract2(orderPrice, orderParams.getAvgOpenPrice());
        } else {
            diffPrice = NumberUtil.subtract2(orderParams.getAvgOpenPrice(), orderPrice);
        }
        // （当前价 - 持仓均价）* 止盈止损百分比
        triggerPrice = NumberUtil.multiply2(diffPrice, tpslPercent);
        // * 张价值
        triggerPrice = NumberUtil.multiply2(triggerPrice, multiple);
        
        return triggerPrice;
    }
    
    public CoinListenerAdapter quoteListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData coinData) {
            // Quotes for other symbols are ignored, and nothing is stored until quotes is set.
            if ((coinData != null) && TextUtils.equals(coinData.getMapId(), orderParams.getSymbol())) {
                if (quotes != null) {
                    quotes.setCoinData(coinData);
                }
            }
        }
    };
}
