/*
 * Lets the user pick a spot trading pair from a searchable, sortable list and publishes the pick
 * through a shared view model. onCreate builds the presenter and hooks up the view-model
 * observers. onViewCreated relies on that presenter: it wires the search box and sort header to
 * presenter.sortPairs and starts the "spot" category fetch, whose results go to a consumer holding
 * the presenter. The presenter keeps the full list in marketList and the search result in markets.
 * onData and redrawList are the callbacks that refresh rows.
 */
package com.zentatix.android.spot.dialog;

import app.util3.FragmentUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.view.MarketColumnLayout;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.TradingPairSwitchViewModel;
import com.zentatix.android.spot.adapter.TradePairListAdapter;
import com.zentatix.android.spot.presenter.TradePairSwitchPresenter;
import com.zentatix.android.spot.vm.TradePairListViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.trade.pairdialog.TradePairListObserver;
import app.trade.pairdialog.TradePairNullableListObserver;
import app.trade.pairdialog.TradePairStateObserver;
import spot.callback.TradePairSwitchConsumer;
import app.ui.mvp.LoadingView;
import app.base.textwatch.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class TradePairSwitchDialog extends BaseDialog
    implements LoadingView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

  public AppCompatEditText searchInput;
  public TextView searchClearButton;

  public MarketColumnLayout columnLayout;
  public RecyclerView recyclerView;

  public TradePairListAdapter listAdapter;
  public ListValidRefreshListener refreshListener;
  public TradePairSwitchPresenter presenter;

  public TradePairSwitchDialog() {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    searchInput = view.findViewById(R.id.et_search_coin_view);
    searchClearButton = view.findViewById(R.id.tv_search_coin_clear);
    columnLayout = view.findViewById(R.id.asset_sorting_layout);
    recyclerView = view.findViewById(R.id.coin_recycler_view);

    FragmentUtils.setupLayoutManager(recyclerView);
    // onData checks the listener attached here and holds single-row updates until it reports idle.
    refreshListener = ListValidRefreshListener.attach(recyclerView);

    // Created without data; the rows arrive later through the presenter's sorting.
    listAdapter = new TradePairListAdapter(null);

    NoDataView emptyView = new NoDataView(getContext());
    emptyView.setIconResource(R.drawable.img_no_search_find);
    emptyView.setPrompt(AppUtils.getStringById(R.string.prompt_text_no_result));
    listAdapter.setEmptyView(emptyView);
    recyclerView.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(this);

    // The clear button is routed to onClick, which dismisses the dialog.
    searchClearButton.setOnClickListener(this);
    searchInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String keyword = s != null ? s.toString() : null;
        // Filters the loaded pairs by quote asset, matching the keyword as typed or upper-cased
        if (presenter.marketList != null) {
          // An empty keyword empties the filtered list and re-sorts the full list with the current
          // sort type and order.
          if (TextUtils.isEmpty(keyword)) {
            List<MarketData> markets = presenter.markets;
            if (markets != null) {
              markets.clear();
            }
            presenter.sortPairs(presenter.sortType, presenter.sortOrder, presenter.marketList);
          } else {
            List<MarketData> markets = presenter.markets;
            // The filtered list is created on first use and emptied otherwise, so each text change
            // rebuilds it from marketList.
            if (markets == null) {
              presenter.markets = new ArrayList<>();
            } else {
              markets.clear();
            }
            String upperKeyword = keyword.toUpperCase();
            for (MarketData data : presenter.marketList) {
              String quoteAsset = data.getQuote_asset();
              // Matching runs both ways, with the keyword as typed and upper-cased. For example,
              // keyword "us" becomes "US", which quote "USDT" contains. Keyword "usdtx"
              // upper-cased contains "USDT", so that pair is kept too. Pairs without a quote asset
              // are skipped.
              if (quoteAsset != null && (quoteAsset.contains(keyword) || quoteAsset.contains(upperKeyword)
                  || keyword.contains(quoteAsset) || upperKeyword.contains(quoteAsset))) {
                presenter.markets.add(data);
              }
            }
            presenter.sortPairs(presenter.sortType, presenter.sortOrder, presenter.markets);
          }
        }
      }
    });
    columnLayout.setSortingListener(new MarketColumnLayout.SortingListener() {
      @Override public void onSort(int type, int dir) {
        // A non-empty search result is sorted; otherwise the full list is. So after a search with
        // no matches, sorting shows all pairs.
        presenter.sortPairs(type, dir,
            AppUtils.isListNotEmpty(presenter.markets) ? presenter.markets : presenter.marketList);
      }
    });

    // Uses the presenter set in onCreate, which the fragment lifecycle runs before this method.
    // The subscription is bound to the presenter's lifecycle.
    presenter.loadingState.fetchCategories("spot", null, null, null)
        .as(presenter.bindToLifecycle())
        .subscribe(new TradePairSwitchConsumer(presenter));
  }

  @Override public int getLayoutId(boolean fullscreen) {

    return R.layout.dialog_choose_trade_pair;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created before any observer, so the observers and onViewCreated all find it.
    presenter = new TradePairSwitchPresenter(this);

    AppBootstrap.viewModelProviderForFragment(this)
        .get(IViewModel.class)
        .stateLiveData
        .observe(this, new TradePairStateObserver(this));

    TradePairListViewModel listViewModel =
        AppBootstrap.viewModelProviderForOwner(this).get(TradePairListViewModel.class);
    listViewModel.listLiveData.observe(this, new TradePairListObserver(this));
    // A fresh view model may have no pairList yet, so one is created before observing.
    if (listViewModel.pairList == null) {
      listViewModel.pairList = new MutableLiveData<>();
    }
    listViewModel.pairList.observe(this, new TradePairNullableListObserver(this));
  }

  @Override public void onData(int dataType, @Nullable Object data) {

    // Row updates are dropped while the refresh listener is not idle or the dialog is no longer
    // alive.
    if (!ListValidRefreshListener.isIdle(refreshListener) || !FragmentUtils.isDialogAlive(this)) {
      return;
    }
    // dataType is a data row index, and negative values change nothing. Header rows shift it: one
    // header and dataType 4 give adapter position 5.
    if (dataType >= 0 && listAdapter != null) {
      final int position = listAdapter.getHeaderLayoutCount() + dataType;
      // RecyclerView does not allow notifications during a layout pass, so the update is skipped.
      if (recyclerView.isComputingLayout()) return;
      // A row after the last visible position is not notified.
      if (position > FragmentUtils.getLastVisiblePosition(recyclerView.getLayoutManager())) {
        return;
      }
      listAdapter.notifyItemRangeChanged(position, 1);
    }
  }

  @Override public void redrawList() {
    // A full redraw happens only when the adapter exists and the dialog is still alive.
    if (listAdapter != null && FragmentUtils.isDialogAlive(this)) {
      listAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onClick(View v) {
    dismissDialog2();
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    MarketData pair = (MarketData) adapter.getItem(position);
    // A null item is ignored, and the dialog stays open.
    if (pair != null) {
      TradingPairSwitchViewModel switchViewModel = AppBootstrap.viewModelProviderForContext(
          getContext()).get(TradingPairSwitchViewModel.class);
      // The LiveData is created if it is missing, then set before dismissal, so observers of the
      // context-scoped model receive the pair.
      if (switchViewModel.selectedTradingPair == null) {
        switchViewModel.selectedTradingPair = new MutableLiveData<>();
      }
      switchViewModel.selectedTradingPair.setValue(pair);
      dismissDialog2();
    }
  }

  @Override public void dismissDialog2() {
    // The keyboard is hidden while the search field still exists, before the base class dismisses.
    AppUtils.hideSoftKeyboard(searchInput);

    super.dismissDialog2();
  }
}
