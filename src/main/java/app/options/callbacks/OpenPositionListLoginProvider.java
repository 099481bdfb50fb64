/*
 * Supplies the position subscription topic for the open-position list only while the presenter's
 * view reports a logged-in user, and null otherwise.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsOpenPositionListPresenter;

import app.market.subscription.SubscriptionTopics;
import app.market.subscription.SymbolProvider;
import app.util3.FragmentUtils;

public final class OpenPositionListLoginProvider implements SymbolProvider {
    public final OptionsOpenPositionListPresenter presenter;

    @Override
    public final String getSymbol() {
        // The view is cast to SupportFragment, so a view of any other type throws
        // ClassCastException.
        return FragmentUtils.isLoggedIn((SupportFragment) this.presenter.getView()) ? SubscriptionTopics.OPTION_POSITION : null;
    }

    public OpenPositionListLoginProvider(OptionsOpenPositionListPresenter presenter) {
        this.presenter = presenter;
    }
}
