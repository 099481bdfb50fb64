/*
 * Receives withdraw tips, keeps them on the withdraw presenter and publishes them through its view
 * model. A null result is dropped, so earlier tips stay in place.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

public class AssetTipObserver extends BasePresenterObserver {
    public final WithdrawPresenter presenter;

    public AssetTipObserver(WithdrawPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        AssetTipResult tips = (AssetTipResult) object;
        if(tips == null) {
            return;
        }
        // Stored before the LiveData update, so the presenter already holds the new tips when
        // observers react.
        presenter.assetTipResult = tips;
        WithdrawViewModel model = presenter.withdrawViewModel;
        if(model.tipResult == null) {
            model.tipResult = new MutableLiveData<>();
        }
        model.tipResult.setValue(tips);
    }
}
