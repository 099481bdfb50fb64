/*
 * Coordinates the trading screen. It owns the market subscriber helper, the API provider, a market
 * repository for kline data and a view model obtained for the context. refresh reloads the account
 * condition, replaces the kline subscription, resubscribes the ticker and pushes the current
 * symbol into the page binder. showOrderAlert passes order data to an alert dialog whose listener
 * is the hosting context, and onDestroyed releases the helper's subscriptions.
 */
package com.zentatix.android.derivatives.alvedor.presenter;

import android.os.Bundle;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorOrderAlertDialog;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;

import app.account.manager.AccountManager;
import app.home.chart.ChartDataSet;
import f.d.a.context.LifecycleContext;
import app.alvedor.callback.ConditionDataObserver;
import app.alvedor.callback.KlineListConsumer;
import alvedor.network.AlveDorApiProvider;
import app.alvedor.share.AlveDorPageBinder;
import alvedor.state.AlveDorMarketSubscriber;
import app.launch.AppBootstrap;
import market.kline.api.MarketRepository;
import app.network.ApiPaths;
import app.rx.dispose.AutoDisposeObservable;

public class AlveDorPresenter extends RxLifecyclePresenter {

    public AlveDorMarketSubscriber helper;
    public AlveDorViewModel alveDorViewModel;
    public AlveDorView view;
    public AlveDorApiProvider api;
    public MarketRepository timer;

    public AlveDorPresenter(LifecycleContext context) {
        super(context);
        // The lifecycle context must implement AlveDorView or construction fails with
        // ClassCastException.
        view = (AlveDorView) getLifecycleContext();
        // The helper is handed this presenter, so it can reach the view, API and repository fields
        // set in this constructor.
        helper = new AlveDorMarketSubscriber(this);
        api = new AlveDorApiProvider();
        timer = new MarketRepository(false);
        alveDorViewModel = AppBootstrap.viewModelProviderForOwner(context).get(AlveDorViewModel.class);
    }

    @Override
    public void onDestroyed() {
        helper.unsubscribeAll();
    }

    public void showOrderAlert(PlaceOrderData orderData) {
        final AlveDorOrderAlertDialog dialog = new AlveDorOrderAlertDialog();
        Bundle ours = new Bundle();
        // The order travels in the dialog's arguments bundle under the key java_object, which
        // requires PlaceOrderData to be Parcelable.
        ours.putParcelable("java_object", orderData);
        dialog.setArguments(ours);
        // The same lifecycle context serves as the dialog's listener and supplies the Context the
        // dialog is shown in.
        dialog.listener = (LifecycleContext) getLifecycleContext();
        dialog.showDialog(dialog.listener.getContext());
    }

    public void refresh() {

        // Only the condition request needs a logged-in account; the kline fetch, ticker
        // subscription and symbol update below run either way.
        if (AccountManager.getInstance().isLoggedIn()) {
            api.api.getCondition(ApiPaths.host, helper.getSymbolCode())
                    .as(bindToLifecycle())
                    .subscribe(new ConditionDataObserver(this));
        }

        // The existing kline subscription is dropped before a new fetch is subscribed for the
        // helper's index code and kline index, passing 500.
        helper.unsubscribeKline();
        ((AutoDisposeObservable) timer
                .fetchKline(helper.getIndexCode(), helper.klineConfig.index, 500)
                .as(bindToLifecycle()))
                .subscribe(new KlineListConsumer(this));

        helper.subscribeTicker();

        // Runs last, after the subscriptions, so the page binder gets the helper's current symbol
        // code.
        view.getPageBinder().setSymbol(helper.getSymbolCode());
    }

    /**
     * Contract the hosting context must meet, since the constructor casts the lifecycle context to
     * it.
     */
    public interface AlveDorView extends LifecycleContext {

        AlveDorPageBinder getPageBinder();

        void refreshView();

        ChartDataSet getChartDataSet();
    }
}
