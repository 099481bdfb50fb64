/*
 * Binds order-book rows in which each item pairs a bid with an ask, and runs the same steps for
 * each side with its own views and colours. A placeholder entry shows dashes and hides its depth
 * bar. A real entry shows its price, then either a cumulative sum or its own volume depending on
 * depthType, and a background bar whose width scales with the entry's percentage up to half the
 * screen width.
 */
package com.zentatix.android.market.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.OrderbookData;

import app.market.kline.index.OrderbookPair;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class DetailsEntrustOrderListAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 0, so volumes are truncated with precision 0 until a caller changes it; a
     * negative value shows volumes untruncated.
     */
    public int quantityPrecision;

    /**
     * 0：显示总量
     * 其它：显示数量
     */
    public int depthType;
    /**
     * 最大深度条
     */
    public int maxDepthWidth;

    public DetailsEntrustOrderListAdapter(int depthType, @Nullable List data) {
        super(R.layout.listitem_details_entrust_order_layout, null);
        this.depthType = depthType;
        // The widest a depth bar may grow, fixed at half the screen width when the adapter is
        // built, so a later change in screen width does not resize bars.
        maxDepthWidth = AppUtils.getScreenWidth() / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Both bid and ask must be non-null, since each is asked for its placeholder flag without
        // a check.
        OrderbookPair pairData = (OrderbookPair) item;
        OrderbookData buyData = pairData.bid;
        OrderbookData sellData = pairData.ask;

        boolean buyPlachHolder = buyData.isPlachHolder();
        // Visibility is set on every bind because rows are recycled; a zero width computed further
        // down can still hide the bar with GONE afterwards.
        helper.setVisible(R.id.buyDepthPillarBG, !buyPlachHolder);
        if (buyPlachHolder) {
            helper.setText(R.id.buyPrice, "-");
            helper.setText(R.id.buyVolumn, "-");

            // Placeholder rows still set the price colour, so a recycled row never keeps a colour
            // bound for an earlier item.
            helper.setTextColor(R.id.buyPrice, AppUtils.getColor2(R.color.color_0ea786));
        } else {
            int buyPillarBGColor = AppUtils.getColor2(R.color.color_1a0ea786);
            int buyPillarTextColor = AppUtils.getColor2(R.color.color_0ea786);

            String buyVolume;
            // depthType 0 shows the running total from getSum; any other value shows this level's
            // own volume.
            if (depthType == 0) {
                buyVolume = buyData.getSum();
            } else {
                buyVolume = buyData.getVolume();
            }
            helper.setText(R.id.buyVolumn, quantityPrecision >= 0 ? NumberUtil.truncate(buyVolume, quantityPrecision) : buyVolume);
            helper.setText(R.id.buyPrice, buyData.getTrade());
            helper.setTextColor(R.id.buyPrice, buyPillarTextColor);

            // 设置深度条颜色
            helper.setBackgroundColor(R.id.buyDepthPillarBG, buyPillarBGColor);
            // 设置深度条宽度
            View pillarBGView = helper.getView(R.id.buyDepthPillarBG);
            ViewGroup.LayoutParams lp = pillarBGView.getLayoutParams();
            // Width is maxDepthWidth times the entry's percentage, parsed from the string product
            // and cut to int: with maxDepthWidth 540 and a percentage of 0.25, the product 135.0
            // gives 135 px, and any product above 540 is clamped to 540. A non-numeric product
            // makes parseFloat throw NumberFormatException.
            int width = (int) Float.parseFloat(NumberUtil.multiply2(String.valueOf(maxDepthWidth), buyData.getPercentage()));
            if (maxDepthWidth < width)
                width = maxDepthWidth;
            lp.width = width;
            pillarBGView.setLayoutParams(lp);
            // A width of 0 or below hides the bar entirely instead of leaving a zero-width view in
            // the row.
            pillarBGView.setVisibility(width > 0 ? View.VISIBLE : View.GONE);
        }

        boolean sellPlachHolder = sellData.isPlachHolder();
        helper.setVisible(R.id.sellDepthPillarBG, !sellPlachHolder);
        if (sellPlachHolder) {
            helper.setText(R.id.sellPrice, "-");
            helper.setText(R.id.sellVolumn, "-");

            helper.setTextColor(R.id.sellPrice, AppUtils.getColor2(R.color.color_e94747));
        } else {
            int sellPillarBGColor = AppUtils.getColor2(R.color.color_1ae94747);
            int sellPillarTextColor = AppUtils.getColor2(R.color.color_e94747);

            helper.setText(R.id.sellPrice, sellData.getTrade());

            String sellVolume;
            if (depthType == 0) {
                sellVolume = sellData.getSum();
            } else {
                sellVolume = sellData.getVolume();
            }
            helper.setText(R.id.sellVolumn, quantityPrecision >= 0 ? NumberUtil.truncate(sellVolume, quantityPrecision) : sellVolume);
            helper.setTextColor(R.id.sellPrice, sellPillarTextColor);

            // 设置深度条颜色
            helper.setBackgroundColor(R.id.sellDepthPillarBG, sellPillarBGColor);
            View pillarBGView = helper.getView(R.id.sellDepthPillarBG);
            ViewGroup.LayoutParams lp = pillarBGView.getLayoutParams();
            // Same width rule as the bid side against the same maxDepthWidth, so equal percentages
            // give equal bar lengths on both sides.
            int width = (int) Float.parseFloat(NumberUtil.multiply2(String.valueOf(maxDepthWidth), sellData.getPercentage()));
            if (maxDepthWidth < width)
                width = maxDepthWidth;
            lp.width = width;
            pillarBGView.setLayoutParams(lp);
            pillarBGView.setVisibility(width > 0 ? View.VISIBLE : View.GONE);
        }

    }
}
