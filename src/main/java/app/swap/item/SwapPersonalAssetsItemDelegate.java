package app.swap.item;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;

import app.adapter.provider.ItemProvider;
import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

/**
 * 个人资产项代理
 */
public class SwapPersonalAssetsItemDelegate extends ItemProvider<Object, BaseViewHolder> {

    /** 是否隐藏仓位详情及按钮 */
    public boolean hideDetail;

    public SwapPersonalAssetsItemDelegate(boolean hideDetail) {
        this.hideDetail = hideDetail;
    }

    /**
     * Get layout ID.
     *
     * @return The layout ID to inflate as the item view.
     */
    @Override
    public int getItemLayoutId() {
        return 2131558802;
    }

    /**
     * Tell whether the item match this provider.
     *
     * @param o                The item data.
     * @param adapterItemIndex The index of the item data set.
     * @return The state whether the item match this provider.
     */
    @Override
    public boolean matchesItem(Object o, int adapterItemIndex) {
        return o instanceof SwapPersonalAssetsData;
    }

    /**
     * 填充视图。
     *
     * @param viewHolder       {@link BaseViewHolder}
     * @param item             数据
     * @param adapterItemIndex 相对 adapter 的位置
     */
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Object item, int adapterItemIndex) {
        final SwapPersonalAssetsData data = (SwapPersonalAssetsData) item;
        // 估值
        viewHolder.setText(2131361967,
                AppUtils.formatTwoArgString(data.getAccount_equity(), "USDT"));
        // 盈亏
        viewHolder.setText(2131362369,
                AppUtils.formatTwoArgString(NumberUtil.formatDecimal(data.getOpen_profit(), 6, true),
                        "USDT"));
        // 仓位详情
        boolean hideBtn = SwapUiUtils.isBetaOpen() || hideDetail;
        if (hideBtn) {
            viewHolder.setGone(2131362494, false);
        } else {
            viewHolder.setGone(2131362494, true);
            viewHolder.addOnClickListener(2131362494);
        }
        // This click listener is registered on every bind, regardless of hideBtn.
        viewHolder.addOnClickListener(2131362370);
    }

}
