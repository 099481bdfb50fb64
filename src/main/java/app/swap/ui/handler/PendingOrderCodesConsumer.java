package app.swap.ui.handler;

import android.text.TextUtils;

import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.PendingOrderCancelObserver;

import java.util.function.Consumer;

/**
 * Cancels every listed pending order in one request, but only when the user is logged in.
 */
public final class PendingOrderCodesConsumer implements Consumer {
    public static final PendingOrderCodesConsumer INSTANCE = new PendingOrderCodesConsumer();

    @Override
    public final void accept(Object presenter) {
        SwapPendingOrderPresenter swapPendingOrderPresenter = (SwapPendingOrderPresenter) presenter;
        if (AccountManager.getInstance().isLoggedIn()) {
            // Join the orders' distinct contract codes into a comma-separated list for the by-symbol cancel
            String codes = "";
            for (TradingOrderData data : swapPendingOrderPresenter.view.getOrders()) {
                // Matches whole entries of the list, so a code is skipped only if it was already
                // added. New codes are put in front, so the list order is reversed, e.g. A,
                // B gives "B,A".
                if (!("," + codes + ",").contains("," + data.getCode() + ",")) {
                    if (codes.isEmpty()) {
                        codes = data.getCode();
                    } else {
                        codes = data.getCode() + "," + codes;
                    }
                }
            }
            // An empty list sends no request.
            if (!TextUtils.isEmpty(codes)) {
                SwapApiClient apiClient = swapPendingOrderPresenter.orderRepository;
                apiClient.service.cancelSymbolOrders(apiClient.getHost(), "swap", codes).as(swapPendingOrderPresenter.bindToLifecycle()).subscribe(new PendingOrderCancelObserver(swapPendingOrderPresenter));
            }
        }
    }
}
