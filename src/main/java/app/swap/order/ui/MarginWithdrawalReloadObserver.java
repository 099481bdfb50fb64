/*
 * Handles a first-page result for the margin withdrawal list. It passes false to showItems, where
 * the load-more observer passes true, and then records the page info on the presenter.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapOPTResult;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class MarginWithdrawalReloadObserver extends BasePresenterObserver {

    public final MarginWithdrawalDialogPresenter presenter;


    public MarginWithdrawalReloadObserver(MarginWithdrawalDialogPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object object) {
        SwapOPTResult data = (SwapOPTResult) object;
        if (data != null && AppUtils.isListNotEmpty(data.getItems())) {
            List<SwapOPTData> items = data.getItems();
            presenter.view.showItems(items, false);
            // With a previous marker only loading is set. Otherwise both loading and refreshing
            // are set to true.
            if (data.getPage() != null && !data.getPage().isPrevNull())
                presenter.view.setLoading(true);
            else {
                presenter.view.setLoading(true);
                presenter.view.setRefreshing(true);
            }
        } else {
            // A null or empty result still calls showItems, with a null list.
            presenter.view.showItems(null, false);
        }
        // Null data keeps the previous page info.
        presenter.pageInfo = data != null ? data.getPage() : presenter.pageInfo;
    }

}
