/*
 * Reacts to a successful vault save: it shows the save-success toast and sets the
 * VaultAccessViewModel's operationSuccess to true, creating the LiveData if it is still null.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.financial.R;
import com.zentatix.android.financial.presenter.VaultAccessPresenter;
import com.zentatix.android.financial.vm.VaultAccessViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class VaultSaveSubscriber extends BasePresenterObserver<String> {
    public final VaultAccessPresenter mVaultAccessPresenter;

    public VaultSaveSubscriber(VaultAccessPresenter VaultAccessPresenter) {
        this.mVaultAccessPresenter = VaultAccessPresenter;
    }

    @Override // io.reactivex.Observer
    public void onNext(String s) {

        AppUtils.showToast(AppUtils.getString(R.string.savecoin_success));
        VaultAccessViewModel viewModel = mVaultAccessPresenter.viewModel;
        if (viewModel.operationSuccess == null) {
            viewModel.operationSuccess = new MutableLiveData<>();
        }
        viewModel.operationSuccess.setValue(Boolean.valueOf(true));
    }
}
