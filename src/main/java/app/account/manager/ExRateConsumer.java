/*
 * Applies a fetched exchange-rate list to ExchangeRateManager as a side effect of
 * fetchExchangeRates, and a null or empty list changes nothing. Otherwise the list is stored, a
 * default pair is chosen if none is set, and the first rate whose pair matches is either persisted
 * or just made current.
 */
package app.account.manager;

import android.text.TextUtils;

import com.zentatix.android.account.data.ExRateData;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ExRateConsumer implements Consumer {
    public final ExchangeRateManager manager;

    public ExRateConsumer(ExchangeRateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object rateList) {
        ExchangeRateManager manager2 = this.manager;
        List<ExRateData> rates = (List<ExRateData>) rateList;
        if (AppUtils.isListNotEmpty(rates)) {
            manager2.exRates = rates;
            // 没有选中的交易对时使用默认交易对
            if (TextUtils.isEmpty(manager2.pairName)) {
                // The default pair is USD_USDT when prefersUsd is true and CNY_USDT otherwise.
                if (FragmentUtils.prefersUsd()) {
                    manager2.pairName = "USD_USDT";
                } else {
                    manager2.pairName = "CNY_USDT";
                }
            }

            final String target = manager2.pairName;
            // If no rate matches, only exRates and any defaulted pairName change.
            for (ExRateData item : rates) {
                if (TextUtils.equals(item.getPair(), target)) {
                    // Handle pending selection
                    if (manager2.pendingSelect) {
                        if (manager2.hasSavedRate) {
                            manager2.saveSelectedRate(item);
                        } else {
                            manager2.saveDefaultRate(item);
                        }
                        manager2.pendingSelect = false;
                        return;
                    }
                    manager2.currentRate = item;
                    manager2.pairName = item.getPair();
                    return;
                }
            }
        }
    }
}
