/*
 * The withdraw screen's form of the memo check. onNext casts the answer to CheckData and writes
 * the scanned memo, or null, into the presenter's withdrawViewModel.memo.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * Publishes a scanned withdraw memo when it passed the check, otherwise null.
 */
public class WithdrawMemoCheckObserver extends BasePresenterObserver {
    public final WithdrawPresenter presenter;
    public final String memo;

    public WithdrawMemoCheckObserver(WithdrawPresenter presenter, String memo) {
        this.presenter = presenter;
        this.memo = memo;
    }

    @Override
    public void onNext(Object object) {
        CheckData data = (CheckData) object;
        WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
        // Null CheckData or isValid() false gives null, so a memo the server refused never reaches
        // memo's observers.
        String validMemo = data != null && data.isValid() ? memo : null;
        // The LiveData is created if the view model has none yet.
        if (viewModel.memo == null) {
            viewModel.memo = new MutableLiveData<>();
        }
        viewModel.memo.setValue(validMemo);
    }
}
