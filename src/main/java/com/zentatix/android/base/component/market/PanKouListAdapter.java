/*
 * Binds one side of an order book to fixed-height rows. updateData copies the incoming rows, and
 * fillRows trims or pads them with placeholder rows to exactly depth entries. It then recomputes
 * each row's percentage and hands the list to the base adapter, and convert draws price, quantity
 * and a depth bar sized by that percentage. The sell side keeps the last depth rows and pads at
 * the top, while the buy side keeps the first and pads at the bottom. Each row's height is the
 * RecyclerView height divided by depth.
 */
package com.zentatix.android.base.component.market;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.api2.data.OrderbookData;

import app.market.ui.CoinViewHelper;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class PanKouListAdapter extends BaseQuickAdapter<OrderbookData, BaseViewHolder> {

    /**
     * Number of rows shown, and also the divisor for row height, with 5 used instead when it is 0
     * or less.
     */
    public int depth;
    /**
     * 0 shows the cumulative sum column; any other value shows the row's own volume.
     */
    public int volumeMode;
    public boolean isBuySide;
    /**
     * Shared by all instances and holds 10 rows; the constructor builds its own rows for any depth.
     */
    public static List<OrderbookData> placeholders = new ArrayList<>();
    /**
     * Width of the first bound row, cached once it is non-zero; depth bars are sized against it.
     */
    public int itemWidth;
    /**
     * Decimal places for quantities, replaced by each updateData call; a negative value leaves
     * quantities as they arrive.
     */
    public int scale = 2;

    static {
        for (int i = 0; i < 10; i++) {
            placeholders.add(new OrderbookData(true));
        }
    }

    /**
     * Latest rows from updateData; fillRows slices or pads this list.
     */
    public List<OrderbookData> orderbookData = new ArrayList<>();
    /**
     * Reused buffer for padded output, cleared at the start of each padding pass.
     */
    public List<OrderbookData> paddedData = new ArrayList<>();

    public PanKouListAdapter(int depth, int volumeMode, boolean isBuySide) {
        // The initial list is this instance's own list of depth placeholder rows.
        super(R.layout.listitem_trade_pankou_layout, placeholderRows(depth));
        this.depth = depth;
        this.volumeMode = volumeMode;
        this.isBuySide = isBuySide;
    }

    private static List<OrderbookData> placeholderRows(int depth) {
        List<OrderbookData> rows = new ArrayList<>();
        for (int i = 0; i < depth; i++) {
            rows.add(new OrderbookData(true));
        }
        return rows;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, OrderbookData item) {
        OrderbookData orderbookRow = (OrderbookData) item;
        boolean plachHolder = orderbookRow.isPlachHolder();

        // Only placeholder rows hide the bar background here; real rows can still hide the bar
        // below when its width comes out at 0 or less.
        baseViewHolder.setVisible(R.id.depthPillarBG, !plachHolder);

        // A view that is not yet laid out reports width 0, so the cache is retried on every bind
        // until a real width arrives; until then bars are sized from 0.
        if (itemWidth == 0) {
            itemWidth = baseViewHolder.itemView.getWidth();
        }
        if (!plachHolder) {
            baseViewHolder.setText(R.id.pankouPrice, orderbookRow.getTrade());

            // 0: 累计, 其他: 数量
            boolean isCumulative = volumeMode == 0;
            String quantity = isCumulative ? orderbookRow.getSum() : orderbookRow.getVolume();
            if (scale >= 0) {
                quantity = NumberUtil.truncate(quantity, scale);
            }
            baseViewHolder.setText(R.id.pankouVolumn, quantity);
            int itemColor, colorResId;
            if (isBuySide) {
                itemColor = AppUtils.getColor2(R.color.color_120ea786);
                colorResId = AppUtils.getColor2(R.color.color_0ea786);
            } else {
                itemColor = AppUtils.getColor2(R.color.color_12e94747);
                colorResId = AppUtils.getColor2(R.color.color_e94747);
            }
            baseViewHolder.setTextColor(R.id.pankouPrice, colorResId);

            baseViewHolder.setBackgroundColor(R.id.depthPillarBG, itemColor);

            View depthPillarView = baseViewHolder.getView(R.id.depthPillarBG);
            ViewGroup.LayoutParams layoutParams = depthPillarView.getLayoutParams();
            // NumberUtil.multiply2 combines itemWidth with the row percentage as decimal strings,
            // and the cast to int drops the fraction, e.g. 100.9 becomes 100.
            int width = (int) Float.parseFloat(NumberUtil.multiply2(String.valueOf(itemWidth),
                    orderbookRow.getPercentage()));
            // Clamped so a bar never draws past the row; e.g. a computed 480 against an itemWidth
            // of 400 is cut back to 400.
            if (itemWidth < width) {
                width = itemWidth;
            }
            layoutParams.width = width;
            depthPillarView.setLayoutParams(layoutParams);
            // Bars of zero or negative width are removed from layout rather than drawn empty.
            depthPillarView.setVisibility(layoutParams.width <= 0 ? View.GONE : View.VISIBLE);
        } else {
            baseViewHolder.setText(R.id.pankouPrice, "-");
            baseViewHolder.setText(R.id.pankouVolumn, "-");
            // Placeholder volume text gets the neutral color, while the price dash keeps the side
            // color set below.
            baseViewHolder.setTextColor(R.id.pankouVolumn, AppUtils.getColor2(R.color.color_101215));
            int colorResId;
            if (isBuySide) {
                colorResId = AppUtils.getColor2(R.color.color_0ea786);
            } else {
                colorResId = AppUtils.getColor2(R.color.color_e94747);
            }
            baseViewHolder.setTextColor(R.id.pankouPrice, colorResId);
        }

        // 按深度均分父容器高度
        View view = baseViewHolder.itemView;
        // The height is split only while the adapter is attached to a RecyclerView; otherwise the
        // existing params are set back unchanged.
        ViewGroup parent = getRecyclerView();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int depth = this.depth;
        if (parent != null) {
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(-1, -2);
            }
            if (depth <= 0) {
                // Guards the division below; e.g. depth 0 with a 300 px list gives 60 px rows.
                depth = 5;
            }
            int totalHeight = parent.getHeight();
            if (totalHeight == 0) {
                // Before layout getHeight returns 0, so the measured height is tried; if both are
                // 0 the rows get height 0.
                totalHeight = parent.getMeasuredHeight();
            }
            // Integer division: 301 px over depth 6 gives 50 px rows and leaves 1 px unused.
            layoutParams.height = totalHeight / depth;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void setNewData(@Nullable List<OrderbookData> newData) {
        // Percentages are recomputed on the incoming list before binding, so the bars match this
        // data set.
        CoinViewHelper.calculatePercentages(newData);
        super.setNewData(newData);
    }

    public final void fillRows() {
        if (orderbookData == null) {
            orderbookData = new ArrayList<>();
        }
        int dataSize = orderbookData.size();
        if (!isBuySide) {
            if (depth < dataSize) {
                // Sell side keeps the tail; e.g. depth 5 over 8 rows keeps indices 3 to 7.
                List<OrderbookData> data = orderbookData.subList(dataSize - depth, dataSize);
                CoinViewHelper.calculatePercentages(data);
                super.setNewData(data);
            } else {
                // Padding goes in front; e.g. depth 5 with 3 rows gives 2 placeholders followed by
                // the 3 rows.
                int emptyRowNumber = depth - dataSize;
                if (emptyRowNumber > 0) {
                    paddedData.clear();
                    for (int i = 0; i < emptyRowNumber; i++) {
                        paddedData.add(new OrderbookData(true));
                    }
                    paddedData.addAll(orderbookData);
                    CoinViewHelper.calculatePercentages(paddedData);
                    super.setNewData(paddedData);
                } else {
                    CoinViewHelper.calculatePercentages(orderbookData);
                    super.setNewData(orderbookData);
                }
            }
        } else {
            if (depth < dataSize) {
                // Buy side keeps the first depth rows and pads after them, the mirror image of the
                // sell side.
                List<OrderbookData> data = orderbookData.subList(0, depth);
                CoinViewHelper.calculatePercentages(data);
                super.setNewData(data);
            } else {
                int emptyRowNumber = depth - dataSize;
                if (emptyRowNumber > 0) {
                    paddedData.clear();
                    paddedData.addAll(orderbookData);
                    for (int i = 0; i < emptyRowNumber; i++) {
                        paddedData.add(new OrderbookData(true));
                    }
                    CoinViewHelper.calculatePercentages(paddedData);
                    super.setNewData(paddedData);
                } else {
                    CoinViewHelper.calculatePercentages(orderbookData);
                    super.setNewData(orderbookData);
                }
            }
        }
    }

    public void updateData(List<OrderbookData> data, int scale) {
        this.scale = scale;
        // Null or empty data leaves orderbookData empty, so fillRows shows depth placeholder rows.
        orderbookData.clear();
        if (AppUtils.isListNotEmpty(data)) {
            orderbookData.addAll(data);
        }
        fillRows();
    }
}
