/*
 * Puts a page of margin records into the list view, showing them as they arrive with no volume
 * conversion. The page cursor chooses between loading and refreshing state. The presenter's page
 * is updated afterwards.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapMarginResult;
import com.zentatix.android.derivatives.swap.presenter.SwapMarginRecordListPresenter;

public class MarginRecordListObserver extends BasePresenterObserver {

    public final SwapMarginRecordListPresenter presenter;

    public MarginRecordListObserver(SwapMarginRecordListPresenter presenter, IViewModel viewModel,
                                    int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }
    
    @Override
    public void onNext(Object object) {
        SwapMarginResult result = (SwapMarginResult) object;
        // Null results and empty item lists show nothing and only set the view refreshing.
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.view.showItems(result.getItems(), true);

            // Loading state needs a page object with isPrevNull false. Otherwise the view is set
            // refreshing.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }

        } else {
            presenter.view.setRefreshing(true);
        }

        // A null result keeps the stored page. A non-null result with a null page replaces it with
        // null.
        presenter.page = result != null ? result.getPage() : presenter.page;
    }
}
