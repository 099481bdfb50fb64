/*
 * Handles a tap on a row's delete control in the recharge address manager list by showing a
 * cancelable DeleteAddressDialog over the manager activity. The row's position and that activity
 * are packed into a DeleteAddressListener, which becomes the dialog's callback.
 */
package app.asset.addressmanage;

import android.view.View;

import app.asset.coinselect.DeleteAddressListener;
import app.asset.coinselect.RechargeAddressListener;

import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.adapter.RechargeAddressManagerAdapter;
import com.zentatix.android.asset.view.DeleteAddressDialog;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

// 处理删除事件
public class DeleteAddressClickListener implements View.OnClickListener {
    public final RechargeAddressManagerAdapter adapter;
    public final BaseViewHolder holder;

    public DeleteAddressClickListener(RechargeAddressManagerAdapter _adapter, BaseViewHolder _holder) {
        adapter = _adapter;
        holder = _holder;
    }

    @Override
    public void onClick(View view) {
        // 1. 弹出确认框
        RechargeAddressManagerAdapter.AddressActionListener listener = adapter.listener;
        // The position is read at click time rather than bind time, so it follows rows that moved
        // after binding.
        int adapterPosition = holder.getAdapterPosition();
        // Assumes the adapter's listener is a RechargeAddressListener; any other implementation
        // throws ClassCastException here.
        RechargeAddressManagerActivity activity = ((RechargeAddressListener) listener).activity;
        DeleteAddressDialog dialog = new DeleteAddressDialog();
        dialog.setCancelable(true);
        DeleteAddressListener deleteListener = new DeleteAddressListener(activity, adapterPosition);
        dialog.showDialog(activity);
        dialog.callback = deleteListener;
    }
}
