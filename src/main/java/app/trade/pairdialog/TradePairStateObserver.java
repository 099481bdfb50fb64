/*
 * Reacts only to the state with ordinal 2 by giving the dialog's adapter a fresh NoDataView as its
 * empty view; null and every other state are ignored.
 */
package app.trade.pairdialog;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;

public class TradePairStateObserver extends StateDataObserver {

    public final TradePairSwitchDialog dialog;

    public TradePairStateObserver(final TradePairSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateResult(final StateData.State state, final Object args) {
        if (state == null) return;
        // State with ordinal 2 shows the empty view
        switch (state.ordinal()) {
            case 2:
                // States that arrive before the adapter exists are skipped. Each ordinal-2 state
                // builds a new NoDataView from the dialog's context rather than reusing an earlier
                // one.
                if (this.dialog.listAdapter != null) {
                    this.dialog.listAdapter.setEmptyView(new NoDataView(this.dialog.getContext()));
                }
                break;
        }
    }
}
