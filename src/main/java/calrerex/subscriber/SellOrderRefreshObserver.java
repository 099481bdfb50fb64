/*
 * The refresh counterpart of SellOrderPageObserver, with the same viewModel2 handling, except that
 * showOrders always gets true, including the null call for an empty result. The result's page is
 * kept in presenter.otherPageInfo.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;

public class SellOrderRefreshObserver extends BasePresenterObserver {

    public final CalreRexOrderPresenter presenter;

    public SellOrderRefreshObserver(CalreRexOrderPresenter presenter, IViewModel viewModel, int pageSize) {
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
        // SellOrderPageObserver also writes otherPageInfo, so the response that arrives last
        // decides the next page; a null result leaves it unchanged.
        presenter.otherPageInfo = data != null ? data.getPage() : presenter.otherPageInfo;
    }
}
