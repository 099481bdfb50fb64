package app.swap.item;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapMixedMarginSwitchItemData;

import app.adapter.provider.ItemProvider;

/**
 * 合约页面混合保证金开关项代理
 */
public class SwapMixedMarginSwitchItemDelegate
        extends ItemProvider<Object, BaseViewHolder> {

    /** 为 true 时隐藏分割线且开关不响应点击 */
    public boolean showFooter;

    public SwapMixedMarginSwitchItemDelegate(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * Get layout ID.
     *
     * @return The layout ID to inflate as the item view.
     */
    @Override
    public int getItemLayoutId() {
        return 2131558763;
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
        return o instanceof SwapMixedMarginSwitchItemData;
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
        SwapMixedMarginSwitchItemData data = (SwapMixedMarginSwitchItemData) item;
        // The selected state mirrors whether mixed margin is on.
        viewHolder.getView(2131362925).setSelected(data.isOpenMixedMargin());
        final boolean requesting = data.isRequesting();
        // During a request the switch is replaced by the loading view, so it cannot be tapped
        // twice.
        viewHolder.setGone(2131362925, !requesting);
        viewHolder.setGone(2131363357, requesting);
        // 显示分割线
        viewHolder.setGone(2131362702, !showFooter);
        // With showFooter set, the switch registers no click listener and toggling is disabled.
        if (!showFooter) {
            viewHolder.addOnClickListener(2131362925);
        }
    }

}
