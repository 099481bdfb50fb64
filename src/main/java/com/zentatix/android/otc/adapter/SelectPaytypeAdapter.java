/*
 * Binds a payment-method row in a selectable list. Only the first row shows the heading, which
 * reads as a buy or a sell payment depending on the item. Every row except the last shows a
 * divider. A selection indicator reflects each item's selected state and is hidden for "add" rows
 * and for methods with no merchant online, which show a support hint instead.
 */
package com.zentatix.android.otc.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.SelectPayTypeData;

import app.common.util.AppUtils;

import java.util.List;

public class SelectPaytypeAdapter extends BaseQuickAdapter {

    public SelectPaytypeAdapter(@Nullable List<SelectPayTypeData> data) {
        super(R.layout.listitem_otc_select_pay_type_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        SelectPayTypeData data = (SelectPayTypeData) item;

        boolean isBuyOrders = data.isBuyOrders();
        String title = isBuyOrders ? AppUtils.getString(R.string.otc_buy_payment) : AppUtils.getString(R.string.otc_sell_payment);

        holder.setText(R.id.itemtitleTV, title);
        holder.setText(R.id.itemNameTV, data.getName());
        holder.setImageRes(R.id.itemPayIcon, data.getDrawableId());
        holder.getView(R.id.itemSelectorTV).setSelected(data.isSelected());
        // Positions are compared with the current item count. With 3 items, rows 0 and 1 show a
        // divider and row 2 does not.
        holder.setVisible(R.id.itemDivider, holder.getAdapterPosition() != getItemCount() - 1);
        holder.setVisible(R.id.itemtitleTV, holder.getAdapterPosition() == 0);

        // 没有商家在线默认禁止选中
        holder.setVisible(R.id.itemSupportTV, data.isNoMerchantOnline());

        // The no-merchant case is checked first, so it hides the selector even for an add row.
        if (data.isNoMerchantOnline()) {
            holder.setVisible(R.id.itemSelectorTV, false);
        } else {
            // 添加按钮不显示
            holder.setVisible(R.id.itemSelectorTV, !data.isAddAction());
        }
    }
}
