/*
 * Binds single order-book entries into rows. A real entry shows its price and its volume truncated
 * with precision 0, plus a depth bar in the sell colour resources. A placeholder entry shows
 * dashes and a hidden bar. Before sizing its bar from the entry's percentage, each real row
 * re-anchors that bar to the top, bottom and start of the item layout.
 */
package com.zentatix.android.market.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.OrderbookData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class DetailsPankouAdapter extends BaseQuickAdapter {

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        OrderbookData itemData = (OrderbookData) item;

        // Placeholder entries hide the bar and show dashes in place of both price and volume.
        boolean isPlachHolder = itemData.isPlachHolder();
        helper.setVisible(R.id.depthPillarBG, !isPlachHolder);
        if (isPlachHolder) {
            helper.setText(R.id.pankouPrice, "-");
            helper.setText(R.id.pankouVolumn, "-");

            helper.setTextColor(R.id.pankouPrice, AppUtils.getColor2(R.color.color_e94747));
        } else {
            int buyPillarBGColor = AppUtils.getColor2(R.color.color_1ae94747);
            int buyPillarTextColor = AppUtils.getColor2(R.color.color_e94747);

            helper.setText(R.id.pankouPrice, itemData.getTrade());
            helper.setText(R.id.pankouVolumn, NumberUtil.truncate(itemData.getVolume(), 0));
            helper.setTextColor(R.id.pankouPrice, buyPillarTextColor);

            // 设置深度条颜色
            helper.setBackgroundColor(R.id.depthPillarBG, buyPillarBGColor);
            // 设置深度条宽度
            ConstraintSet constraintSet = new ConstraintSet();
            // The new ConstraintSet holds only these three connections, and applyTo sets them on
            // the depthPillarBG view, pinning the bar to the parent's start edge. itemLayout must
            // be a ConstraintLayout or the cast throws.
            constraintSet.connect(helper.getView(R.id.depthPillarBG).getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(helper.getView(R.id.depthPillarBG).getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(helper.getView(R.id.depthPillarBG).getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.applyTo((ConstraintLayout) helper.getView(R.id.itemLayout));

            View pillarBGView = helper.getView(R.id.depthPillarBG);
            ViewGroup.LayoutParams lp = pillarBGView.getLayoutParams();
            int maxDepthWidth = 0;
            // Width is this local maxDepthWidth times the entry's percentage, cut to int and
            // capped at that maximum; a result of 0 or less hides the bar.
            int width = (int) Float.parseFloat(NumberUtil.multiply2(String.valueOf(maxDepthWidth), itemData.getPercentage()));
            if (width > maxDepthWidth)
                width = maxDepthWidth;
            lp.width = width;
            pillarBGView.setLayoutParams(lp);
            pillarBGView.setVisibility(width > 0 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * The constructor is protected and passes layout id 0 and no data, so only subclasses or code
     * in the same package can create the adapter.
     */
    protected DetailsPankouAdapter() {
        super(0, null);
    }

}
