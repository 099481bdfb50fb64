package app.swap.item;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.swap.data.SwapAccountPositionData;

import app.adapter.provider.ItemProvider;
import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

/**
 * 持仓界面主列表项代理。同一币对仓位卡片。
 */
public class SwapAccountPositionItemDelegate extends ItemProvider<Object, BaseViewHolder> {

    /**
     * When true, the lock-position hint is never shown, whatever the volumes.
     */
    public boolean showHint;

    public SwapAccountPositionItemDelegate(boolean showHint) {
        this.showHint = showHint;
    }

    /**
     * Get layout ID.
     *
     * @return The layout ID to inflate as the item view.
     */
    @Override
    public int getItemLayoutId() {
        return 2131558791;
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
        return o instanceof SwapAccountPositionData;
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
        // The unit label comes from the underlying asset code, while unit is used only to format
        // the volume.
        final SwapAccountPositionData data = (SwapAccountPositionData) item;
        String baseAssetCode = data.getBase_asset_code();
        viewHolder.setText(2131363212, String.format("%1$s%2$s %3$s",
                data.getUnderlying_asset_code(), baseAssetCode,
                AppUtils.getString(2131822010)));
        // 单位
        final String unitStr = SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset_code());
        // 开多持仓
        String buyOpenVolume = data.getBuy_open_volume();
        // 单位
        String unit = data.getUnderlying_asset_unit();
        // Zero, negative or unparsable volumes all show "0", so the side never shows a blank or a
        // negative value.
        if (NumberUtil.isPositive(buyOpenVolume)) {
            // 显示数值
            viewHolder.setText(2131362847,
                    AppUtils.formatTwoArgString(SwapUiUtils.formatVolume(buyOpenVolume, unit), unitStr));
        } else {
            // 显示缺省
            viewHolder.setText(2131362847, AppUtils.formatTwoArgString("0", unitStr));
        }
        // 开空持仓
        String sellOpenVolume = data.getSell_open_volume();
        if (NumberUtil.isPositive(sellOpenVolume)) {
            // 显示数值
            viewHolder.setText(2131363473,
                    AppUtils.formatTwoArgString(SwapUiUtils.formatVolume(sellOpenVolume, unit), unitStr));
        } else {
            // 显示缺省
            viewHolder.setText(2131363473, AppUtils.formatTwoArgString("0", unitStr));
        }
        // 显示对锁的提示
        boolean showNet = NumberUtil.isPositive(NumberUtil.multiply(
                data.getBuy_open_volume(), data.getSell_open_volume())) && !showHint;
        if (showNet) {
            // The click listener is registered only while the hint is visible.
            viewHolder.setGone(2131362926, true);
            viewHolder.addOnClickListener(2131362926);
        } else {
            viewHolder.setGone(2131362926, false);
        }
        // Only the last card gets the background resource, and its divider is hidden so no line
        // appears below the final item.
        if (data.isLastData()) {
            viewHolder.setBackgroundRes(2131362723, 2131231409);
            // 隐藏分割线
            viewHolder.setGone(2131363208, false);
        } else {
            viewHolder.setBackgroundColor(2131362723, AppUtils.getColor2(2131099741));
            // 显示分割线
            viewHolder.setGone(2131363208, true);
        }
    }

}
