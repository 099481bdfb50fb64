/*
 * Shows one page of pending options orders on the view and stores its page info. The page info,
 * not the item count, decides between setLoading(true) and setRefreshing(true). A non-empty page
 * continues only when getPage() is non-null and isPrevNull() is false.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.presenter.OptionsPendingOrderPresenter;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class PendingOrderLoadSubscriber extends BasePresenterObserver {

    public final OptionsPendingOrderPresenter presenter;

    public PendingOrderLoadSubscriber(OptionsPendingOrderPresenter presenter, IViewModel viewModel,
                                      int retryIdentifier) {
        super(viewModel, retryIdentifier);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        TradingOrderResult data = (TradingOrderResult) response;
        // A null result and an empty list are treated alike.
        if (data == null || !AppUtils.isListNotEmpty(data.getItems())) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.showItems(data.getItems(), true);
            if (data.getPage() == null || data.getPage().isPrevNull()) {
                presenter.view.setRefreshing(true);
            } else {
                presenter.view.setLoading(true);
            }
        }
        // On a null response the previous pageInfo stays; any other response overwrites it,
        // possibly with null.
        presenter.pageInfo = data == null ? presenter.pageInfo : data.getPage();
    }
}
