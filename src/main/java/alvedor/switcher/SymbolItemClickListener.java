/*
 * Handles a tap on a row of the symbol switch list. The tapped AlveDorSymbolData is published on
 * MPTradingPairSwitchViewModel.switchSymbol, and then the dialog is dismissed.
 */
package alvedor.switcher;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;
import com.zentatix.android.derivatives.alvedor.vm.MPTradingPairSwitchViewModel;

import app.launch.AppBootstrap;

public final class SymbolItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AlveDorSwitchDialog dialog;

    public SymbolItemClickListener(AlveDorSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlveDorSwitchDialog dialog = this.dialog;
        MPTradingPairSwitchViewModel model = AppBootstrap.getViewModelProvider(dialog.getContext()).get(MPTradingPairSwitchViewModel.class);
        AlveDorSymbolData item = (AlveDorSymbolData) adapter.getItem(position);
        if (model.switchSymbol == null) {
            model.switchSymbol = new MutableLiveData<>();
        }
        // The selection is set before dismiss is called. switchSymbol is created here if nothing
        // has created it yet, so the value is never lost to a null field.
        model.switchSymbol.setValue(item);
        dialog.dismiss();
    }
}
