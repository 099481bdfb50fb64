/*
 * Returns the order subscription topic for the pending-order screen while its view reports a
 * logged-in user, and null when not logged in.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsPendingOrderPresenter;

import app.market.subscription.SubscriptionTopics;
import app.market.subscription.SymbolProvider;
import app.util3.FragmentUtils;

public final class PendingOrderLoginProvider implements SymbolProvider {
    public final OptionsPendingOrderPresenter presenter;

    @Override
    public final String getSymbol() {
        // Needs the presenter's view to be a SupportFragment, or the cast throws
        // ClassCastException.
        return FragmentUtils.isLoggedIn((SupportFragment) this.presenter.getView()) ? SubscriptionTopics.OPTION_ORDER : null;
    }

    public PendingOrderLoginProvider(OptionsPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }
}
