/*
 * Confirm handler for the bull/bear order notice: it builds a form from the values captured when
 * the dialog opened and posts it through the presenter's order API. PlaceOrderObserver then clears
 * the inputs and hands on to the parent observer. The same presenter serves both the request and
 * the observer.
 */
package calrerex.ui.listeners;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexNoticeDialog;

import java.util.HashMap;

import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import calrerex.subscriber.PresenterRefreshObserver;

/**
 * Confirm of the bull/bear notice dialog: places the order with the stake and price the buy panel
 * showed, then reloads the orders and the balance. A refused order is reported by the observer's
 * error toast (for example a stake above the available balance).
 */
public class BullBearNoticeListener implements CalreRexNoticeDialog.NoticeCallback {

    public final CalreRexPresenter presenter;
    /** "call" (rise) or "put" (fall). */
    public final String direction;
    /** The stake typed in the buy panel. */
    public final String amount;
    /** The option price the panel computed from the last quote. */
    public final String price;

    public BullBearNoticeListener(CalreRexPresenter presenter, String direction, String amount, String price) {
        this.presenter = presenter;
        this.direction = direction;
        this.amount = amount;
        this.price = price;
    }

    @Override
    public void onConfirmClicks() {
        // These are the form keys sent with the order; the stake goes under "volume".
        HashMap<String, String> form = new HashMap<>();
        form.put("symbol", presenter.getSymbolCode());
        form.put("direction", direction);
        form.put("volume", amount);
        // With no computed price, the key is left out of the form rather than sent empty.
        if (price != null) {
            form.put("price", price);
        }
        // The request goes to ApiPaths.BASE_URL and is subscribed through the presenter's
        // bindToLifecycle transformer.
        presenter.orderRepository.api.placeOrder(ApiPaths.BASE_URL, form)
                .as(presenter.<String>bindToLifecycle())
                .subscribe(new PlaceOrderObserver(presenter));
    }

    /**
     * Success empties both stakes; PresenterRefreshObserver reloads what the order changed.
     */
    public static class PlaceOrderObserver extends PresenterRefreshObserver {

        public PlaceOrderObserver(CalreRexPresenter presenter) {
            super(presenter);
        }

        @Override
        public void onNext(Object result) {
            AppUtils.showToast(AppUtils.getString(R.string.entrust_success));
            // Both the rise and fall inputs are cleared, whichever direction was ordered. A
            // missing panel or trade layout skips the clearing but not the parent's handling.
            CalreRexDetailHolder panel = presenter.view.getOrderPanel();
            CalreRexTradeLayout tradeLayout = panel != null ? panel.tradeLayout : null;
            if (tradeLayout != null) {
                tradeLayout.buyRiseLayout.clearInput();
                tradeLayout.buyFallLayout.clearInput();
            }
            // Called last, so the toast and the clearing come before the parent's refresh work.
            super.onNext(result);
        }
    }
}
