/*
 * Shows one page of options order history on the presenter's view and records its paging info. A
 * non-empty page calls setLoading(true) only when page info exists and its prev marker is not
 * null; otherwise it calls setRefreshing(true). Null or empty results also call
 * setRefreshing(true).
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.presenter.OptionsOrderListPresenter;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class OrderListLoadSubscriber extends BasePresenterObserver {

    public final OptionsOrderListPresenter presenter;

    public OrderListLoadSubscriber(OptionsOrderListPresenter presenter, IViewModel viewModel,
                                   int retryIdentifier) {
        super(viewModel, retryIdentifier);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        TradingOrderResult data = (TradingOrderResult) response;
        if (data == null || !AppUtils.isListNotEmpty(data.getItems())) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.showItems(data.getItems(), true);
            // Paging continuation depends on the page's prev marker, not on how many items came
            // back.
            if (data.getPage() == null || data.getPage().isPrevNull()) {
                presenter.view.setRefreshing(true);
            } else {
                presenter.view.setLoading(true);
            }
        }
        // A null response keeps the old pageInfo, while a response with no page sets pageInfo to
        // null.
        presenter.pageInfo = data == null ? presenter.pageInfo : data.getPage();
    }
}
