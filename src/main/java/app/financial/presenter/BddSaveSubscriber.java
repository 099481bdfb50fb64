/*
 * Handles a successful save response for a BddAccessPresenter: it shows the save-success toast and
 * sets the view model's operationSuccess to true, creating that LiveData if it is missing.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.financial.R;
import com.zentatix.android.financial.presenter.BddAccessPresenter;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class BddSaveSubscriber extends BasePresenterObserver<String> {
    public final BddAccessPresenter mBddAccessPresenter;

    public BddSaveSubscriber(BddAccessPresenter transferOutPresenter) {
        this.mBddAccessPresenter = transferOutPresenter;
    }

    @Override // io.reactivex.Observer
    public void onNext(String s) {

        AppUtils.showToast(AppUtils.getString(R.string.savecoin_success));
        BddAccessViewModel viewModel = mBddAccessPresenter.viewModel;
        if (viewModel.operationSuccess == null) {
            viewModel.operationSuccess = new MutableLiveData<>();
        }
        viewModel.operationSuccess.setValue(Boolean.valueOf(true));
    }
}
