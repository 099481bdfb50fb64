/*
 * Shows a symbol-switch dialog whose content the dialog itself does not build. It hands its view
 * to a SymbolSwitchBinder, and SymbolRepository.loadSymbols fills it, with the dialog acting as
 * the lifecycle context.
 */
package com.zentatix.android.derivatives.alvedor.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;

import f.d.a.context.LifecycleContext;
import alvedor.switcher.SymbolSwitchBinder;
import alvedor.symbol.SymbolRepository;

public class AlveDorSwitchDialog extends BaseDialog implements LifecycleContext {

    public View contentView;

    public RecyclerView switchList;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558620;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here because the binder wraps the view that was just created.
        SymbolRepository.getInstance().loadSymbols(this, new SymbolSwitchBinder(this, view));
    }

}
