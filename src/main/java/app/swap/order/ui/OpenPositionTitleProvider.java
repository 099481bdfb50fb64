/*
 * Gives the swap-position subscription key for the open-position list while its fragment is
 * active, and returns null once the fragment is not. The result is checked on every call, not
 * cached.
 */
package app.swap.order.ui;

import app.util3.FragmentUtils;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SymbolProvider;
import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionListPresenter;

public final class OpenPositionTitleProvider implements SymbolProvider {
    public final SwapOpenPositionListPresenter presenter;

    public OpenPositionTitleProvider(SwapOpenPositionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String getSymbol() {
        // The cast requires the list presenter's view to be a SupportFragment.
        boolean active = FragmentUtils.isFragmentActive((SupportFragment) presenter.getView());
        return active ? RequestWrapper.SWAP_POS_KEY : null;
    }
}
