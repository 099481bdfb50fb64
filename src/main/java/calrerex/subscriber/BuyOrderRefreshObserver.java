/*
 * Handles a refreshed order result for CalreRexOrderPresenter in the same way as
 * BuyOrderPageObserver, except that showOrders always gets true as its second argument, including
 * the null call for an empty result. viewModel2 gets postRefreshing when the page's isPrevNull()
 * is false, and postNoMore otherwise.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;

public class BuyOrderRefreshObserver extends BasePresenterObserver {

    public final CalreRexOrderPresenter presenter;

    public BuyOrderRefreshObserver(CalreRexOrderPresenter presenter, IViewModel viewModel, int pageSize) {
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
                presenter.viewModel2.postRefreshing(true);
            } else {
                presenter.viewModel2.postNoMore(true);
            }
        } else {
            presenter.viewModel2.setLoading(true);
            presenter.view.showOrders(null, true);
        }
        // presenter.pageInfo is also written by BuyOrderPageObserver, so the response that arrives
        // last sets it; a null page is stored too, and only a null result leaves it unchanged.
        presenter.pageInfo = data != null ? data.getPage() : presenter.pageInfo;
    }
}
