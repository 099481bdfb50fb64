/*
 * Drives the options trading screen: the selected market, the user's order conditions, order
 * placement and an expiry countdown. The constructor restores the symbol saved under KEY_SYMBOL
 * from the market cache, or falls back to the most active options market for itemId, and builds
 * marketInfo and pricePrecision from it. onResume subscribes to live options info and loads
 * conditions. placeOrder chains placement, a notify step, a delay and a condition reload.
 * showSymbol switches market, resets the view and reschedules the countdown timer. conditionData
 * and marketInfo are shared state read through getters, and several methods assume marketInfo has
 * been set.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.options.data.OptionsRepository;
import app.options.callbacks.OptionsConditionConsumer;
import app.options.callbacks.OptionsDataLoader;
import app.options.callbacks.OptionsRefreshConsumer;
import app.options.callbacks.OptionsSubscriptionManager2;
import app.options.callbacks.OptionsTickConsumer;
import app.options.callbacks.OrderPlacedConsumer;
import app.market.data.rx.MarketManager;
import spot.callback.BaseErrorSubscriber;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.DataView;
import f.d.a.e.a.timer.RxTimers;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.derivatives.options.data.MarketInfo;
import com.zentatix.android.derivatives.options.data.OptionsConditionData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.spot.data.PlaceOrderParams;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class OptionsPresenter extends RxLifecyclePresenter {
    /**
     * Bundle key the constructor reads itemId from.
     */
    public static final String KEY_ID = "_id";
    /**
     * Subscribed on every onResume and unsubscribed when showSymbol switches market.
     */
    public OptionsSubscriptionManager2 optionsInfoListener;

    public OptionsPresenter(LifecycleContext context, Bundle extras) {
        super(context);
        if (extras != null) {
            this.itemId = extras.getString(KEY_ID);
        }
        optionsInfoListener = new OptionsSubscriptionManager2(this);
        view = (OptionsView) context;
        repository = new OptionsRepository();
        final KeyValueStore instance = KeyValueStore.createDefault();
        String code = instance.getStringWithDefault(KEY_SYMBOL, null);
        MarketData data = MarketCacheManageApi.getInstance().getMarketData(code);
        MarketData item;
        // When the cache has no entry for the stored code, the most active market for itemId is
        // used instead.
        if (data == null) {
            item = MarketManager.instance.optionsManager.findMostActive(this.itemId);
        } else {
            item = data;

        }

        // Sets marketInfo and pricePrecision inside the constructor, since getSymbolCode and
        // onResume read them later.
        applyMarketInfo(item);
    }

    /**
     * Holds the last shown symbol code: showSymbol writes it and the constructor reads it back.
     */
    public static final String KEY_SYMBOL = "option_trade_symbol";

    /**
     * Cleared when the symbol changes.
     */
    public WSOptionsInfo optionsInfo;

    /**
     * False until the first onResume.
     */
    public boolean started = false;

    public final void loadConditions() {
        // Skipped when the user is logged out or no symbol code is known.
        if (AccountManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(getSymbolCode())) {
            repository.getConditionData(getSymbolCode()).as(bindToLifecycle()).subscribe(new BaseErrorSubscriber<OptionsConditionData>() {
                @Override
                public void onNext(OptionsConditionData data) {
                    // Stored for getConditionData before the view is told to read it.
                    conditionData = data;
                    view.onConditionsLoaded();
                }
            });
        }
    }

    public String itemId;

    public int pricePrecision = 2;

    public void onResume() {
        // Captures the previous value before setting it, so the first call takes the else branch
        // and only loads conditions, while later calls also call updateOrderPanel.
        boolean wasStarted = this.started;
        this.started = true;
        view.setPricePrecision(this.pricePrecision);
        // Subscribes on every resume, the first included.
        optionsInfoListener.subscribe();
        view.onLoadStart();
        if (wasStarted) {
            if (this.started) {
                this.loadConditions();
                this.view.updateOrderPanel();
            }
        }
        else {
            this.loadConditions();
        }

    }

    public OptionsView view;
    public OptionsRepository repository;

    public void placeOrder(final PlaceOrderParams orderParams) {
        // A null order is ignored.
        if (orderParams != null) {
            this.repository
                    .placeOrder(orderParams)
                    .doOnNext(new OrderPlacedConsumer(this, orderParams))
                    .delay(800L, TimeUnit.MILLISECONDS)
                    // back on the main thread: the lifecycle binding must end there (an error included)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new OptionsDataLoader(this))
                    .as(this.bindToLifecycle())
                    .subscribe(new BasePresenterObserver<OptionsConditionData>() {
                        @Override
                        public void onNext(OptionsConditionData data) {
                            OptionsPresenter.this.conditionData = data;
                            OptionsPresenter.this.view.onConditionsLoaded();
                            OptionsPresenter.this.view.updateOrderPanel();
                        }
            });
        }
    }

    public MarketInfo marketInfo;
    public OptionsConditionData conditionData;
    public OptionsConditionData defaultCondition = new OptionsConditionData();

    public String getSymbolCode() {
        // Reads marketInfo directly, so applyMarketInfo must have set it first.
        return this.marketInfo.getCode();
    }

    public void showSymbol(MarketData data) {
        // A null market, or the symbol already shown, leaves everything unchanged.
        if (data != null && !TextUtils.equals(data.getCode(), this.getSymbolCode())) {
            // Stops live updates for the old symbol before marketInfo is replaced.
            this.optionsInfoListener.unsubscribe();

            this.optionsInfo = null;
            this.applyMarketInfo(data);
            this.view.reset();
            // Runs after applyMarketInfo, so the countdown uses the new market's expiry.
            this.scheduleExpiryCountdown();
            String code = data.getCode();
            KeyValueStore store = KeyValueStore.createDefault();
            // Writes only when the store reports it is available; otherwise the saved symbol stays
            // as it was.
            if (store.isAvailable()) {
                store.mmkv.putString(KEY_SYMBOL, code);
            }

        }
    }

    public void loadSymbolInfo() {
        if (AccountManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(this.getSymbolCode())) {
            // Same guard as loadConditions, but the result goes to OptionsConditionConsumer
            // instead of being handled inline.
            this.repository.getConditionData(this.getSymbolCode()).as(this.bindToLifecycle()).subscribe(new OptionsConditionConsumer(this));
        }

    }


    public final void applyMarketInfo(MarketData data) {
        // pricePrecision is the value onResume pushes to the view; getPricePrecision reads
        // marketInfo instead.
        this.pricePrecision = (this.marketInfo = MarketInfo.buildInfo(data)).getPrice_precision();
    }

    /**
     * Picks the refresh interval in seconds from the largest unit still left before expiry
     * and starts a repeating or one-shot timer for it.
     */
    public final void scheduleExpiryCountdown() {
        // Skipped when there is no market info or no positive expiration time.
        if (this.marketInfo != null && this.marketInfo.getExpiration_date() > 0L) {
            long expirationDate = this.marketInfo.getExpiration_date();
            long millisPerSecond = 1000;
            // The expiration time is multiplied by 1000 before the current millisecond time is
            // subtracted, so it is taken as seconds.
            long remaining = expirationDate * millisPerSecond - System.currentTimeMillis();
            long millisPerDay = 86400000;
            // Splits the remaining milliseconds into whole days, hours, minutes and seconds. With
            // 2 h 5 min 30 s left (7,530,000 ms), this gives days 0, hours 2, minutes 5 and
            // seconds 30.
            long days = remaining / millisPerDay;
            long afterDays = remaining - millisPerDay * days;
            long millisPerHour = 3600000;
            long hours = afterDays / millisPerHour;
            long afterHours = afterDays - millisPerHour * hours;
            long millisPerMinute = 60000;
            long minutes = afterHours / millisPerMinute;
            long seconds = (afterHours - millisPerMinute * minutes) / millisPerSecond;
            long interval;
            // Only the largest positive unit counts: the example above picks 3600, and 40 s left
            // picks 1.
            if (0L < days) {
                interval = 86400L;
            } else if (0L < hours) {
                interval = 3600L;
            } else if (0L < minutes) {
                interval = 60L;
            } else if (0L < seconds) {
                interval = 1L;
            } else {
                interval = 0L;
            }
            // Once expiry has passed, remaining is negative and every unit is zero or negative
            // (for -5000 ms, seconds is -5), so the timer keyed by this presenter is cancelled.
            if (interval <= 0L) {
                RxTimers.cancel(this.hashCode());
                return;
            }
            // In the last minute, a one-second repeating timer drives OptionsTickConsumer; larger
            // intervals fire once, after that many seconds, through OptionsRefreshConsumer. Both
            // use this.hashCode() as the id that the cancel above relies on.
            if (interval == 1L) {
                RxTimers.startInterval(interval, interval, this.hashCode(), (LifecycleContext) this.getLifecycleContext(), new OptionsTickConsumer(this));
            } else {
                RxTimers.startDelayed(interval, this.hashCode(), (LifecycleContext) this.getLifecycleContext(), new OptionsRefreshConsumer(this));
            }
        }

    }

    public int getPricePrecision() {
        // Reads marketInfo directly rather than the pricePrecision field.
        return this.marketInfo.getPrice_precision();
    }


    public OptionsConditionData getConditionData() {
        // Falls back to an empty OptionsConditionData, so callers get an object even before
        // conditions have loaded.
        return this.conditionData == null ? this.defaultCondition : this.conditionData;
    }

    /**
     * Returns true when the market's leverage, formatted by NumberUtil.format with 1 and stripped
     * of any minus sign, is at least 30, so -35 and 35 both pass. With no market info it compares
     * "0" and returns false.
     */
    public boolean isLeverageWithinLimit() {
        String valNum;
        if (this.marketInfo != null) {
            valNum = NumberUtil.format(this.marketInfo.getLeverage(), 1);
            if (!TextUtils.isEmpty(valNum) && valNum.contains("-")) {
                valNum = valNum.replace("-", "");
            }
        } else {
            valNum = "0";
        }

        return NumberUtil.isGreaterOrEqual(valNum, "30");
    }

    public interface OptionsView extends DataView {
        void showOrderbook(OrderbookResult orderbook);

        void showSymbol(String symbol);

        void updateOrderPanel();

        void onTradeDone();

        String formatNumber(int precision, String value);

        void showLoading();

        void onLoadStart();

        void onConditionsLoaded();

        void reset();

        void setPricePrecision(int precision);

        void clearInputs();

        // orderType of the order that was placed
        void onOrderPlaced(String orderType);
    }
}
