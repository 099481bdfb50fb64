/*
 * Handles a check result on the withdraw page. When the returned check data is non-null and valid,
 * the text given at construction is published to the withdraw view model's memo LiveData;
 * otherwise null is published. The LiveData is created on first use.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

public class WithdrawAddressCheckObserver extends BasePresenterObserver {
    public final WithdrawPresenter presenter;
    public final String address;
    public WithdrawAddressCheckObserver(WithdrawPresenter presenter, String address) {
        super();
        this.presenter = presenter;
        this.address = address;
    }


    @Override
    public void onNext(Object object) {
        CheckData data = (CheckData) object;
        WithdrawViewModel model = presenter.withdrawViewModel;
        String addr = null;
        if(data != null && data.isValid()) {
           addr = address;
        }
        if(model.memo == null) {
            model.memo = new MutableLiveData<>();
        }
        model.memo.setValue(addr);
    }
}
