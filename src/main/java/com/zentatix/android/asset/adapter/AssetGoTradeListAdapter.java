/*
 * Shows a list of markets as rows with the market name, last trade price, a converted price and a
 * change figure, and opens a buy trade screen when a row is tapped. The click handler reads the
 * public activity field only when a tap arrives, so the host must set that field after
 * construction; until it does, taps do nothing.
 */
package com.zentatix.android.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.AssetDetailsActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

import java.util.List;

public class AssetGoTradeListAdapter extends BaseQuickAdapter {
    /** The page the list sits on: a tapped market opens its trade screen from there. */
    public AssetDetailsActivity activity;

    public AssetGoTradeListAdapter(List<MarketData> marketDataList) {
        super(R.layout.listitem_asset_gotrade_market_layout, marketDataList);
        int onlyItemWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(20.0F)) / 2;
        // The listener is installed in the constructor but looks up activity at tap time, so a tap
        // before the field is set is ignored instead of failing.
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (activity != null) {
                    AppUtils.openTrade(activity, (MarketData) adapter.getItem(position), "buy");
                }
            }
        };
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        MarketData marketData = (MarketData) item;
        helper.setText(R.id.itemCoinName, marketData.getName());
        // The trade price is cut to the market's own price precision, while the converted price
        // below is cut to two places and then passed through the money formatter.
        String tradePrice = NumberUtil.truncate(marketData.getTrade(), marketData.getPrice_precision());
        helper.setText(R.id.itemPriceTV, tradePrice);
        String cnyPrice = NumberUtil.truncate(marketData.getCnyPrice(), 2);
        cnyPrice = FragmentUtils.formatMoney(cnyPrice);
        helper.setText(R.id.itemExRatePriceTV, cnyPrice);
        TextView changeTV = (TextView) helper.getView(R.id.itemChgTV);
        // The change text and its styling come from the shared helper, so this view stays
        // consistent with other market lists that use it.
        CoinViewHelper.bindChangeDefault(changeTV, marketData);
    }

}
