/*
 * Gives the spot order subscription key while the presenter's view, as a SupportFragment, is
 * active, and null otherwise.
 */
package spot.callback;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.util3.FragmentUtils;

import app.market.subscription.RequestWrapper;
import app.market.subscription.SymbolProvider;

public final class TradingTipProvider implements SymbolProvider {
    public final SpotTradingPresenter presenter;

    public TradingTipProvider(SpotTradingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String getSymbol() {
        // getView must return a SupportFragment, or the cast throws ClassCastException.
        return FragmentUtils.isSupportFragmentActive((SupportFragment) presenter.getView()) ? RequestWrapper.SPOT_ORDER_KEY : null;
    }
}
