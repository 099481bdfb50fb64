/*
 * Publishes the income table rows from a result on the mining view model's incomeItems LiveData,
 * creating that LiveData first when it is unset.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.data.IncomeTableItemData;
import com.zentatix.android.mining.data.IncomeTableResult;
import com.zentatix.android.mining.presenter.IncomeTablePresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import java.util.List;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取收益明细表订阅器
 */
public class IncomeTableSubscriber extends BasePresenterObserver {

    public final IncomeTablePresenter presenter;

    public IncomeTableSubscriber(IncomeTablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        IncomeTableResult incomeTableResult = (IncomeTableResult) data;
        // A null result publishes nothing, but a null or empty list inside a non-null result is
        // still passed to setValue.
        if (incomeTableResult != null) {
            MiningViewModel miningViewModel = presenter.miningViewModel;
            List<IncomeTableItemData> lists = incomeTableResult.getLists();
            // Creating the LiveData here avoids a null dereference while the field is unset;
            // setValue must be called on the main thread.
            if (miningViewModel.incomeItems == null) {
                miningViewModel.incomeItems = new MutableLiveData<>();
            }
            miningViewModel.incomeItems.setValue(lists);
        }
    }
}
