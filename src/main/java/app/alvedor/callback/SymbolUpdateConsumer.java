/*
 * On each emission, shows a market-status toast and refreshes the buy and sell panels with the
 * symbol data currently held by the presenter's helper, then hides the keyboard.
 */
package app.alvedor.callback;

import com.zentatix.android.derivatives.alvedor.R;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuyLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuySellLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorSellLayout;

import app.common.util.AppUtils;
import app.alvedor.share.AlveDorPageBinder;

import io.reactivex.functions.Consumer;

public final class SymbolUpdateConsumer implements Consumer<Object> {
    public final AlveDorPresenter presenter;

    public SymbolUpdateConsumer(AlveDorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object response) {
        AlveDorPresenter presenter = this.presenter;
        String result = (String) response;
        // The toast comes before any null check, so it appears even when the panels are missing.
        AppUtils.showToast(AppUtils.getString(R.string.mp_market_status_abnormal));
        AlveDorPageBinder page = presenter.view.getPageBinder();
        // The data comes from the helper, not from the emitted string.
        AlveDorSymbolData symbolData = presenter.helper.symbol;
        AlveDorBuySellLayout layout = page.buySellLayout;
        // Without the combined buy/sell layout nothing is updated and the keyboard is left alone.
        if (layout == null) {
            return;
        }
        AlveDorBuyLayout buyLayout = layout.buyLayout;
        // Each side is updated on its own; a missing buy or sell panel only skips that side.
        if (buyLayout != null) {
            buyLayout.updateSymbol(symbolData);
        }
        AlveDorSellLayout sellLayout = page.buySellLayout.sellLayout;
        if (sellLayout != null) {
            sellLayout.updateSymbol(symbolData);
        }
        // Reached only when buySellLayout is non-null.
        AppUtils.hideKeyboardSafely(page.buySellLayout.getContext());
    }
}
