/*
 * Puts a page of liquidation records into the list view. The presenter converts their volumes
 * before display. The page cursor chooses between loading and refreshing state, and the
 * presenter's page is updated from the result.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.presenter.SwapLiquidationRecordListPresenter;
import com.zentatix.android.spot.data.TradingOrderResult;

public class LiquidationRecordListObserver extends BasePresenterObserver {
    public final SwapLiquidationRecordListPresenter presenter;

    public LiquidationRecordListObserver(SwapLiquidationRecordListPresenter presenter, IViewModel viewModel,
                                         int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        TradingOrderResult result = (TradingOrderResult) object;
        // Null results and empty item lists bypass conversion and display, and only set the view
        // refreshing.
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            SwapLiquidationRecordListPresenter.convertVolumes(presenter, result.getItems());
            presenter.view.showItems(result.getItems(), true);

            // Loading state requires a non-null page whose isPrevNull is false. Every other case
            // leaves the view refreshing.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }

        // A null result keeps the stored page. A non-null result without a page sets it to null.
        presenter.page = result != null ? result.getPage() : presenter.page;
    }
}
