/*
 * Shows the live trade list for one market. onCreate builds a DetailsDealOrderListPresenter from
 * the "asset" and "type" arguments and starts observing TransactionViewModel.transactions through
 * a DealOrderObserver. onContentViewCreated then binds the quantity header and the list, so it
 * relies on the presenter already existing. The presenter pushes trimmed trade lists into that
 * LiveData. Visibility, symbol changes and refresh drive its unsubscribe and subscribe calls, and
 * onMarketData hands it the market data used for volume precision and the header text.
 */
package com.zentatix.android.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.activity.basic.BaseFragment;
import com.zentatix.android.market.R;
import com.zentatix.android.market.adapter.DetailsDealOrderListAdapter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.presenter.DetailsDealOrderListPresenter;
import com.zentatix.android.market.vm.TransactionViewModel;

import app.launch.AppBootstrap;
import app.market.details.DealOrderObserver;
import app.market.listener.MarketCallback;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;

public class DetailsDealOrderFragment extends BaseFragment implements LifecycleContext, MarketCallback {

    public TextView quantityTitle;

    public RecyclerView recyclerView;

    public DetailsDealOrderListAdapter adapter;

    public DetailsDealOrderListPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_deal_order_layout, null);
    }

    @Override
    public void onContentViewCreated(View frameView) {
        if (viewDelegate != null) {
            viewDelegate.layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        // Runs after onCreate has created the presenter, and writes the same "asset" argument that
        // the constructor already received.
        presenter.symbol = getArguments().getString("asset");
        quantityTitle = frameView.findViewById(R.id.quantityTitle);
        recyclerView = frameView.findViewById(R.id.recyclerView);
        // The adapter starts with null data and is given the presenter. Rows arrive later through
        // the observer registered in onCreate.
        adapter = new DetailsDealOrderListAdapter(null, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new DetailsDealOrderListPresenter(this, getArguments().getString("asset"), getArguments().getString("type"));
        TransactionViewModel transactionViewModel = AppBootstrap.viewModelProviderForFragment(this).get(TransactionViewModel.class);
        // The presenter's data callback also creates this LiveData lazily, so whichever side runs
        // first creates it and the other reuses it. Observing with this fragment as owner ties
        // delivery to the fragment's lifecycle.
        if (transactionViewModel.transactions == null) {
            transactionViewModel.transactions = new MutableLiveData<>();
        }
        transactionViewModel.transactions.observe(this, new DealOrderObserver(this));
    }

    @Override
    public void onVisibleLoad() {
        String symbol = presenter.symbol;
        String precision = presenter.precision;
        // Symbol and precision are captured before unsubscribing and written back before
        // subscribing, so the new subscription targets the same market as before.
        presenter.unsubscribe();
        presenter.symbol = symbol;
        presenter.precision = precision;
        presenter.subscribe();
    }

    @Override
    public void onMarketData(MarketData keys) {
        if (keys == null || presenter == null) {
            return;
        }
        // Stored on the presenter so that getVolumePrecision uses this data instead of reading the
        // activity's index mode.
        this.presenter.marketData = keys;
        // Swap coins show the quantity title with the formatted underlying asset in brackets;
        // other markets show the plain quantity title.
        quantityTitle.setText(AppUtils.isSwapCoinViaHelper(keys) ? AppUtils.getStringWithArgs(R.string.quantity_brackets_ph, FragmentUtils.formatUnderlyingAsset(keys.getUnderlying_asset())) : AppUtils.getStringById(R.string.quantity_title));
    }

    @Override
    public void onSymbolChanged(String symbol, String precision) {
        if (presenter != null) {
            // Unsubscribing before the fields change sends the unsub with the old symbol, and
            // subscribe then opens the stream for the new symbol.
            presenter.unsubscribe();
            presenter.symbol = symbol;
            presenter.precision = precision;
            presenter.symbol = symbol;
            presenter.subscribe();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh only stops the trade stream. A later subscribe, such as the one in
        // onVisibleLoad, restarts it.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

}
