package app.swap.item;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.bumptech.glide.Glide;

import app.adapter.provider.ItemProvider;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

/**
 * 币种余额项代理
 */
public class SwapAssetBalanceItemDelegate extends ItemProvider<Object, BaseViewHolder> {

    /**
     * Get layout ID.
     *
     * @return The layout ID to inflate as the item view.
     */
    @Override
    public int getItemLayoutId() {
        return 2131558801;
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
        return o instanceof SwapAssetBalanceData;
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
        final SwapAssetBalanceData data = (SwapAssetBalanceData) item;
        // 币种图标
        Glide.with(viewHolder.getContext())
                .load(data.getAsset_icon())
                .into((ImageView) viewHolder.getView(2131362721));
        // 币种代码
        viewHolder.setText(2131362691, data.getAsset_code());
        // 可用资金
        String available = data.getAvailable();
        // Zero, negative or unparsable balances show "0" instead of the raw string.
        viewHolder.setText(2131361971,
                NumberUtil.isPositive(available) ? available : "0");
        // 冻结资金
        String frozen = data.getFrozen();
        // Frozen funds use the same rule: non-positive or invalid values show as "0".
        viewHolder.setText(2131362485,
                NumberUtil.isPositive(frozen) ? frozen : "0");
        // 持仓保证金（持仓中）
        String positionMargin = data.getPosition_margin();
        // Position margin uses the same rule: non-positive or invalid values show as "0".
        viewHolder.setText(2131362923,
                NumberUtil.isPositive(positionMargin) ? positionMargin : "0");
        // Only the last row gets the background resource and hides its divider; every other row
        // uses the background colour and shows the divider.
        if (data.isLastData()) {
            viewHolder.setBackgroundRes(2131362723, 2131231409);
            // 隐藏分割线
            viewHolder.setGone(2131362715, false);
        } else {
            viewHolder.setBackgroundColor(2131362723, AppUtils.getColor2(2131099741));
            // 显示分割线
            viewHolder.setGone(2131362715, true);
        }
    }

}
