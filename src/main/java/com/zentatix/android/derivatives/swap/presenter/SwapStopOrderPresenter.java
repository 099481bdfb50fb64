/*
 * Drives a stop-order screen for one swap position. The constructor fills in the order parameters
 * and reads the contract's multiple and precisions from cached market data. The coin listener
 * pushes one formatted price to the view, then cancels its own subscription. placeTriggerOrder
 * writes the user's inputs into the shared orderParams and sends them. The host must implement
 * StopOrderView, because it is cast to that type.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.ui.mvp.BasePresenterObserver;
import app.util2.NumberUtil;
import swap.settings.util.SwapUiUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import app.swap.api.SwapApiClient;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import f.d.a.context.LifecycleContext;
import app.util2.TextUtil;

public class SwapStopOrderPresenter extends RxLifecyclePresenter {
    public StopOrderView view;
    public SwapPlaceOrderParams orderParams;
    public SwapApiClient apiClient;
    /**
     * Defaults used when no cached market data exists for the symbol; the constructor overwrites
     * all three otherwise.
     */
    public String multiple = "0";
    public int volumePrecision = 3;
    public int pricePrecision = 2;

    /**
     * Receives coin data for any symbol, so only an update whose map id equals the order's symbol
     * is shown. After the first match it unsubscribes, so the price text is set once and not kept
     * live.
     */
    public CoinListenerAdapter coinDataListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData coinData) {
            if (coinData != null) {
                String mapId = coinData.getMapId();
                String symbol = orderParams != null ? orderParams.getSymbol() : null;
                if (TextUtils.equals(mapId, symbol)) {
                    String trade = coinData.getTrade();
                    String base = orderParams != null ? orderParams.getBaseAsset() : "";
                    view.showPriceText(TextUtil.formatSpaced(trade, base));
                    MarketManager.getInstance().cancelSubscriptions(orderParams.isTestnet(), coinDataListener);
                }
            }
        }
    };

    public SwapStopOrderPresenter(LifecycleContext context, SwapPlaceOrderParams params) {
        super(context);
        this.orderParams = params;
        // A null params argument is replaced by default close/limit parameters, so every later
        // orderParams call has an object to work on.
        if (this.orderParams == null) {
            this.orderParams = new SwapPlaceOrderParams("swap", "close", "limit");
        }

        // Throws ClassCastException if the host does not implement StopOrderView.
        this.view = (StopOrderView) context;
        this.apiClient = new SwapApiClient(this.orderParams.isTestnet());

        // When the symbol is not cached, the field defaults above stay in effect.
        MarketData temp = MarketManager.getInstance().findMarketData(this.orderParams.getSymbol());
        if (temp != null) {
            multiple = temp.getMultiple();
            pricePrecision = temp.getPrice_precision();
            volumePrecision = temp.getVolume_precision();
        }
    }

    @Override
    public void onDestroyed() {
        MarketManager service = MarketManager.getInstance();
        service.cancelSubscriptions(orderParams.isTestnet(), coinDataListener);
    }

    /**
     * The volume for a share of the position: percent is a fraction ("0.25" for 25%) of the
     * position's closable volume, shown in the user's volume unit.
     */
    public String getVolumeByPercentage(String percent) {
        // The closable maximum is first converted with the contract multiple, then multiplied by
        // percent at the digit count derived from volumePrecision. For example, a converted
        // maximum of 10 and percent "0.25" give 2.5 before scaling.
        String maxVol = SwapUiUtils.formatVolume(orderParams.getMaxVol(), multiple);
        return NumberUtil.multiplyScaled(maxVol, percent, SwapUiUtils.getVolDecimalDigits(volumePrecision));
    }

    /**
     * Places the stop order of the position: once the trigger price is reached (in the trigger
     * direction) an order of priceType is sent, at price or at market when price is null.
     */
    public void placeTriggerOrder(String price, String triPrice, String triDirection, String volume, String priceType) {
        // The setters change the presenter's own orderParams, so values from an earlier call
        // remain on it until overwritten.
        orderParams.setPriceType(priceType)
                .setPrice(price)
                .setTri_price(triPrice)
                .setTri_direction(triDirection)
                .setVolume(volume);
        ((ObservableSubscribeProxy) apiClient.placeOrder(orderParams).as(bindToLifecycle()))
                .subscribe(new BasePresenterObserver<Object>(viewModel, 666) {
                    @Override
                    public void onNext(Object result) {
                        // The view hears of success only through onNext; failures go to the base
                        // observer.
                        view.onStopOrderPlaced();
                    }
                });
    }

    public interface StopOrderView extends LifecycleContext {
        void showPriceText(String priceText);
        void onStopOrderPlaced();
    }
}
