/*
 * Symbol-switch dialog. It builds a vertical list, then asks SymbolManager to load symbols,
 * passing itself as the LifecycleContext and a SwitchSymbolCallback bound to this dialog to
 * receive the result. The close icon dismisses it.
 */
package com.zentatix.android.derivatives.calrerex.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexDialogAdapter;

import calrerex.switchdialog.SwitchSymbolCallback;
import calrerex.symbol.SymbolManager;
import f.d.a.context.LifecycleContext;

public class CalreRexSwitchDialog extends BaseDialog implements View.OnClickListener, LifecycleContext {

    public ImageView closeView;
    public RecyclerView recyclerView;
    public CalreRexDialogAdapter dialogAdapter;

    @Override
    public int getLayoutId(boolean isLightStatusBar) {
        return R.layout.dialog_bf_switch;
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeView = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycler_view);
        // A LinearLayoutManager built from a context lays the items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        closeView.setOnClickListener(this);
        // Runs after recyclerView and its layout manager are set, because the callback holds this
        // dialog and may reach the list when the symbols arrive.
        SymbolManager.getInstance().loadSymbols(this, new SwitchSymbolCallback(this), true);
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
