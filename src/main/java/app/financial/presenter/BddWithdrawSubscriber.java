/*
 * Handles a successful withdraw response for a BddAccessPresenter: it shows the withdraw-success
 * toast and marks operationSuccess true on the view model, creating that LiveData first if it is
 * absent.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.financial.R;
import com.zentatix.android.financial.presenter.BddAccessPresenter;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class BddWithdrawSubscriber extends BasePresenterObserver<String> {
    public final BddAccessPresenter mBddAccessPresenter;

    public BddWithdrawSubscriber(BddAccessPresenter BddAccessPresenter) {
        this.mBddAccessPresenter = BddAccessPresenter;
    }

    @Override // io.reactivex.Observer
    public void onNext(String s) {

        AppUtils.showToast(AppUtils.getString(R.string.withdrawcoin_success));
        BddAccessViewModel viewModel = mBddAccessPresenter.viewModel;
        // Each success sets true again; LiveData still notifies its observers even when the value
        // is unchanged.
        if (viewModel.operationSuccess == null) {
            viewModel.operationSuccess = new MutableLiveData<>();
        }
        viewModel.operationSuccess.setValue(Boolean.valueOf(true));
    }
}
