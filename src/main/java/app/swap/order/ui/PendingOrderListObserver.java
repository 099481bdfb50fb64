/*
 * Puts a page of historical pending orders into the list view. The presenter converts their
 * volumes before display. The page cursor chooses between loading and refreshing state, and the
 * presenter's page is updated from the result.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.presenter.SwapHistoryPendingOrderListPresenter;
import com.zentatix.android.spot.data.TradingOrderResult;

public class PendingOrderListObserver extends BasePresenterObserver {
    public final SwapHistoryPendingOrderListPresenter presenter;

    public PendingOrderListObserver(SwapHistoryPendingOrderListPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        TradingOrderResult result = (TradingOrderResult) object;
        // Null results and empty item lists skip conversion and display, and only set the view
        // refreshing.
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            SwapHistoryPendingOrderListPresenter.convertVolumes(presenter, result.getItems());
            presenter.view.showItems(result.getItems(), true);

            // Loading state is used only when a page exists and isPrevNull is false. Otherwise the
            // view is set refreshing.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }

        // A null result keeps the old page. A non-null result whose page is null clears it.
        presenter.page = result != null ? result.getPage() : presenter.page;
    }
}
