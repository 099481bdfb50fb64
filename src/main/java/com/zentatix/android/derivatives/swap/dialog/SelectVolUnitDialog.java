/*
 * Builds two rows: the contract unit label and the asset passed in the arguments. The row whose
 * position equals the saved swap_vol_type from the account's app config is drawn in orange, and
 * the other in the price colour. Picks and closing go to listeners that hold this dialog.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.swap.position.listener.VolUnitCloseListener;
import app.swap.position.listener.VolUnitItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the unit swap volumes are typed and shown in: contracts (row 0) or the underlying asset
 * of the contract passed as "asset" (row 1). The current unit is marked.
 */
public class SelectVolUnitDialog extends BaseDialog {

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.swap_dialog_select_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or no "asset", the asset is null and row 1 shows an empty text.
        String asset = getArguments() != null ? getArguments().getString("asset") : null;
        ((TextView) view.findViewById(R.id.select_list_title)).setText(R.string.swap_select_vol_unit_title);
        view.findViewById(R.id.close_dialog).setOnClickListener(new VolUnitCloseListener(this));

        List<String> units = new ArrayList<>();
        units.add(AppUtils.getString(R.string.base));
        // An empty string is used for a null asset, so row 1 always exists and the positions stay
        // 0 and 1.
        units.add(asset == null ? "" : asset);
        // The saved type is read once, when the view is created. If it is 1, row 1 is orange and
        // row 0 is not; a value outside 0 and 1 marks no row.
        final int selected = AccountManager.getInstance().getAppConfig().getSwap_vol_type();
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.swap_item_select_text, units) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.select_item_tv, item);
                // Each row's colour is chosen by comparing its adapter position with the saved
                // type.
                helper.setTextColor(R.id.select_item_tv, AppUtils.getColor2(
                        helper.getAdapterPosition() == selected ? R.color.btn_txt_orange_color : R.color.price_color));
            }
        };
        // The click listener gets this dialog, so it can store the picked unit and close.
        adapter.onItemClickListener = new VolUnitItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.select_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
