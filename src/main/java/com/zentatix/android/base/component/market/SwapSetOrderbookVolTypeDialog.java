/*
 * Lets the user choose how order book volume is shown, grand total (type 0) or quantity (type 1).
 * newInstance stores the current type in the arguments, and onViewCreated rebuilds the two options
 * and highlights the matching one. Clicks on the close button and on the items go to
 * VolTypeClickListener and VolTypeItemClickListener, each constructed with this dialog.
 * selectionListener is cleared on both dismissal paths, so the dialog stops referencing the
 * caller's callback once it closes.
 */
package com.zentatix.android.base.component.market;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.ui.market.volume.VolTypeClickListener;
import app.ui.market.volume.VolTypeItemClickListener;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SwapSetOrderbookVolTypeDialog extends BaseDialog {

    public View closeButton;
    public RecyclerView volTypeList;
    /**
     * Nulled on dismissal, so it has to be assigned again each time the dialog is shown.
     */
    public Consumer<Integer> selectionListener;
    public BaseQuickAdapter<VolTypeItem, BaseViewHolder> adapter;
    public List<VolTypeItem> items;

    /**
     * A non-static inner class, so each item holds a reference to its dialog; type matches the
     * values stored under the "type" argument.
     */
    public class VolTypeItem {
        public String label;
        public int type;
        public boolean selected;

        public VolTypeItem(String label, int type, boolean selected) {
            this.label = label;
            this.type = type;
            this.selected = selected;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // Cleared first because onViewCreated runs again whenever the view is recreated, which
        // would otherwise add the two options twice.
        this.items.clear();
        Bundle arguments = this.getArguments();
        // 0: 累计, 1: 数量
        int currentSelectedType = 0;
        if (arguments != null) {
            // A missing "type" key falls back to 0, so grand total is selected by default.
            currentSelectedType = this.getArguments().getInt("type", 0);
        }
        this.items.add(new VolTypeItem(AppUtils.getString(R.string.grand_total), 0,
                currentSelectedType == 0));
        this.items.add(new VolTypeItem(AppUtils.getString(R.string.quantity_title), 1,
                currentSelectedType == 1));
        this.volTypeList = view.findViewById(R.id.recyclerView);
        this.closeButton = view.findViewById(R.id.dialogCloseIV);

        this.closeButton.setOnClickListener(new VolTypeClickListener(this));
        // The adapter is built on this.items; the selected item draws in the highlight color and
        // the other in the default text color.
        this.adapter = new BaseQuickAdapter<VolTypeItem, BaseViewHolder>(R.layout.listitem_dialog_orderbook_vol_type_layout, this.items) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, VolTypeItem item) {
                baseViewHolder.setText(R.id.itemContentTV, item.label);
                int textColor = item.selected ? AppUtils.getColor2(R.color.color_1665e3) : AppUtils.getColor2(R.color.color_101215);
                baseViewHolder.setTextColor(R.id.itemContentTV, textColor);
            }
        };

        this.adapter.onItemClickListener = new VolTypeItemClickListener(this);
        this.volTypeList.setAdapter(this.adapter);
    }

    public static SwapSetOrderbookVolTypeDialog newInstance(int type) {
        SwapSetOrderbookVolTypeDialog instance = new SwapSetOrderbookVolTypeDialog();
        // A newly created fragment has no arguments yet, so a new Bundle is made.
        Bundle bundle = instance.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId(boolean isLandscape) {
        return R.layout.dialog_select_orderbook_vol_type_layout;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        this.selectionListener = null;
    }

    @Override
    public void dismissDialog2() {
        super.dismissDialog2();
        // Mirrors onDismiss so that closing through this route also drops the callback.
        this.selectionListener = null;
    }
}
