/*
 * Holds the exchange-rate state AccountManager reads: the last fetched list, the selected pair
 * name and the current rate. fetchExchangeRates hands each fetched list to ExRateConsumer, which
 * updates this state. The two save methods write a chosen rate to the default preferences and make
 * it current.
 */
package app.account.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.account.data.ExRateData;

import app.account.api.ExchangeRateApi;
import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.network.ApiPaths;
import app.network.ServiceFactory;

import io.reactivex.Observable;

import java.util.List;

public class ExchangeRateManager {
    public ExchangeRateApi rateApi = ServiceFactory.create(ExchangeRateApi.class);
    /**
     * Set when a saved rate exists at construction or after saveSelectedRate. While it is set,
     * saveDefaultRate does nothing.
     */
    public boolean hasSavedRate;
    public boolean pendingSelect = true;
    /**
     * Both save methods write this key, so the same pair is looked up after a restart.
     */
    public String pairName = FragmentUtils.getDefaultPrefs().getString("use_exchange_rate_pair", null);
    public ExRateData currentRate;
    public List<ExRateData> exRates;

    public ExchangeRateManager() {
        this.hasSavedRate = FragmentUtils.getSavedExRate() != null;
    }

    public Observable<List<ExRateData>> fetchExchangeRates() {
        Observable<List<ExRateData>> m = this.rateApi.getCurrencyList(ApiPaths.host);
        // Nothing is requested until a caller subscribes, and the consumer runs before subscribers
        // see the list.
        return m.doOnNext(new ExRateConsumer(this));
    }

    public void saveSelectedRate(ExRateData account) {
        this.hasSavedRate = true;
        if (account != null) {
            String jsonStr = JSON.toJSONString(account);
            FragmentUtils.getDefaultPrefs()
                    .edit()
                    .putString("use_exchange_rate", jsonStr)
                    .putString("use_exchange_rate_pair", account.getPair())
                    .apply();
        }
        this.currentRate = account;
        if (account != null) {
            this.pairName = account.getPair();
        }
    }

    /**
     * A null argument is replaced by the default pair found in exRates. If none is found, neither
     * state nor storage changes.
     */
    public void saveDefaultRate(ExRateData fc) {
        if (!hasSavedRate) {
            if (fc == null) {
                // 未指定汇率时按默认交易对查找
                String targetName = FragmentUtils.prefersUsd() ? "USD_USDT" : "CNY_USDT";
                List<ExRateData> rates = this.exRates;
                if (AppUtils.isListNotEmpty(rates)) {
                    for (ExRateData item : rates) {
                        if (TextUtils.equals(item.getPair(), targetName)) {
                            fc = item;
                            break;
                        }
                    }
                }
            }
            if (fc != null) {
                String jsonString = JSON.toJSONString(fc);
                // Stored under "use_exchange_rate_lng", the key AccountManager.getExchangeRate
                // reads when no selection is saved.
                FragmentUtils.getDefaultPrefs().edit().putString("use_exchange_rate_lng", jsonString).putString("use_exchange_rate_pair", fc.getPair()).apply();
                this.currentRate = fc;
                this.pairName = fc.getPair();
            }
        }
    }
}
