/*
 * Computes market-order take-profit and stop-loss trigger prices for a position from a percentage
 * input. It also relays live quotes for the position's symbol into QuotesViewModel. The
 * constructor fills in default close-market params when none are given and loads the multiple and
 * precisions from MarketManager. It also restores the saved input mode from KeyValueStore.
 * syncInputModel copies that mode into PositionTPSLViewModel.tpslMode so that other parts of the
 * screen can observe it.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.vm.PositionTPSLViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import app.swap.api.SwapApiClient;
import app.common.main.lifecycle.ViewModelHelper;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;

/**
 * 持仓界面，止盈止损 > 市价单： 按持仓价格百分比输入
 */
public class SwapMarketTPSLPresenter extends RxLifecyclePresenter {
    
    public SwapApiClient model;
    
    public QuotesViewModel quotes;
    
    public SwapPlaceOrderParams orderParams;// 下单参数
    
    public int volumePrecision = 3;
    public int pricePrecision = 2;
    public String multiple = "0";
    
    /**
     * Read from the "market_tpsl_input_model" key with 0 as the default; it reaches
     * PositionTPSLViewModel only when syncInputModel is called.
     */
    public int inputModel = 0;
    
    public SwapMarketTPSLPresenter(LifecycleContext context, SwapPlaceOrderParams params) {
        super(context);
        orderParams = params;
        if (orderParams == null) {
            orderParams = new SwapPlaceOrderParams("swap", "close", "market");
        }
        // 合约指数合约价格精度：
        MarketData characteristics = MarketManager.instance.findMarketData(orderParams.getSymbol());
        // For a symbol unknown to MarketManager, the precision defaults of 3 and 2 and multiple
        // "0" remain; only pricePrecision is used by calculateTriggerPrice.
        if (characteristics != null) {
            multiple = characteristics.getMultiple();
            pricePrecision = characteristics.getPrice_precision();
            volumePrecision = characteristics.getVolume_precision();
        }
        inputModel = KeyValueStore.createDefault().getInt("market_tpsl_input_model", 0);
        model = new SwapApiClient(orderParams.isTestnet());
        
        quotes = ViewModelHelper.viewModelProviderForOwner((LifecycleContext) getView()).get(QuotesViewModel.class);
    }
    
    /**
     * 计算止盈止损触发价 = 持仓均价 / 杠杆倍数 * 百分比 + 持仓均价（做空时为 持仓均价 - 该差值），结果不小于 0
     *
     * @param inputPercent 输入的百分比，如：5%
     * @param isStopProfit true表示止盈，false表示止损
     */
    public String calculateTriggerPrice(String inputPercent, boolean isStopProfit) {
        // An empty input returns an empty string, so no trigger price is proposed.
        if (TextUtils.isEmpty(inputPercent)) {
            return "";
        }
        
        String triggerPrice;
        String percent = NumberUtil.divide2(inputPercent, "100");;// 止盈百分比
        // Stop-loss is modelled as a negative percentage, so the long and short branches below
        // serve both cases.
        if (!isStopProfit) {
            // 止损时，亏损百分比为负数
            percent = NumberUtil.multiply2(percent, "-1");
        }
        
        final boolean openLong = orderParams.isOpenLong();
        
        String leverage = orderParams.getLeverage();
        // 持仓均价 / 杠杆倍数
        String valuePer = NumberUtil.divideScaled(orderParams.getAvgOpenPrice(), leverage, 10);
        String diffPrice = NumberUtil.multiply2(valuePer, percent);
        // Worked example: average 100, leverage 10, input 5 gives a per-leverage value of 10 and a
        // difference of 0.5. A long take-profit is then 100.5 and a long stop-loss 99.5; a short
        // position reverses these to 99.5 and 100.5.
        if (openLong) {
            triggerPrice = NumberUtil.add2(diffPrice, orderParams.getAvgOpenPrice());
        } else {
            triggerPrice = NumberUtil.subtract2(orderParams.getAvgOpenPrice(), diffPrice);
        }
        
        // 不可为负：
        boolean negative = NumberUtil.isNegative(triggerPrice);
        // Large stop-loss percentages can push the price below zero: for a long position at
        // average 100 and leverage 10, an input of 2000 gives 10 * -20 + 100 = -100, which is
        // returned as "0".
        if (negative) {
            return "0";
        }

        // Non-negative results are truncated to the contract's price precision rather than
        // rounded.
        return NumberUtil.truncate(triggerPrice, pricePrecision);
    }
    
    public void syncInputModel() {
        // 将输入模式写入 PositionTPSLViewModel
        PositionTPSLViewModel quotes = ViewModelHelper.viewModelProviderForContext(getContext()).get(PositionTPSLViewModel.class);
        int inputModel = this.inputModel;
        // The LiveData is created on first use, and setValue then publishes the mode.
        // LiveData.setValue must be called on the main thread.
        if (quotes.tpslMode == null) {
            quotes.tpslMode = new MutableLiveData<>();
        }
        quotes.tpslMode.setValue(inputModel);
    }
    
    public CoinListenerAdapter quoteListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData coinData) {
            // Only quotes whose map id equals the order's symbol are stored, and only when quotes
            // is set.
            if ((coinData != null) && TextUtils.equals(coinData.getMapId(), orderParams.getSymbol())) {
                if (quotes != null) {
                    quotes.setCoinData(coinData);
                }
            }
        }
    };
}
