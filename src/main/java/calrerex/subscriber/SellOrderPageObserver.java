/*
 * Handles a page of order results whose page info is kept in presenter.otherPageInfo rather than
 * pageInfo, and passes false to showOrders. viewModel2 gets postRefreshing or postNoMore from the
 * page's isPrevNull(). A null or empty result sets loading and shows null.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;

public class SellOrderPageObserver extends BasePresenterObserver {

    public final CalreRexOrderPresenter presenter;

    public SellOrderPageObserver(CalreRexOrderPresenter presenter, IViewModel viewModel, int pageSize) {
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
        // otherPageInfo becomes null for a non-null result that has no page; it stays the same
        // only for a null result, and pageInfo is not touched.
        presenter.otherPageInfo = data != null ? data.getPage() : presenter.otherPageInfo;
    }
}
