/*
 * Offers the swap order subscription key only while the pending order presenter's view fragment is
 * alive.
 */
package app.swap.order.ui;

import app.market.subscription.RequestWrapper;
import app.market.subscription.SymbolProvider;
import app.util3.FragmentUtils;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;

public final class PendingOrderTagProvider implements SymbolProvider {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderTagProvider(final SwapPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String getSymbol() {
        // The check runs on every call, so the result follows the fragment's current state, and
        // becomes null once the fragment is no longer alive.
        return FragmentUtils.isFragmentAlive(this.presenter.getView()) ? RequestWrapper.SWAP_ORDER_KEY : null;
    }
}
