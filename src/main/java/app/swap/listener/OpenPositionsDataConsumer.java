/*
 * Refreshes the open-positions list. Rows already in the view are resubscribed and redrawn, and
 * once the presenter has finished loading, open positions are fetched again.
 */
package app.swap.listener;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import app.base.util.CommonUtils;

import java.util.function.Consumer;

import java.util.List;

public final class OpenPositionsDataConsumer implements Consumer {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void accept(Object p) {
        SwapOpenPositionsOrderPresenter presenter = (SwapOpenPositionsOrderPresenter) p;
        // A missing view yields a null list, which skips both the resubscribe and the redraw.
        List<SwapOPTData> list = presenter.view != null ? presenter.view.getData() : null;
        if (list != null) {
            // Rows already shown get their live quotes again while the reload runs.
            presenter.positionHelper.subscribeSymbols(list);
            presenter.view.redrawList();
        }
        // Until the first load completes, nothing is refetched and the adapter is left as it is.
        if (presenter.loaded) {
            // Logged-out users get an emptied adapter before reloading
            if (!UserService.getInstance().isLogin() && fragment.adapter != null && fragment.isViewAlive()) {
                // setNewData runs only when rows exist. isUseEmpty is switched on regardless, so
                // the empty state shows after the clear.
                if (CommonUtils.isNotEmpty(fragment.adapter.data)) {
                    fragment.adapter.setNewData(null);
                }
                fragment.adapter.isUseEmpty(true);
            }
            presenter.refreshOpenPositions();
        }
    }

    public OpenPositionsDataConsumer(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
