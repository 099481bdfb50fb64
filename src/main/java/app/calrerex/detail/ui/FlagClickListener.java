/*
 * Attached in initViews as the filter view's pending-order callback. Each call sets the flag live
 * data of the shared CalreRexViewModel to true for its observers.
 */
package app.calrerex.detail.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.launch.AppBootstrap;

import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;

public final class FlagClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public FlagClickListener(CalreRexDetailHolder holder) {
        this.presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        CalreRexViewModel model = AppBootstrap.getViewModelProvider(presenter.pageState).get(CalreRexViewModel.class);
        // The live data is created on the first click if the model has none yet.
        if (model.flag == null) {
            model.flag = new MutableLiveData<>();
        }
        model.flag.setValue(Boolean.TRUE);
    }
}
