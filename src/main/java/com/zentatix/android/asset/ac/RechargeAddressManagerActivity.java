/*
 * Lists the user's saved addresses, sorts them and lets the user filter them by typing, with
 * swipeable rows and its own title row in place of the base title bar. Setup registers with
 * EventBus, builds the presenter, adapter and empty-state view, and asks the presenter to load;
 * the presenter answers through showAddresses, which sorts the list with RechargeAddressComparator
 * and caches it in addressList. The search watcher filters that cache, and both paths render
 * through showAddresses2. A ChainPlaceholder event triggers a fresh load, and onDestroy
 * unregisters from EventBus.
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.adapter.RechargeAddressManagerAdapter;
import com.zentatix.android.asset.data.RechargeAddressData;
import com.zentatix.android.asset.presenter.AddressManagerPresenter;
import com.zentatix.android.asset.view.SlideRecyclerView;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.router.annotation.Router;

import app.asset.coinselect.RechargeAddressListener;
import app.asset.coinselect.RechargeAddressComparator;
import app.ui.input.EditTextWatcher;
import app.asset.chain.ChainPlaceholder;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(path = "/asset/WithdrawalManager")
public class RechargeAddressManagerActivity extends BaseActivity implements AddressManagerPresenter.AddressManagerView, LifecycleContext {

    @BindView(R2.id.rvAddress)
    public SlideRecyclerView rvAddress;
    @BindView(R2.id.titleActionTV)
    public TextView titleActionTV;
    @BindView(R2.id.etInputCoin)
    public EditText etInputCoin;

    public AddressManagerPresenter addressManagerPresenter;
    public RechargeAddressManagerAdapter addressAdapter;
    /**
     * Last sorted list from the presenter; searches filter this copy and an empty query shows it
     * again.
     */
    public List<RechargeAddressData> addressList;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_recharge_address_manager, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        // Paired with the unregister in onDestroy; without it ChainPlaceholder events would not
        // reach onQRCodeResultEvent.
        EventBus.getDefault().register(this);
        addressManagerPresenter = new AddressManagerPresenter(this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new RechargeAddressManagerAdapter();
        NoDataView noDataView = new NoDataView(this);
        noDataView.setPromptResource(R.string.no_address);
        addressAdapter.setEmptyView(noDataView);
        addressAdapter.listener = new RechargeAddressListener(this);
        rvAddress.setAdapter(addressAdapter);
        etInputCoin.addTextChangedListener(searchWatcher);
        addressManagerPresenter.loadAddresses();
        rvAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the keyboard and clears focus from the search box.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    AppUtils.hideKeyboardAndClearFocus(RechargeAddressManagerActivity.this, etInputCoin);
                }
            }
        });
    }

    public final EditTextWatcher searchWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            // Empty text shows the full cached list, which is still null before the first load.
            if (TextUtils.isEmpty(etInputCoin.getText().toString())) {
                // 显示原来的列表
                showAddresses2(addressList);
            } else {
                String keyword = etInputCoin.getText().toString();
                // With no list loaded yet, a non-empty query leaves the rows as they are.
                if (addressList != null) {
                    List<RechargeAddressData> list = new ArrayList<>();
                    // Matches are case-insensitive substrings of the asset or the chain; the chain
                    // test runs only when the asset test fails, so each item is added at most
                    // once. For keyword "ab", an item with asset "XY" and chain "ABC" is kept
                    // through the chain test.
                    for (RechargeAddressData data : addressList) {
                        if (data.getAsset().toLowerCase().contains(keyword.toLowerCase())) {
                            list.add(data);
                        } else if (data.getChain().toLowerCase().contains(keyword.toLowerCase())) {
                            list.add(data);
                        }
                    }
                    // 显示搜索过的列表
                    showAddresses2(list);
                }
            }
        }
    };

    @Override
    public void showAddresses(List<RechargeAddressData> addresses) {
        // A null result clears the rows but leaves addressList holding the previous list, so a
        // later empty query shows that list again.
        if (addresses == null) {
            showAddresses2(null);
            return;
        } else {
            // Sorts the passed list in place before it is cached.
            Collections.sort(addresses, new RechargeAddressComparator(this));
        }
        addressList = addresses;
        showAddresses2(addresses);
    }

    public final void showAddresses2(List<RechargeAddressData> addresses) {
        addressAdapter.replaceData(addresses);
        // A row left swiped open, with a nonzero horizontal scroll, is scrolled back to 0 so it
        // does not stay open over the new data.
        if (rvAddress.slidingItem != null) {
            ViewGroup slidingItem = rvAddress.slidingItem;
            if (slidingItem != null && slidingItem.getScrollX() != 0) {
                slidingItem.scrollTo(0, 0);
            }
        }
    }

    @OnClick(R2.id.tvAddNewAddress)
    public void clickAddAddress(View view) {
        SelectCoinActivity.startSelectCoin(this, 4, 2);
    }

    @OnClick(R2.id.titleActionTV)
    public void clickTitleActionTV(View view) {
        // The button's text is the only record of search mode: showing the search label means
        // search is off, so tapping opens the box.
        if (titleActionTV.getText().equals(AppUtils.getStringRes(R.string.search))) {
            titleActionTV.setText(R.string.cancel);
            etInputCoin.setVisibility(View.VISIBLE);
            AppUtils.focusAndShowKeyboard(this, etInputCoin);
        } else {
            titleActionTV.setText(R.string.search);
            etInputCoin.setVisibility(View.GONE);
            // The query is emptied so the filter is dropped along with the hidden box.
            etInputCoin.setText("");
            AppUtils.hideKeyboardAndClearFocus(this, etInputCoin);
        }
    }

    @OnClick(R2.id.titleBackIV)
    public void onClick(View view) {
        AppUtils.hideKeyboardAndClearFocus(this, etInputCoin);
        finish();
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeResultEvent(ChainPlaceholder event) {
        addressManagerPresenter.loadAddresses();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
