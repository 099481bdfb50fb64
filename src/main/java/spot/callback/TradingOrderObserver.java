/*
 * Handles one page of trading orders for the spot presenter. Non-empty items go to the view, the
 * view model is told whether more can load, and the total and page cursor are stored on the
 * presenter.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class TradingOrderObserver extends BasePresenterObserver {
  public final SpotTradingPresenter presenter;

  public TradingOrderObserver(SpotTradingPresenter presenter, IViewModel model, int what) {
    super(model, what);
    this.presenter = presenter;
  }

  @Override public void onNext(Object o) {
    TradingOrderResult result = (TradingOrderResult) o;

    if (result != null) {
      int total = result.getTotal();
      if (AppUtils.isListNotEmpty(result.getItems())) {
        presenter.view.showOrders(result.getItems(), true);

        // A page whose previous marker is not null posts refreshing, while a missing page or null
        // marker marks the list as ended.
        if ((result.getPage() != null && !result.getPage().isPrevNull())) {
          presenter.tradeViewModel.postRefreshing(true);
        } else {
          presenter.tradeViewModel.postNoMore(true);
        }
      } else {
        presenter.tradeViewModel.postNoMore(true);
      }
      presenter.showTotal(total);
    }

    // A null result leaves the stored page cursor unchanged.
    presenter.page = result != null ? result.getPage() : presenter.page;
  }
}
