/*
 * Publishes the tapped precision item through a DepthPrecisionViewModel obtained from the dialog's
 * host, then detaches the host and closes the dialog.
 */
package app.trade.pairdialog;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.common.main.lifecycle.ViewModelHelper;
import f.d.a.context.LifecycleContext;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;
import com.zentatix.android.spot.vm.DepthPrecisionViewModel;

/**
 * Click listener for selecting decimal places.
 */
public final class DecimalItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ChooseDecimalPlacesDialog dialog;

    public DecimalItemClickListener(ChooseDecimalPlacesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LifecycleContext lifecycleContext = dialog.host;
        // With no host, nothing is published, but the dialog still closes.
        if (lifecycleContext != null) {
            // Publish the chosen precision through the shared view model
            DepthPrecisionViewModel model = ViewModelHelper.getProvider(lifecycleContext).get(DepthPrecisionViewModel.class);
            KeepDecimalData data = dialog.decimalItems.get(position);
            // keepDecimal is created on the first selection if the model has none yet. setValue
            // needs the main thread, which is where click callbacks run.
            if (model.keepDecimal == null) {
                model.keepDecimal = new MutableLiveData<>();
            }
            model.keepDecimal.setValue(data);
        }
        // Once host is cleared, a later tap on this same dialog instance publishes nothing unless
        // a host is set again.
        dialog.host = null;
        dialog.dismiss();
    }
}
