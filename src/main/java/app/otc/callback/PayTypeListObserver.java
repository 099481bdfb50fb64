/*
 * Publishes the fetched list of payment types into the pay type view model for the payment method
 * setup screen.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.presenter.SetupPaymentMethodPresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import java.util.List;

public class PayTypeListObserver extends BasePresenterObserver {

    public final SetupPaymentMethodPresenter presenter;

    public PayTypeListObserver(SetupPaymentMethodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        List payTypes = (List) data;
        // Only a null list is skipped; an empty list is still published and replaces the earlier
        // types. The LiveData is created on first use.
        if (null != payTypes) {
            PayTypeViewModel payTypeViewModel = presenter.payTypeViewModel;
            if (payTypeViewModel.payTypesLiveData == null) {
                payTypeViewModel.payTypesLiveData = new MutableLiveData<>();
            }
            payTypeViewModel.payTypesLiveData.setValue(payTypes);
        }

    }
}
