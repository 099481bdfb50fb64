/*
 * Prepares order parameters for a reverse-open dialog. It reads a SwapPlaceOrderParams from the
 * arguments, or falls back to a swap close limit order. It then marks the order as a reverse open
 * that is not a new open position and keeps its price. It also builds the API client from the
 * params' testnet flag and looks up the market multiple for the symbol.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.os.Bundle;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.MarketData;

import app.swap.api.SwapApiClient;
import app.market.data.rx.MarketManager;
import f.d.a.context.LifecycleContext;

public class SwapReverseOpenPresenter extends RxLifecyclePresenter {

    public final ReverseOpenView view;

    public final SwapApiClient repository;

    public SwapPlaceOrderParams orderParams;

    /**
     * Read from the params before the flags are set and written back unchanged.
     */
    public String price; // original price

    /**
     * Stays "0" when no market data is found for the symbol.
     */
    public String multiple = "0";

    public SwapReverseOpenPresenter(LifecycleContext context, Bundle args) {
        super(context);

        if (args != null) {
            // Reads the Serializable stored under java_object; a missing entry leaves orderParams
            // null, and the default below applies.
            orderParams = ((SwapPlaceOrderParams) args.getSerializable("java_object"));
        }

        if (orderParams == null) {
            orderParams = new SwapPlaceOrderParams("swap", "close", "limit");
        }

        price = orderParams.getPrice();
        // Sets reverse_open_position to 1 and new_open_pos to 0, and sets the price again to the
        // value just read.
        orderParams.setReverse_open_position(1).setNew_open_pos(0).setPrice(price);

        view = (ReverseOpenView) context;

        repository = new SwapApiClient(orderParams.isTestnet());

        MarketData marketData = MarketManager.getInstance().findMarketData(orderParams != null ? orderParams.getSymbol() : null);
        if (marketData != null) {
            this.multiple = marketData.getMultiple();
        }
    }

    public interface ReverseOpenView extends LifecycleContext {
        void showReverseOpenDialog();
    }
}
