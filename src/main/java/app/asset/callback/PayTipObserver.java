/*
 * Observer that keeps the latest AssetTipResult on the pay presenter and publishes it to the pay
 * view model's tipResult LiveData.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.presenter.PayPresenter;
import com.zentatix.android.asset.vm.PayViewModel;

import app.ui.mvp.BasePresenterObserver;

public class PayTipObserver extends BasePresenterObserver {

    public final PayPresenter presenter;

    public PayTipObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetTipResult tipResult = (AssetTipResult) data;
        // A null result changes neither the presenter's stored tip nor the LiveData, so the
        // previous tip stays in place.
        if (tipResult != null) {
            presenter.assetTipResult = tipResult;
            PayViewModel payViewModel = presenter.payViewModel;
            if (payViewModel.tipResult == null) {
                payViewModel.tipResult = new MutableLiveData<>();
            }
            payViewModel.tipResult.setValue(tipResult);
        }
    }
}
