/*
 * List adapter whose rows each show a SwapOPTData item. Binding is delegated entirely to the
 * SwapPositionMarginItemLayout found at R.id.container in the swap_view_withdrawal_margin_item
 * layout.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.view.SwapPositionMarginItemLayout;

import java.util.List;

public class DialogMarginWithdrawalAdapter extends BaseQuickAdapter{
    /**
     * The data argument is not forwarded; super always receives null.
     */
    public DialogMarginWithdrawalAdapter(@Nullable List<SwapOPTData> data) {
        super(R.layout.swap_view_withdrawal_margin_item,null);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // The cast requires every item to be a SwapOPTData; any other type throws
        // ClassCastException.
        SwapOPTData  data= (SwapOPTData) item;
        SwapPositionMarginItemLayout marginItemLayout=(SwapPositionMarginItemLayout) helper.getView(R.id.container);
        marginItemLayout.bindData(data);
    }
}
