/*
 * Opens the financial access dialogs on request. Each open method builds a dialog and fills its
 * argument Bundle. It then hands the dialog the caller's holder and shows it from the holder's
 * host context. Callers pass the holder as a plain Object, so a non-FragmentHolder, or a holder
 * whose host is null, makes the call return without showing anything.
 */
package com.zentatix.android.financial.service;

import android.content.Context;
import android.os.Bundle;

import com.zentatix.android.financial.api.i.IFinancialService;
import com.zentatix.android.financial.dialog.BddAccessDialog;
import com.zentatix.android.financial.dialog.VaultAccessDialog;
import com.zentatix.android.router.annotation.Router;

import app.widget.loading.FragmentHolder;

/**
 * The router resolves requests for this path to this implementation of IFinancialService.
 */
@Router(path = "/financial/service")
public class IFinancialServiceImpl implements IFinancialService {
    /**
     * Does nothing, so the open methods need no prior setup call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void openVaultAccess(Object loadingHelper, String assetName, int from) {
        // instanceof is false for null as well, so a null holder is ignored in the same way as a
        // wrong type.
        if (loadingHelper instanceof FragmentHolder) {
            VaultAccessDialog dialog = new VaultAccessDialog();
            // The Bundle is reused when the dialog's constructor already set one; otherwise a new
            // one is made so the puts below have somewhere to go.
            Bundle arguments = dialog.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("asset", assetName);
            arguments.putInt("from", from);
            // Arguments are set before the dialog is shown, because a fragment's arguments cannot
            // be replaced once it is added and its state is saved.
            dialog.setArguments(arguments);
            FragmentHolder holder = (FragmentHolder) loadingHelper;
            // The dialog keeps the holder as its loading helper; with no host there is no Context
            // to show it from, so the built dialog is dropped.
            if (holder != null && holder.host != null) {
                dialog.loadingHelper = holder;
                dialog.showDialog(holder.host.getContext());
            }
        }
    }

    @Override
    public void openBddAccess(Object loadingHelper, int from) {
        if (loadingHelper instanceof FragmentHolder) {
            BddAccessDialog dialog = new BddAccessDialog();
            Bundle arguments = dialog.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putInt("asset", from);
            dialog.setArguments(arguments);
            FragmentHolder holder = (FragmentHolder) loadingHelper;
            if (holder != null && holder.host != null) {
                dialog.loadingHelper = holder;
                dialog.showDialog(holder.host.getContext());
            }
        }
    }
}
