/*
 * Flags the exchange-rate entry that matches the account's current currency pair, then posts the
 * list to a ListViewModel taken from the host's provider.
 */
package com.zentatix.android.account.presenter;

import android.text.TextUtils;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import f.d.a.context.LifecycleContext;

import java.util.List;

public class CurrencyListPresenter extends RxLifecyclePresenter {

    public ListViewModel listViewModel;

    public CurrencyListPresenter(LifecycleContext host) {
        super(host);
        listViewModel = AppBootstrap.viewModelProviderForOwner(host).get(ListViewModel.class);
    }

    public final void markEnabledRates(List<ExRateData> data) {
        // This is read before the emptiness check, so getExchangeRate() must not be null even when
        // data is null or empty.
        String currencyCodePair = AccountManager.getInstance().getExchangeRate().getPair();
        if (AppUtils.isListNotEmpty(data)) {
            for (ExRateData t : data) {
                // Each entry whose pair equals the current one is enabled, duplicates included,
                // and every other entry is disabled. Because TextUtils.equals treats two nulls as
                // equal, a null current pair enables only entries with a null pair.
                if (TextUtils.equals(t.getPair(), currencyCodePair)) {
                    t.setEnable(true);
                } else {
                    t.setEnable(false);
                }
            }
        }

        // This runs even when data is null or empty, so observers still receive a result.
        listViewModel.postListResult(data, false);
    }
}
