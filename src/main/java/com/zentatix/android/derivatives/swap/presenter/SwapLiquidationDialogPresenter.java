/*
 * Backs the close-position dialog. It holds the order params, the contract multiple and
 * precisions, and the price to display. The constructor fills in default close-limit params when
 * none are given, seeds price from them and reads market settings from MarketManager.
 * quoteListener keeps price in step with the latest trade for the order's symbol and pushes it to
 * the LiquidationView only on the first matching quote. onDestroyed cancels the listener's market
 * subscription.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import app.swap.api.SwapApiClient;
import app.util2.TextUtil;

/**
 * 合约平仓对话框
 */
public class SwapLiquidationDialogPresenter extends RxLifecyclePresenter {
    
    public SwapPlaceOrderParams orderParams;// 下单参数，包括：市价，或限价价格
    public LiquidationView view;
    /**
     * Starts as the params' price and is then overwritten with the latest trade price on every
     * matching quote.
     */
    public String price;// 市价，或限价下单，价格的显示
    public SwapApiClient model;
    
    // 张价值，精度
    public String multiple = "0";
    public int volumePrecision = 3;
    public int pricePrecision = 2;
    
    /**
     * Guards showPrice so that the view gets only the first quote; later quotes update price
     * silently.
     */
    public boolean tradeRequested;
    
    /**
     * @param params 包括：合约Id、下单类型（开仓、平仓）、价格等下单参数
     */
    public SwapLiquidationDialogPresenter(LifecycleContext context, SwapPlaceOrderParams params) {
        super(context);
        orderParams = params;
        if (orderParams == null) {
            orderParams = new SwapPlaceOrderParams("swap", "close", "limit");
        }
        price = orderParams.getPrice();
        // The context must implement LiquidationView, or this cast throws.
        view = (LiquidationView) context;
        model = new SwapApiClient(orderParams.isTestnet());
        
        // 指数合约价格精度：
        MarketData characteristics = MarketManager.instance.findMarketData(orderParams.getSymbol());
        // When the symbol is unknown to MarketManager, multiple stays "0" and the precision
        // defaults of 3 and 2 remain.
        if (characteristics != null) {
            multiple = characteristics.getMultiple();
            pricePrecision = characteristics.getPrice_precision();
            volumePrecision = characteristics.getVolume_precision();
        }
    }
    
    public CoinListenerAdapter quoteListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData coinData) {
            if (coinData != null) {
                final String coinId = coinData.getMapId();
                if (TextUtils.equals(coinId, orderParams != null ? orderParams.getSymbol() : null)) {
                    price = coinData.getTrade();
                    
                    if (!tradeRequested) {
                        tradeRequested = true;
                        // 首次收到行情时显示最新成交价
                        view.showPrice(TextUtil.formatSpaced(coinData.getTrade(), orderParams != null ? orderParams.getBaseAsset() : ""));
                    }
                }
            }
        }
    };
    
    @Override
    public void onDestroyed() {
        // Uses the same testnet flag as the client so that the cancellation targets the market
        // connection the listener belongs to.
        MarketManager.instance.cancelSubscriptions(orderParams.isTestnet(), quoteListener);
    }
    
    public boolean isMarketOrder() {
        return orderParams.isMarket();
    }
    
    public interface LiquidationView extends LifecycleContext {
        
        void showPrice(String price);
        
        void dismissDialog();
    }
}
