/*
 * Renders one search result row per MarketData: a name, the base asset after a slash, the trade
 * price and a coloured change percentage.
 */
package com.zentatix.android.home.adapter;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.market.api2.data.MarketData;

import app.util2.NumberUtil;

import java.util.List;

public class SearchCoinAdapter extends BaseQuickAdapter<MarketData, BaseViewHolder> {
	public int tabIndex;
	public SearchCoinAdapter(List<MarketData> data, int tabIndex) {
		super(R.layout.listitem_search_coin, null);
		this.tabIndex = tabIndex;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, MarketData item) {
		String baseCoin = item.getBase_asset();
		// Tab 0 shows the quote asset; any other tab index shows the underlying asset.
		helper.setText(R.id.tvName, tabIndex == 0 ? item.getQuote_asset() : item.getUnderlying_asset());
		helper.setText(R.id.tvBaseCoin, String.format("/%s", baseCoin));

		String trade = item.getTrade();
		// A trade that NumberUtil.isZero accepts is shown as "-" instead of the number.
		helper.setText(R.id.tvPrice, NumberUtil.isZero(trade) ? "-" : trade);

		// Shows "--" when the previous price or the trade is zero; the colour below is still set
		// from getChangePercent.
		if (item.isPrevPriceZero() || NumberUtil.isZero(trade)) {
			helper.setText(R.id.tvChg, "--");
		} else {
			helper.setText(R.id.tvChg, NumberUtil.formatFloat(item.getChangePercent(), 2, true, true));
		}
		helper.setTextColor(R.id.tvChg, NumberUtil.getTrendColorByDirection(item.getChangePercent()));
	}
}
