/*
 * Publishes the tapped market from the index switch dialog's list through
 * SwapIndexSwitchViewModel.switchData, then closes the dialog.
 */
package app.swap.details.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.launch.AppBootstrap;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.swap.dialog.SwapIndexSwitchDialog;
import com.zentatix.android.market.swap.vm.SwapIndexSwitchViewModel;

public final class ModelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwapIndexSwitchDialog dialog;

    public ModelItemClickListener(SwapIndexSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwapIndexSwitchDialog dialog = this.dialog;
        SwapIndexSwitchViewModel model = AppBootstrap.getViewModelProvider(dialog.getContext()).get(SwapIndexSwitchViewModel.class);
        MarketData item = (MarketData) adapter.getItem(position);
        // switchData is created on the first click if nothing has set it yet. Because LiveData
        // keeps its latest value, observers attached afterwards still receive the item.
        if (model.switchData == null) {
            model.switchData = new MutableLiveData<>();
        }
        // setValue must be called on the main thread, which holds for adapter click callbacks.
        model.switchData.setValue(item);
        dialog.dismiss();
    }
}
