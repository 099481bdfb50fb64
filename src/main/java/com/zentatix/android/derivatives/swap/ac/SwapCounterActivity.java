/*
 * Shows swap counter pages in a ViewPager under a tab layout, with a symbol label above them.
 * onCreate reads the asset, the starting tab and the test_net flag from the intent, and builds the
 * page adapter for that asset. It fills the label from the cached market list, using the
 * transaction cache in test-net mode and the order book cache otherwise. Tapping the label opens
 * SwapCounterSymbolDialog, and MarketDataHolder events replace the label with the new market's
 * name from onCreate until onDestroy.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.base.component.activity.fragmentation.SupportActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.derivatives.swap.adapter.SwapCounterFragmentAdapter;
import com.zentatix.android.derivatives.swap.dialog.SwapCounterSymbolDialog;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;
import app.market.holder.MarketDataHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(path = "/contract/SwapCounterActivity")
public class SwapCounterActivity extends SupportActivity implements View.OnClickListener {
	@BindView(R.id.tab_layout)
	public BWTabLayout mBwTabLayout;
	@BindView(R.id.bottom_line_viewPager)
	public ViewPager mViewPager;
	@BindView(R.id.tv_name)
	public TextView tvSymbol;

	public String asset = "";
	/**
	 * True only when the test_net extra is the string "1".
	 */
	public boolean testNet;
	public SwapCounterFragmentAdapter adapter;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAppConfigChangedEvent(MarketDataHolder marketDataHolder) {
		MarketData marketData = marketDataHolder.data;
		if (marketData != null) {
			tvSymbol.setText(marketData.getName());
		}
	}

	@Override
	public void onClick(View v) {
		// The label's current text is passed as the "asset" argument, so the dialog receives the
		// displayed name.
		String symbol = tvSymbol.getText().toString();
		Bundle args = new Bundle();
		args.putString("asset", symbol);
		args.putBoolean("test_net", testNet);
		SwapCounterSymbolDialog keySymbolSelectDialog = new SwapCounterSymbolDialog();
		keySymbolSelectDialog.setArguments(args);
		keySymbolSelectDialog.showDialog(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.derivatives_activity_swap_counter);
		ButterKnife.bind(this);
		// The views are bound before registering, since the event handler writes to tvSymbol.
		EventBus.getDefault().register(this);

		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.white)
				.navigationBarColor(R.color.white)
				.statusBarDarkFont(true)
				.init();

		int position = 0;

		asset = null;
		// Without an intent, asset stays null, position 0 and testNet false.
		if (getIntent() != null) {
			asset = getIntent().getStringExtra("asset");
			position = getIntent().getIntExtra("position", 0);
			testNet = TextUtils.equals(getIntent().getStringExtra("test_net"), "1");
		}

		adapter = new SwapCounterFragmentAdapter(this, getSupportFragmentManager(), asset);
		mViewPager.setAdapter(adapter);
		// Keeps up to two pages on each side of the current one alive instead of recreating them
		// on swipe; position picks the tab shown first.
		mViewPager.setOffscreenPageLimit(2);
		mBwTabLayout.setViewPager(mViewPager, position);

		tvSymbol.setOnClickListener(this::onClick);

		List<MarketData> list;
		if (testNet) {
			list = MarketCacheManageApi.getInstance().getTransactionCache().getMarkets();
		} else {
			list = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets();
		}
		if (AppUtils.isListNotEmpty(list)) {
			if (!TextUtils.isEmpty(asset)) {
				for (MarketData marketData : list) {
					// The first market whose underlying asset equals the asset extra names the
					// label. With no match, the label keeps its layout text.
					if (marketData.getUnderlying_asset().equals(asset)) {
						tvSymbol.setText(marketData.getName());
						break;
					}
				}
			} else {
				if (AppUtils.isListNotEmpty(list)) {
					// With no asset extra, the first cached market's name is used.
					tvSymbol.setText(list.get(0).getName());
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
