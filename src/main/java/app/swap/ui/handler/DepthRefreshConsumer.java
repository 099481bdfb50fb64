/*
 * Applies a new depth volume mode, received as an Integer. The mode is saved through the swap
 * service together with the presenter's testnet flag, then copied into both depth adapters, and
 * finally shown by a posted full redraw and a refreshed quantity title.
 */
package app.swap.ui.handler;

import androidx.core.util.Consumer;

import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.contracts.api.i.ISwapService;
import com.zentatix.android.derivatives.swap.view.SwapDepthLayout;

import app.router.ServiceRouter;

public final class DepthRefreshConsumer implements Consumer {
    public final SwapDepthLayout depthLayout;

    @Override
    public final void accept(Object value) {
        SwapDepthLayout depthLayout = this.depthLayout;
        Integer volumeMode = (Integer) value;
        // A null value fails at this unboxing, before anything is saved or applied.
        int intValue = volumeMode.intValue();
        boolean fromTestnet = depthLayout.tradePresenter.fromTestnet;
        ISwapService iSwapService = ServiceRouter.getSwapService();
        if (iSwapService != null) {
            iSwapService.setSwapMode(intValue, fromTestnet);
        }
        PanKouListAdapter panKouListAdapter = depthLayout.buyAdapter;
        if (panKouListAdapter != null) {
            panKouListAdapter.volumeMode = volumeMode;
        }
        PanKouListAdapter panKouListAdapter2 = depthLayout.sellAdapter;
        if (panKouListAdapter2 != null) {
            panKouListAdapter2.volumeMode = volumeMode;
        }
        // Posting puts the redraw on the view's UI-thread queue, so it runs after this callback
        // returns rather than inline.
        depthLayout.post(new DepthNotifyRunnable(depthLayout));
        depthLayout.updateQuantityTitle();
    }

    public DepthRefreshConsumer(SwapDepthLayout depthLayout) {
        this.depthLayout = depthLayout;
    }
}
