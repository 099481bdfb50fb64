/*
 * Reacts to a successful string response by reloading the orders for the current symbol code and
 * the order condition, then redrawing the order list adapter; errors go through the base
 * showError.
 */
package calrerex.subscriber;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

public class PresenterRefreshObserver extends BasePresenterObserver {

    public final CalreRexPresenter presenter;

    public PresenterRefreshObserver(CalreRexPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable e) {
        super.showError(code, msg, e);
    }

    @Override
    public void onNext(Object o) {
        String response = ((String) o);

        // 重新获取列表和状态，并刷新界面
        presenter.loadOrders(presenter.getSymbolCode());
        presenter.fetchOrderCondition();
        // notifyDataSetChanged redraws the whole list from the data the adapter currently holds.
        presenter.view.getOrderPanel().orderListAdapter.notifyDataSetChanged();
    }
}
