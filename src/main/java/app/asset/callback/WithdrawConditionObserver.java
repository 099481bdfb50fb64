/*
 * Observer that stores each withdraw condition on the internal transfer presenter and publishes it
 * to the withdraw view model's conditionData LiveData, creating that LiveData if needed.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

public class WithdrawConditionObserver extends BasePresenterObserver {

    public final InternalTransferPresenter presenter;

    public WithdrawConditionObserver(InternalTransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        WithdrawConditionData conditionData = (WithdrawConditionData) data;
        // TransferCheckObserver reads this stored value for its auth. It is assigned without a
        // null check, so a null condition replaces any earlier one.
        presenter.withdrawCondition = conditionData;
        WithdrawViewModel withdrawViewModel = presenter.withdrawViewModel;
        if (withdrawViewModel.conditionData == null) {
            withdrawViewModel.conditionData = new MutableLiveData<>();
        }
        withdrawViewModel.conditionData.setValue(conditionData);
    }
}
