/*
 * Saves the picked volume unit (row 0 or 1) on the account, then publishes the row index through
 * SwapVolumeUnitViewModel and closes the picker.
 */
package app.swap.position.listener;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.dialog.SelectVolUnitDialog;
import com.zentatix.android.derivatives.swap.vm.SwapVolumeUnitViewModel;

import app.account.manager.AccountManager;
import app.launch.AppBootstrap;

public final class VolUnitItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectVolUnitDialog dialog;

    public VolUnitItemClickListener(SelectVolUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows other than 0 and 1 leave the account setting unchanged, but their index is still
        // published below.
        if (position == 0) {
            AccountManager.getInstance().setSwapVolumeUnitType(0);
        } else if (position == 1) {
            AccountManager.getInstance().setSwapVolumeUnitType(1);
        }
        // The view model is looked up from the dialog's context, so screens sharing that context
        // observe the same LiveData.
        SwapVolumeUnitViewModel model = AppBootstrap.providerForContext(dialog.getContext())
                .get(SwapVolumeUnitViewModel.class);
        if (model.volumeUnit == null) {
            model.volumeUnit = new MutableLiveData<>();
        }
        model.volumeUnit.setValue(position);
        dialog.dismiss();
    }
}
