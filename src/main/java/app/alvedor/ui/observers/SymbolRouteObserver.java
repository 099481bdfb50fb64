/*
 * Sends the page to a newly chosen symbol by calling the fragment's onRoute with route type 2 and
 * the symbol's code. Null data is ignored, and so is any change that arrives while the fragment is
 * not active.
 */
package app.alvedor.ui.observers;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;

import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;

public final class SymbolRouteObserver implements Observer {
    public final AlveDorFragment fragment;

    public SymbolRouteObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object symbolData) {
        AlveDorFragment fragment = this.fragment;
        AlveDorSymbolData data = (AlveDorSymbolData) symbolData;
        // Routing runs only when FragmentUtils.isFragmentActive accepts the fragment; the data
        // check comes first.
        if (data != null && FragmentUtils.isFragmentActive(fragment)) {
            fragment.onRoute(new MainRouteParams(2, data.getCode()));
        }
    }
}
