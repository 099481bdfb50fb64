/*
 * Binds one trade record per row of a recent-trades list, showing its time as HH:mm:ss, its price
 * and volume truncated to precisions read from the presenter, and a price colour chosen by the
 * trade's side.
 */
package com.zentatix.android.market.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.data.TransactionData;
import com.zentatix.android.market.presenter.DetailsDealOrderListPresenter;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class DetailsDealOrderListAdapter extends BaseQuickAdapter {

    /**
     * Read on every bind for its market data and volume precision, so it must be set before any
     * row is shown.
     */
    public DetailsDealOrderListPresenter presenter;

    public DetailsDealOrderListAdapter(@Nullable List<TransactionData> data, DetailsDealOrderListPresenter presenter) {
        super(R.layout.listitem_details_newest_deal_order_layout, null);
        this.presenter = presenter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be TransactionData or this cast throws ClassCastException; the trade time is
        // divided by 1000 before the millisecond formatter sees it, so a value of 5,000,000
        // becomes 5,000.
        TransactionData itemData = (TransactionData) item;

        // 成交时间
        helper.setText(R.id.itemDealTimeTV, AppUtils.formatTimestampMillis(itemData.getTime_us() / 1000, "HH:mm:ss"));

        // 成交价
        int price_precision = -1;
        // Precision stays -1 when there is no market data, and any negative precision shows the
        // price string untruncated.
        if (presenter.marketData != null)
            price_precision = presenter.marketData.getPrice_precision();
        if (price_precision >= 0) {
            helper.setText(R.id.itemDealPriceTV, NumberUtil.truncate(itemData.getPrice(), presenter.marketData == null ? -1 : presenter.marketData.getPrice_precision()));
        } else {
            helper.setText(R.id.itemDealPriceTV, itemData.getPrice());
        }

        // 成交量
        if (presenter.getVolumePrecision() >= 0) {
            // Volume follows the same rule as price: it is truncated when the presenter's
            // precision is zero or more, and otherwise shown as received.
            helper.setText(R.id.itemDealQuantityTV, NumberUtil.truncate(itemData.getVolume(), presenter.getVolumePrecision()));
        } else {
            helper.setText(R.id.itemDealQuantityTV, itemData.getVolume());
        }

        // 颜色
        boolean buy = itemData.isBuy();
        int color;
        // Only the price text is coloured, with one colour resource for buy trades and another for
        // every other trade, so time and volume keep the layout's colour.
        if (buy) {
            color = R.color.color_0ea786;
        } else {
            color = R.color.color_e94747;
        }
        helper.setTextColor(R.id.itemDealPriceTV, AppUtils.getColor2(color));
    }
}
