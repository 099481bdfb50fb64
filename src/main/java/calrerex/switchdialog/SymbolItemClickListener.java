/*
 * Publishes the tapped symbol to CalreRexViewModel's symbolData LiveData and then closes the
 * dialog.
 */
package calrerex.switchdialog;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexSwitchDialog;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;

import app.launch.AppBootstrap;

public class SymbolItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CalreRexSwitchDialog dialog;

    public SymbolItemClickListener(CalreRexSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looked up through a provider for the dialog's context, so it returns the view model
        // scoped to that context rather than a fresh one each tap.
        CalreRexViewModel portfolioViewModel = AppBootstrap.viewModelProviderForContext(dialog.getContext()).get(CalreRexViewModel.class);

        CalreRexSymbolData symbolData = (CalreRexSymbolData) adapter.data.get(position);

        // The LiveData is created lazily on first use; a newly created instance has no observers
        // yet, so that first setValue reaches no one until something observes it.
        if (portfolioViewModel.symbolData == null) {
            portfolioViewModel.symbolData = new MutableLiveData<>();
        }
        // setValue must run on the main thread; observers already attached are notified before
        // dismiss runs.
        portfolioViewModel.symbolData.setValue(symbolData);
        dialog.dismiss();
    }

}
