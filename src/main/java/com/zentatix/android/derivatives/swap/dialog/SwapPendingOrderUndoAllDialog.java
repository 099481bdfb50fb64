/*
 * Shows a confirmation dialog whose close, cancel and confirm views all dismiss it. Only the
 * confirm view also hands the stored callback to UndoAllAccepter.INSTANCE, and only when a
 * callback has been set. Dismissing always clears the callback, so it cannot be used after the
 * dialog closes.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

import app.swap.position.listener.UndoAllAccepter;

import java.util.Optional;
import java.util.function.Consumer;

public class SwapPendingOrderUndoAllDialog extends BaseDialog implements View.OnClickListener {
    public static final int  DEFAULT_CODE      = 0;
    /**
     * Set by the opener before the dialog is shown. It stays null if never set, and
     * dismissDialog() resets it to null.
     */
    public Consumer<Integer> callback;


    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogAnim;
    }

    @Override
    public int getLayoutId(boolean b) {
        return R.layout.swap_dialog_position_pending_order_undo_all;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Drops the callback reference once the dialog is dismissed.
        callback = null;
    }

    @Override
    public void onClick(View v) {
        // The accepter must run before dismissDialog() below, because dismissing sets callback to
        // null.
        if (v.getId() == R.id.confirm_text) {
            Optional.ofNullable(callback)
                    .ifPresent(UndoAllAccepter.INSTANCE);
        }
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageView close_view = view.findViewById(R.id.close_view);
        final TextView cancel_text = view.findViewById(R.id.cancel_text);
        final TextView confirm_text = view.findViewById(R.id.confirm_text);

        // All three views share this class as their listener, and onClick tells them apart by id.
        cancel_text.setOnClickListener(this);
        confirm_text.setOnClickListener(this);
        close_view.setOnClickListener(this);
    }

}
