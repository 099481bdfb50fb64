/*
 * Receives the loaded symbol list for an AlveDorMarketSubscriber, points the subscriber at a
 * listed symbol, then asks the presenter's view to refresh. It matches by code against the symbol
 * currently held and falls back to the list's first entry.
 */
package alvedor.state;

import android.text.TextUtils;

import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;

import java.util.List;

import alvedor.symbol.SymbolListCallback;

public final class SymbolMatcher implements SymbolListCallback {
    public final AlveDorMarketSubscriber state;

    public SymbolMatcher(AlveDorMarketSubscriber state) {
        this.state = state;
    }

    @Override
    public final void onSymbolsLoaded(List result) {
        AlveDorMarketSubscriber state = this.state;
        String code = state.symbol.getCode();
        AlveDorSymbolData selected = null;
        if (result != null && !result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                AlveDorSymbolData item = (AlveDorSymbolData) result.get(i);
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(item.getCode(), code)) {
                    selected = item;
                    break;
                }
            }
            // keep the current symbol if it is listed, else take the first one
            selected = selected == null ? (AlveDorSymbolData) result.get(0) : selected;
        }
        if (selected == null) {
            return;
        }
        state.symbol = selected;
        state.presenter.view.refreshView();
    }
}
