/*
 * Returns the swap-order subscription key while the pending-order presenter's fragment is active,
 * and null when it is not. Activity is checked on each call through FragmentUtils.
 */
package app.swap.order.ui;

import app.util3.FragmentUtils;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SymbolProvider;
import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;

public final class PendingOrderTitleProvider implements SymbolProvider {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderTitleProvider(SwapPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String getSymbol() {
        // The presenter's view must be a SupportFragment, or this cast throws.
        boolean active = FragmentUtils.isFragmentActive((SupportFragment) presenter.getView());
        return active ? RequestWrapper.SWAP_ORDER_KEY : null;
    }

}
