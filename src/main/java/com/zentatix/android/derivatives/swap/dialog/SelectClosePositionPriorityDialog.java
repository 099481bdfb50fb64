/*
 * Dialog listing the default close-position priorities, with the priority passed under
 * "java_object" drawn in the accent color and the rest in white. onViewCreated refills the
 * priority list, wires the close button and the row click handler, and installs an adapter that
 * renders each priority's text. Clicks are handled by listener classes that hold this dialog, and
 * listener is cleared on dismissal.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;

import f.d.a.context.LifecycleContext;
import app.swap.position.listener.ClosePriorityCloseListener;
import app.swap.position.listener.ClosePriorityItemClickListener;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectClosePositionPriorityDialog extends BaseDialog {
    public RecyclerView recyclerView;
    public View closeButton;
    /**
     * Cleared before the base dismissal runs.
     */
    public LifecycleContext listener;
    /**
     * Backing list shared with the adapter; it is refilled each time the view is created.
     */
    public List<ClosePositionPriority> priorities;
    public BaseQuickAdapter<ClosePositionPriority, BaseViewHolder> adapter;

    @Override
    public void dismissDialog2() {
        listener = null;
        super.dismissDialog2();
    }

    @Override
    public int getLayoutId(boolean measured) {
        return R.layout.dialog_select_close_position_priority;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is cleared before it is filled, so it does not grow if the view is created
        // again on the same instance.
        if (priorities == null) {
            priorities = new ArrayList<>();
        }
        priorities.clear();
        priorities.addAll(ClosePositionPriority.getDefaultPriority());
        // convert compares with ==, so a row is highlighted only when selected is the same
        // instance as that list item; a null or unmatched argument leaves every row white.
        ClosePositionPriority selected = (ClosePositionPriority)
                getArguments().getSerializable("java_object");

        // Views are found directly rather than through ButterKnife, so this dialog keeps no
        // Unbinder.
        recyclerView = view.findViewById(R.id._recyclerView);
        closeButton = view.findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new ClosePriorityCloseListener(this));
        BaseQuickAdapter<ClosePositionPriority, BaseViewHolder> adapter = new BaseQuickAdapter<ClosePositionPriority, BaseViewHolder>(R.layout.item_priority, priorities) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ClosePositionPriority item) {
                helper.setText(
                        R.id.priority_tv,
                        item.getText());
                helper.setTextColor(
                        R.id.priority_tv,
                        AppUtils.getColor2((item == selected) ? R.color.colorAccent : R.color.white));
            }
        };
        this.adapter = adapter;
        // Row clicks go to ClosePriorityItemClickListener with this dialog.
        adapter.onItemClickListener = new ClosePriorityItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }
}
