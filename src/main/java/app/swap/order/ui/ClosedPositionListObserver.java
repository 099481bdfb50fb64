/*
 * Puts a page of closed positions into the list view. Non-empty pages have their volumes filled in
 * by the presenter before they are shown. The page cursor then decides whether the view ends in
 * loading or refreshing state. The presenter's pageInfo is then updated from the result.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsData;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsResult;
import com.zentatix.android.derivatives.swap.presenter.SwapClosedPositionListPresenter;

import java.util.List;

public class ClosedPositionListObserver extends BasePresenterObserver {

    public final SwapClosedPositionListPresenter presenter;

    public ClosedPositionListObserver(SwapClosedPositionListPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SwapClosedPositionsResult result = (SwapClosedPositionsResult) object;
        // Null results and empty item lists both go to the refreshing branch, so items are shown
        // only when there is at least one.
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            List<SwapClosedPositionsData> positions = result.getItems();
            SwapClosedPositionListPresenter.fillPositionVolumes(presenter, positions);
            presenter.view.showItems(positions, true);

            // Loading state is used only when a page object exists and isPrevNull is false. A
            // missing page, or one whose isPrevNull is true, leaves the view refreshing.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }
        // A null result keeps the old pageInfo. A non-null result whose page is null still
        // overwrites pageInfo with null.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }

}
