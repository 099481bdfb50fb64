/*
 * Receives a page of pending orders for the pending-order list presenter and updates its view. A
 * result with items has them volume-formatted by the presenter's static helper and shown. The view
 * then switches to loading if the page reports isPrevNull false, and to refreshing otherwise. An
 * empty or null result only sets refreshing. Finally the presenter's page info takes the result's
 * page, or is kept when the result is null.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderListPresenter;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PendingOrderListObserver2 extends BasePresenterObserver<TradingOrderResult> {
    public final SwapPendingOrderListPresenter presenter;

    public PendingOrderListObserver2(SwapPendingOrderListPresenter presenter, IViewModel viewModel, int event) {
        super(viewModel, event);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull TradingOrderResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            List<TradingOrderData> resultItems = result.getItems();
            SwapPendingOrderListPresenter.formatOrderVolumes(presenter, resultItems);
            presenter.view.showItems(resultItems, true);

            PageInfo pageInfo = result.getPage();
            // A null page counts the same as one whose isPrevNull is true.
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }

        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
