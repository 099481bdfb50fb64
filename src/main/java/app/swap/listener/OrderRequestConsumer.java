/*
 * Sends a batch close request for swap orders when the user is logged in. With the contract filter
 * on, the request names one contract code. Logged-out calls do nothing, and the argument passed to
 * accept is ignored.
 */
package app.swap.listener;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import app.base.util.CommonUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.OpenOrdersErrorObserver;

import java.util.function.Consumer;

import java.util.List;

public final class OrderRequestConsumer implements Consumer {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void accept(Object p) {
        // The presenter is read from the fragment, not from the argument.
        SwapOpenPositionsOrderPresenter presenter = fragment.presenter;
        if (UserService.getInstance().isLogin()) {
            SwapApiClient apiClient = presenter.positionRepository;
            List<SwapOPTData> list;
            String code;
            // With the contract filter on, the request is limited to the first listed contract
            if (presenter.currentContractOnly && !CommonUtils.isEmpty(list = presenter.view.getData())) {
                code = list.get(0).getCode();
            } else {
                // A null code is sent when the filter is off or the view has no rows.
                code = null;
            }
            // The request is bound to the presenter's lifecycle, and OpenOrdersErrorObserver
            // handles its outcome.
            apiClient.service.batchCloseOrders(apiClient.getHost(), "swap", code).as(presenter.bindToLifecycle()).subscribe(new OpenOrdersErrorObserver(presenter));
        }
    }

    public OrderRequestConsumer(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
