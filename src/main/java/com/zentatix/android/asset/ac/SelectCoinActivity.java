/*
 * Lists the account's coins for one purpose (deposit, withdraw, transfer or new address) and sends
 * the picked coin to that purpose's screen. A presenter loads the coins into view model LiveData
 * observed by this page, and a search header shows recently picked codes. The history is read from
 * SharedPreferences under a per-type key before the coin load starts. routeToCoinTarget records
 * the pick, then opens the target with clear-top and single-top flags, so a target already in the
 * task receives the coin in onNewIntent.
 */
package com.zentatix.android.asset.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.adapter.SelectCoinAdapter;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectCoinListPresenter;
import com.zentatix.android.asset.view.SearchCoinHeaderView;
import com.zentatix.android.asset.vm.SelectCoinViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.router.annotation.Router;

import app.asset.coinselect.SelectCoinHistoryObserver;
import app.asset.coinselect.SelectCoinItemClickListener;
import app.asset.coinselect.SelectCoinListObserver;
import app.asset.coinselect.SelectCoinResultObserver;
import app.asset.coinselect.SelectCoinSearchListener;
import app.asset.coinselect.SelectCoinSearchWatcher;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin picker for deposit (type 1), withdraw (2), internal transfer (3) and a new address-book
 * entry (4): the coins of the account with a search box and the recently picked codes. The picked
 * coin opens (or comes back to, through onNewIntent) the screen of its type as the "coin_type"
 * extra.
 */
@Router(path = "/asset/SelectCoinActivity")
public class SelectCoinActivity extends BaseActivityWrapper implements LifecycleContext {
    /**
     * The type chooses the target screen, the history key and whether the header is in withdraw
     * mode.
     */
    public static final int TYPE_PAY = 1;
    public static final int TYPE_WITHDRAW = 2;
    public static final int TYPE_TRANSFER = 3;
    public static final int TYPE_ADD_ADDRESS = 4;
    /** Picked codes kept per type, newest first. */
    public static final int HISTORY_SIZE = 6;

    public int type = TYPE_PAY;
    /**
     * The caller's origin is passed through unchanged to the target screen in its "from" extra.
     */
    public int from = 1;
    public EditText searchET;
    public RecyclerView recyclerView;
    public SearchCoinHeaderView searchCoinHeaderView;
    public SelectCoinAdapter adapter;
    public SelectCoinListPresenter presenter;

    /** Opens the picker; the coin picked goes on to the screen of the type. */
    public static void start(Context context, int type, int from) {
        Intent intent = new Intent(context, SelectCoinActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the picker from the screen that wants the coin back (it gets it in onNewIntent). */
    public static void startSelectCoin(Activity activity, int type, int from) {
        start(activity, type, from);
    }

    /** Opens the screen of the picker's type with the coin; one already open below is reused. */
    public static void routeToCoinTarget(SelectCoinActivity activity, CoinType coin) {
        // Section-title rows in the list are not coins and are ignored; a real pick is written to
        // history before navigating.
        if (coin == null || coin.isTitle()) {
            return;
        }
        activity.saveHistory(coin.getCode());
        Class<?> target;
        // Withdraw and transfer share one screen, which tells them apart by the "type" extra. Any
        // unknown type falls back to the deposit screen.
        switch (activity.type) {
            case TYPE_WITHDRAW:
            case TYPE_TRANSFER:
                target = WithdrawActivity.class;
                break;
            case TYPE_ADD_ADDRESS:
                target = AddedCoinAddressActivity.class;
                break;
            default:
                target = PayActivity.class;
                break;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("coin_type", coin);
        intent.putExtra("from", activity.from);
        intent.putExtra("type", activity.type);
        // If the target is already in the task, every activity above it, including this picker, is
        // finished, and the existing instance gets the new coin through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** A code picked from the history; null when the current list no longer holds it. */
    public static void returnSelectedCoin(SelectCoinActivity activity, CoinType coin) {
        if (coin == null) {
            // Only the result is set; the picker stays open so the user can choose again.
            activity.setResult(RESULT_CANCELED);
            return;
        }
        routeToCoinTarget(activity, coin);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_select_coin_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.asset_select_coin_title);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", TYPE_PAY);
            from = getIntent().getIntExtra("from", 1);
        }
        searchET = contentView.findViewById(R.id.selectCoinSearchET);
        recyclerView = contentView.findViewById(R.id.selectCoinRecyclerView);
        presenter = new SelectCoinListPresenter(this, type);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is told whether coins can be selected for this type.
        adapter = new SelectCoinAdapter(null, presenter.isCoinSelectable());
        NoDataView noDataView = new NoDataView(this);
        noDataView.setPromptResource(R.string.no_records_found);
        adapter.setEmptyView(noDataView);
        // The list shows the empty view only once the coins have been asked for.
        adapter.mIsUseEmpty = false;
        searchCoinHeaderView = new SearchCoinHeaderView(this);
        // Every type other than deposit uses the header's withdraw mode.
        searchCoinHeaderView.setWithdraw(type != TYPE_PAY);
        searchCoinHeaderView.setOnHistoryClickListener(new SelectCoinSearchListener(this));
        adapter.addHeaderView(searchCoinHeaderView);
        adapter.onItemClickListener = new SelectCoinItemClickListener(this);
        recyclerView.setAdapter(adapter);
        searchET.addTextChangedListener(new SelectCoinSearchWatcher(this));

        SelectCoinViewModel viewModel = presenter.viewModel;
        if (viewModel.coinTypeResult == null) {
            viewModel.coinTypeResult = new MutableLiveData<>();
        }
        if (viewModel.coinTypes == null) {
            viewModel.coinTypes = new MutableLiveData<>();
        }
        if (viewModel.coinNames == null) {
            viewModel.coinNames = new MutableLiveData<>();
        }
        viewModel.coinTypeResult.observe(this, new SelectCoinListObserver(this));
        viewModel.coinTypes.observe(this, new SelectCoinResultObserver(this));
        viewModel.coinNames.observe(this, new SelectCoinHistoryObserver(this));
        // The history is shown at once from local storage and does not wait for the coin request.
        viewModel.coinNames.setValue(loadHistory());
        presenter.loadCoins();
    }

    public SharedPreferences historyPrefs() {
        return getSharedPreferences("sp_asset_coin_history", MODE_PRIVATE);
    }

    /** The codes picked before for this type, newest first. */
    public List<String> loadHistory() {
        List<String> history = new ArrayList<>();
        // Each type has its own key, so for example withdraw history is stored under "type_2".
        String saved = historyPrefs().getString("type_" + type, "");
        if (!TextUtils.isEmpty(saved)) {
            // Empty pieces from a stray comma are skipped, so "BTC,,ETH" reads as two codes.
            for (String code : saved.split(",")) {
                if (!TextUtils.isEmpty(code)) {
                    history.add(code);
                }
            }
        }
        return history;
    }

    public void saveHistory(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        List<String> history = loadHistory();
        // Removing the code first stops duplicates: a repeated pick moves to the front. When the
        // list is full at six, a new code pushes the oldest one out as the seventh entry.
        history.remove(code);
        history.add(0, code);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        // The entry is written with apply, so the file is saved in the background while
        // loadHistory can read the new value right away.
        historyPrefs().edit().putString("type_" + type, TextUtils.join(",", history)).apply();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
