/*
 * Receives the server's CheckData for a memo scanned on the internal transfer screen. It writes
 * either the memo given at construction or null into the presenter's withdrawViewModel.memo.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * Publishes a scanned transfer memo when the server accepted it, otherwise null.
 */
public class TransferMemoObserver extends BasePresenterObserver {

    public final InternalTransferPresenter presenter;

    public final String memo;

    public TransferMemoObserver(InternalTransferPresenter presenter, String memo) {
        this.presenter = presenter;
        this.memo = memo;
    }

    @Override
    public void onNext(Object data) {
        CheckData checkData = (CheckData) data;
        WithdrawViewModel withdrawViewModel = presenter.withdrawViewModel;
        // A null answer counts as rejected, the same as isValid() false. Observers then get null
        // instead of the scanned memo.
        String validMemo = checkData != null && checkData.isValid() ? memo : null;
        // The LiveData is created on first use, so the value is not lost when the view model has
        // none yet.
        if (withdrawViewModel.memo == null) {
            withdrawViewModel.memo = new MutableLiveData<>();
        }
        withdrawViewModel.memo.setValue(validMemo);
    }
}
