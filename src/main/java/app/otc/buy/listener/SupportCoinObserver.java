/*
 * Rebuilds the sale dispatch tabs from the supported-coin list: each coin becomes one pager
 * column, the pager and tab strip are rebound, and the tab for the presenter's current coin symbol
 * is selected. Nothing happens until the fragment's pager adapter exists, nor for a null result or
 * an empty coin list.
 */
package app.otc.buy.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.otc.adapter.SaleDispatchViewPagerAdapter;
import com.zentatix.android.otc.data.SupportCoinResult;
import com.zentatix.android.otc.fragment.SaleDispatchFragment;
import com.zentatix.android.otc.presenter.SaleDispatchPresenter;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SupportCoinObserver implements Observer {
	public final SaleDispatchFragment fragment;

	public SupportCoinObserver(SaleDispatchFragment saleDispatchFragment) {
		this.fragment = saleDispatchFragment;
	}

	@Override
	public void onChanged(Object coinResult) {
		SupportCoinResult supportCoinResult = (SupportCoinResult) coinResult;
		if (this.fragment.pagerAdapter != null && supportCoinResult != null) {
			List<String> items = supportCoinResult.getItems();
			SaleDispatchFragment saleDispatchFragment = this.fragment;
			SaleDispatchViewPagerAdapter saleDispatchViewPagerAdapter = saleDispatchFragment.pagerAdapter;
			BWTabLayout bwTabLayout = saleDispatchFragment.bwTabLayout;
			ViewPager viewPager = saleDispatchFragment.viewPager;
			SaleDispatchPresenter presenter = saleDispatchFragment.presenter;
			int i = 0;
			int indexOf;
			// Picks the start tab: for items ["BTC","USDT"] and coinSymbol "USDT", indexOf gives
			// 1; an empty symbol, a null list or an absent symbol falls back to 0.
			if (TextUtils.isEmpty(presenter.coinSymbol) || items == null || (indexOf = items.indexOf(presenter.coinSymbol)) < 0) {
				indexOf = 0;
			}
			Objects.requireNonNull(saleDispatchViewPagerAdapter);
			if (AppUtils.isListNotEmpty(items)) {
				// The column list is reused when present and cleared first, so old coins never
				// linger beside the new ones.
				List<Column> list = saleDispatchViewPagerAdapter.columns;
				if (list == null) {
					saleDispatchViewPagerAdapter.columns = new ArrayList(items.size());
				} else {
					list.clear();
				}
				for (int position = 0; position < items.size(); position++) {
					// Each column's id is its position as text, and its title is the coin symbol.
					saleDispatchViewPagerAdapter.columns.add(new Column(String.valueOf(position), position, items.get(position)));
				}
				viewPager.setAdapter(saleDispatchViewPagerAdapter);
				// A limit equal to the column count keeps every coin page alive instead of
				// rebuilding it on swipe.
				viewPager.setOffscreenPageLimit(saleDispatchViewPagerAdapter.columns.size());
				bwTabLayout.setViewPager(viewPager);
				if (indexOf >= 0 && saleDispatchViewPagerAdapter.columns.size() > indexOf) {
					i = indexOf;
				}
				bwTabLayout.setCurrentTab(i);
			}
		}
	}
}
