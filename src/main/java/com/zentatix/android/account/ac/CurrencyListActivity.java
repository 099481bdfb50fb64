/*
 * Sets up the currency picker: a list with an item-click listener and an observer on the
 * presenter's list LiveData. It then fetches exchange rates from AccountManager's exRateManager,
 * and a presenter-bound observer receives the response.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.adapter.CurrencyListAdapter;
import com.zentatix.android.account.presenter.CurrencyListPresenter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.router.annotation.Router;

import account.callback.CurrencyListObserver;
import app.account.manager.AccountManager;
import app.account.observers.CurrencyListItemClickListener;
import f.d.a.context.LifecycleContext;

/**
 * The pricing currency: the rates from get_currency, the current one checked; a tap makes the
 * tapped one current.
 */
@Router(path = "/account/CurrencyListActivity")
public class CurrencyListActivity extends BaseActivityWrapper implements LifecycleContext {

    public CurrencyListPresenter presenter;
    public CurrencyListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_currency_list_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.currency);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        adapter = new CurrencyListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter and listener are in place before any data can arrive.
        adapter.setOnItemClickListener(new CurrencyListItemClickListener(this));

        presenter = new CurrencyListPresenter(this);
        // The fully qualified observer watches the list LiveData, while the imported
        // account.callback CurrencyListObserver handles the fetch response. Observation starts
        // before the request.
        presenter.listViewModel.listLiveData.observe(this, new app.account.observers.CurrencyListObserver(this));
        // Rates come from the shared AccountManager singleton's rate manager, not from a presenter
        // repository.
        AccountManager.getInstance().exRateManager.fetchExchangeRates()
                .as(presenter.bindLifecycle())
                .subscribe(new CurrencyListObserver(presenter));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
