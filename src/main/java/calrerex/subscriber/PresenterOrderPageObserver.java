/*
 * Handles order results for CalreRexPresenter using viewModel3. Non-empty items go to showOrders
 * with true, and the page info chooses postRefreshing or postNoMore. An empty or null result sets
 * loading and calls showOrders(null, false).
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

public class PresenterOrderPageObserver extends BasePresenterObserver {

    public final CalreRexPresenter presenter;

    public PresenterOrderPageObserver(CalreRexPresenter presenter, IViewModel viewModel, int pageSize) {
        super(viewModel, pageSize);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CalreRexOrderResult data = ((CalreRexOrderResult) o);
        if (data != null && AppUtils.isListNotEmpty(data.getItems())) {
            presenter.view.showOrders(data.getItems(), true);
            // 是否允许下一页
            if (data.getPage() != null && !data.getPage().isPrevNull()) {
                presenter.viewModel3.postRefreshing(true);
            } else {
                presenter.viewModel3.postNoMore(true);
            }
        } else {
            presenter.viewModel3.setLoading(true);
            presenter.view.showOrders(null, false);
        }
        // Example: a result with items but a null page posts no-more and sets presenter.pageInfo
        // to null; a null result leaves it untouched.
        presenter.pageInfo = data != null ? data.getPage() : presenter.pageInfo;
    }
}
