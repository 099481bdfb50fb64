/*
 * Shows a fixed toast message for each emitted value, then asks the shared subscription manager to
 * resubscribe spot market data.
 */
package spot.callback;

import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.common.util.AppUtils;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;

public class ErrorMessageObserver extends BasePresenterObserver {
  public ErrorMessageObserver(SpotTradingPresenter presenter) {
  }

  @Override
  public void onNext(Object o) {
    AppUtils.showToastResource(2131821994);
    SubscriptionManager.getInstance().resubscribeSpot();
  }
}
