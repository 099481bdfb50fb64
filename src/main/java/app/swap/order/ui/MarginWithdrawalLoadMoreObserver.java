/*
 * Handles a next-page result for the margin withdrawal list. Non-empty items go to showItems with
 * true as the second argument, and the page info decides between the loading and refreshing
 * states. The page info is then stored on the presenter for the next request.
 */
package app.swap.order.ui;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapOPTResult;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import java.util.List;

public class MarginWithdrawalLoadMoreObserver extends BasePresenterObserver {

    public final MarginWithdrawalDialogPresenter presenter;

    public MarginWithdrawalLoadMoreObserver(MarginWithdrawalDialogPresenter presenter, IViewModel viewModel, int code) {
        super(viewModel, code);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SwapOPTResult data = (SwapOPTResult) object;
        if (data != null && AppUtils.isListNotEmpty(data.getItems())) {
            List<SwapOPTData> items = data.getItems();
            presenter.view.showItems(items, true);
            // A page whose previous marker is present sets loading. A missing page, or a page
            // without that marker, sets refreshing instead.
            if (data.getPage() != null && !data.getPage().isPrevNull())
                presenter.view.setLoading(true);
            else
                presenter.view.setRefreshing(true);
        } else {
            presenter.view.setRefreshing(true);
        }
        // Null data keeps the old page info. Non-null data with no page stores null.
        presenter.pageInfo = data != null ? data.getPage() : presenter.pageInfo;
    }
}
