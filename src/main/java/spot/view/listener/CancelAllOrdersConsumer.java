/*
 * For a logged-in user, joins the distinct codes of the orders shown in the presenter's view into
 * one comma-separated string. It sends a single cancel request for them on the pending-orders path
 * with the spot type. The call is bound to the presenter's lifecycle and its result goes to
 * ErrorMessageObserver. The shared instance field lets callers pass it as a ready callback.
 */
package spot.view.listener;

import android.text.TextUtils;

import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.account.manager.AccountManager;
import app.network.ApiPaths;
import app.common.util.AppUtils;
import spot.callback.ErrorMessageObserver;

import java.util.function.Consumer;

import java.util.Iterator;
import java.util.List;

public final class CancelAllOrdersConsumer implements Consumer {
  public static final CancelAllOrdersConsumer instance = new CancelAllOrdersConsumer();

  public CancelAllOrdersConsumer() {
  }

  @Override
  public final void accept(Object o) {
    SpotTradingPresenter presenter = (SpotTradingPresenter) o;
    // When logged out, no request is made at all.
    if (AccountManager.getInstance().isLoggedIn()) {
      List<TradingOrderData> orders = presenter.view.getOrders();
      String codes;
      if (AppUtils.isListEmpty(orders)) {
        codes = null;
      } else {
        // distinct order codes, comma separated, newest first
        codes = "";
        Iterator<TradingOrderData> iterator = orders.iterator();
        while (iterator.hasNext()) {
          TradingOrderData order = iterator.next();
          // A whole-code match against the collected codes removes duplicates only.
          if (!("," + codes + ",").contains("," + order.getCode() + ",")) {
            // Each new code is prepended. For codes A, B, A the string becomes A, then B,A, and
            // the second A is skipped, giving B,A. Wrapping in commas stops 12 from matching
            // inside ,123,.
            if (codes.isEmpty()) {
              codes = order.getCode();
            } else {
              codes = order.getCode() + "," + codes;
            }
          }
        }
      }
      // An empty order list leaves codes null, and TextUtils.isEmpty treats null and empty alike,
      // so no request is sent.
      if (!TextUtils.isEmpty(codes)) {
        presenter.tradeRepository.api
            .cancelSymbolOrders(ApiPaths.PENDING_ORDERS_PATH, "spot", codes)
            .as(presenter.bindToLifecycle())
            .subscribe(new ErrorMessageObserver(presenter));
      }
    }
  }
}
