package calrerex.subscriber;

import calrerex.symbol.SymbolCallback;
import calrerex.symbol.SymbolManager;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

import java.util.List;

/**
 * Makes the routed symbol, or else the first loaded one, the presenter's current symbol and
 * reloads the view.
 */
public final class PresenterSymbolObserver implements SymbolCallback {
    public final CalreRexPresenter presenter;

    @Override
    public final void onSymbolsLoaded(List list) {
        CalreRexPresenter calreRexPresenter = this.presenter;

        if (list != null && !list.isEmpty()) {
            // A routed symbol that arrived before the list wins over the first one.
            CalreRexSymbolData symbolData = SymbolManager.getInstance().findSymbol(calreRexPresenter.routeSymbol);
            if (symbolData == null) {
                symbolData = (CalreRexSymbolData) list.get(0);
            }
            // A null first element leaves the current symbol and view untouched.
            if (symbolData != null) {
                calreRexPresenter.switchSymbol(symbolData);
            }
        }
    }

    public PresenterSymbolObserver(CalreRexPresenter presenter) {
        this.presenter = presenter;
    }
}
