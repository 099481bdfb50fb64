/*
 * Returns the order subscription topic for the order list while its view reports a logged-in user,
 * and null otherwise.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsOrderListPresenter;

import app.market.subscription.SubscriptionTopics;
import app.market.subscription.SymbolProvider;
import app.util3.FragmentUtils;

public final class OrderListLoginProvider implements SymbolProvider {
    public final OptionsOrderListPresenter presenter;

    @Override
    public final String getSymbol() {
        // Needs the presenter's view to be a SupportFragment, or the cast throws.
        return FragmentUtils.isLoggedIn((SupportFragment) this.presenter.getView()) ? SubscriptionTopics.OPTION_ORDER : null;
    }

    public OrderListLoginProvider(OptionsOrderListPresenter presenter) {
        this.presenter = presenter;
    }
}
