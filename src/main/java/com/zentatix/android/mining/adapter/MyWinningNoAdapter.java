/*
 * Binds the user's winning-number rows, writing each item's draw number into the row text. Every
 * item must be an IeoWinningNumberData for the cast to succeed.
 */
package com.zentatix.android.mining.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.mining.data.IeoWinningNumberData;

import java.util.List;

public class MyWinningNoAdapter extends BaseQuickAdapter {
    public MyWinningNoAdapter(@Nullable List<IeoWinningNumberData> data) {
        super(R.layout.listitem_my_winning_no, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        IeoWinningNumberData data = (IeoWinningNumberData) item;
        helper.getAdapterPosition();
        helper.setText(R.id.tvWinningNo, data.getDraw_no());
    }
}
