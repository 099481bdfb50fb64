/*
 * Opens a one-click notice dialog for open-position orders. When the list is limited to the
 * current contract, the contract name of the parent trading screen is passed under the key
 * "asset". The dialog's confirm listener is an OrderRequestConsumer built from the same fragment.
 * The fragment's presenter must be non-null, since its currentContractOnly flag is read without a
 * check.
 */
package app.swap.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentatix.android.derivatives.swap.dialog.SwapOpenPositionOneClickNoticeDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import f.d.a.context.LifecycleContext;

public final class OpenPositionOneClickListener implements View.OnClickListener {
    public final SwapOpenPositionsOrderFragment fragment;

    public OpenPositionOneClickListener(SwapOpenPositionsOrderFragment swapOpenPositionsOrderFragment) {
        this.fragment = swapOpenPositionsOrderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwapOpenPositionsOrderFragment swapOpenPositionsOrderFragment = this.fragment;
        SwapOpenPositionsOrderPresenter swapOpenPositionsOrderPresenter = swapOpenPositionsOrderFragment.presenter;
        LifecycleContext baseView;
        Fragment orderFragment;
        String contractName;
        // The name is taken only when currentContractOnly is set, the view exists and the parent is a
        // SwapTradingFragment. Otherwise "asset" is stored as null.
        if (swapOpenPositionsOrderPresenter.currentContractOnly && (baseView = swapOpenPositionsOrderPresenter.getView()) != null
                && (orderFragment = (SwapOpenPositionsOrderFragment) baseView).getParentFragment() instanceof SwapTradingFragment) {
            contractName = ((SwapTradingFragment) orderFragment.getParentFragment()).presenter.marketInfo.getName();
        } else {
            contractName = null;
        }
        SwapOpenPositionOneClickNoticeDialog swapOpenPositionOneClickNoticeDialog = new SwapOpenPositionOneClickNoticeDialog();
        // Existing arguments are kept and extended; a new Bundle is made only when none are set,
        // and putString stores null when no name was found.
        Bundle arguments = swapOpenPositionOneClickNoticeDialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("asset", contractName);
        swapOpenPositionOneClickNoticeDialog.setArguments(arguments);
        Context context = swapOpenPositionsOrderFragment.getContext();
        OrderRequestConsumer confirmListener = new OrderRequestConsumer(swapOpenPositionsOrderFragment);
        swapOpenPositionOneClickNoticeDialog.showDialog(context);
        // The listener is assigned after showDialog has been called, so anything the dialog does
        // during that call runs before it is set.
        swapOpenPositionOneClickNoticeDialog.onConfirmListener = confirmListener;
    }
}
