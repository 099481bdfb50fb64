/*
 * Runs a coin search screen with a search field, a three-column grid of recent searches and a
 * result view. The recent-search list is shared state in AppUtils. refreshHistory reloads the
 * stored text under home_search_coin_history, parses it into AppUtils.recentItems and hands that
 * list to the adapter. The adapter is created in onCreate and must exist before onResume calls
 * refreshHistory. Typing is handled by SearchTextWatcher and grid taps by
 * SearchCoinItemClickListener, both given this activity.
 */
package com.zentatix.android.home.ac;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.SupportActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.R;
import com.zentatix.android.home.R2;
import com.zentatix.android.home.view.HomepageSearchCoinView;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;
import app.home.util.CoinHistoryTracker;
import app.util2.KeyValueStore;
import home.search.SearchCoinAdapter;
import home.search.SearchCoinItemClickListener;
import home.search.SearchTextWatcher;

public class SearchCoinActivity extends SupportActivity {
    public BaseQuickAdapter adapter;

    @BindView(R2.id.etSearchInput)
    public EditText etSearchInput;

    @BindView(R2.id.rvHistory)
    public RecyclerView rvHistory;

    @BindView(R2.id.searchResultView)
    public HomepageSearchCoinView searchResultView;

    @BindView(R2.id.tvHistory)
    public TextView tvHistory;

    @BindView(R2.id.imgDelete)
    public ImageView imgDelete;

    @BindView(R2.id.titleBar)
    public View titleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_coin);
        // Must run right after setContentView and before any bound field is used, since it fills
        // etSearchInput, rvHistory and the other annotated views.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(true)
                .init();

        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));

        AppUtils.focusAndShowKeyboard(this, etSearchInput);

        etSearchInput.addTextChangedListener(new SearchTextWatcher(this));

        // The adapter starts on the current shared list; refreshHistory later replaces its data.
        adapter = new SearchCoinAdapter(this, R.layout.listitem_search_history, AppUtils.recentItems);
        adapter.onItemClickListener = new SearchCoinItemClickListener(this);

        rvHistory.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard when the screen pauses; onResume requests it again.
        AppUtils.hideKeyboardAndClearFocus(this, etSearchInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();

        // Show the keyboard after a short delay
        final Handler handler = new Handler();
        // The Handler is created on the main thread in onResume, so the focus request runs there
        // 500 ms later, in addition to the immediate request made in onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.focusAndShowKeyboard(SearchCoinActivity.this, etSearchInput);
            }
        }, 500);
    }

    @OnClick(R2.id.tvCancel)
    public void clickCancel(View v) {
        this.finish();
    }

    @OnClick(R2.id.imgDelete)
    public void clickDelete(View v) {
        // Clears the in-memory list when present and passes an empty search to the tracker. It
        // then reloads from storage, so the header and delete icon follow whatever the store now
        // holds.
        if (AppUtils.recentItems != null) {
            AppUtils.recentItems.clear();
        }

        CoinHistoryTracker.recordCoinSearch("");
        refreshHistory();
    }

    /**
     * Reload user's search history
     */
    public final void refreshHistory() {
        boolean hasHistory;
        KeyValueStore keyValueStore = KeyValueStore.createDefault();
        AppUtils.recentItemsText = keyValueStore.getString("home_search_coin_history");
        // TextUtils.isEmpty covers both a missing and an empty stored value; in that case
        // recentItems is not reparsed and the adapter gets the list as it already is.
        if (TextUtils.isEmpty(AppUtils.recentItemsText)) {
            hasHistory = false;
        } else {
            hasHistory = true;
            AppUtils.setRecentItems(AppUtils.recentItemsText);
        }

        if (hasHistory) {
            tvHistory.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the header row's space in the layout.
            tvHistory.setVisibility(View.INVISIBLE);
            imgDelete.setVisibility(View.INVISIBLE);
        }

        // Update adapter
        adapter.setNewData(AppUtils.recentItems);
    }
}
