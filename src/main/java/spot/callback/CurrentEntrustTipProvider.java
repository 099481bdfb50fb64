/*
 * Gives the spot order subscription key while the presenter's view, as an androidx Fragment, is
 * active, and null otherwise.
 */
package spot.callback;

import androidx.fragment.app.Fragment;

import app.util3.FragmentUtils;

import app.market.subscription.RequestWrapper;
import app.market.subscription.SymbolProvider;

import com.zentatix.android.spot.presenter.CurrentEntrustListPresenter;

public final class CurrentEntrustTipProvider implements SymbolProvider {
    public final CurrentEntrustListPresenter presenter;

    public CurrentEntrustTipProvider(CurrentEntrustListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String getSymbol() {
        // getView must return a Fragment, or the cast throws ClassCastException.
        return FragmentUtils.isFragmentActive((Fragment) presenter.getView()) ? RequestWrapper.SPOT_ORDER_KEY : null;
    }
}
