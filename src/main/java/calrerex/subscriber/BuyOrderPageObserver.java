/*
 * Handles one page of order results for CalreRexOrderPresenter and passes false as the second
 * argument to showOrders. Non-empty items are shown, and the page info chooses postRefreshing or
 * postNoMore on viewModel2. A null or empty result sets loading and shows null. The result's page
 * then becomes presenter.pageInfo.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;

public class BuyOrderPageObserver extends BasePresenterObserver {

    public final CalreRexOrderPresenter presenter;

    public BuyOrderPageObserver(CalreRexOrderPresenter presenter, IViewModel viewModel, int pageSize) {
        super(viewModel, pageSize);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CalreRexOrderResult data = ((CalreRexOrderResult) o);
        if (data != null && AppUtils.isListNotEmpty(data.getItems())) {
            presenter.view.showOrders(data.getItems(), false);
            // 是否允许下一页
            if (data.getPage() != null && !data.getPage().isPrevNull()) {
                presenter.viewModel2.postRefreshing(true);
            } else {
                presenter.viewModel2.postNoMore(true);
            }
        } else {
            presenter.viewModel2.setLoading(true);
            presenter.view.showOrders(null, false);
        }
        // A non-null result whose getPage() is null sets pageInfo to null; only a null result
        // keeps the old value.
        presenter.pageInfo = data != null ? data.getPage() : presenter.pageInfo;
    }
}
