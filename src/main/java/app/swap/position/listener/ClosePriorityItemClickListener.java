/*
 * Records the priority row the user picks as the value of SwapViewModel.closePriority and then
 * dismisses the selection dialog.
 */
package app.swap.position.listener;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.dialog.SelectClosePositionPriorityDialog;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import app.launch.AppBootstrap;

public final class ClosePriorityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectClosePositionPriorityDialog dialog;

    public ClosePriorityItemClickListener(SelectClosePositionPriorityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClosePositionPriority item = (ClosePositionPriority) adapter.getItem(position);
        // The view model comes from the provider for the dialog's listener, so observers scoped to
        // that listener see the choice.
        SwapViewModel model = AppBootstrap.providerOf(dialog.listener).get(SwapViewModel.class);
        // The LiveData is created lazily on first use, so setValue below never runs on a null
        // field.
        if (model.closePriority == null) {
            model.closePriority = new MutableLiveData<>();
        }
        model.closePriority.setValue(item);
        dialog.dismissDialog2();
    }
}
