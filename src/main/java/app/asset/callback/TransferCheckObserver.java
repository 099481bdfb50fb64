/*
 * Observer that handles the result of the transfer account check. An invalid result shows the
 * toast asking for a correct account or address, and nothing else happens. A valid result fills
 * the presenter's withdrawParams from the constructor values and sets a CheckResult on the
 * withdraw view model, built from the condition's auth and those params.
 */
package app.asset.callback;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.data.CheckResult;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

// Checks the transfer account; when valid, hands the transfer parameters on
public class TransferCheckObserver extends BasePresenterObserver {

    public final InternalTransferPresenter presenter;

    public final String account;
    public final String address;

    public TransferCheckObserver(InternalTransferPresenter presenter, IViewModel viewModel, int state, String account, String address) {
        super(viewModel, state);
        this.presenter = presenter;
        this.account = account;
        this.address = address;
    }


    @Override
    public void onNext(Object data) {
        CheckData checkData = (CheckData) data;
        // checkData is used without a null check here, unlike in the address observers.
        boolean valid = checkData.isValid();
        if (!valid) {
            AppUtils.showToast(AppUtils.getString(R.string.input_right_transfer_account_address_hint));
        }
        if (valid) {
            presenter.withdrawParams.setAccount(account);
            presenter.withdrawParams.setAmount(address);
            // withdrawCondition is filled by WithdrawConditionObserver. While it is still null,
            // the CheckResult is built with a null auth rather than failing.
            presenter.withdrawViewModel.setCheckResult(new CheckResult(presenter.withdrawCondition != null ? presenter.withdrawCondition.getAuth() : null, presenter.withdrawParams));
        }
    }
}
