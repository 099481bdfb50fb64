/*
 * Applies a picked price type by setting it on the index presenter and re-switching to the current
 * market with the flag true. It then shows loading and refreshes, and finally clears the listener
 * and closes the dialog.
 */
package app.swap.details.ui;

import android.view.View;

import app.market.swap.binding.SwapFixedTitleListener;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import com.zentatix.android.market.swap.data.IndexPriceTypeData;
import com.zentatix.android.market.swap.presenter.SwapIndexDetailsPresenter;

public final class PriceTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PriceTypeDialog dialog;

    public PriceTypeItemClickListener(PriceTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PriceTypeDialog dialog = this.dialog;
        PriceTypeDialog.PriceTypeSelectListener listener = dialog.listener;
        if (listener != null) {
            IndexPriceTypeData item = (IndexPriceTypeData) adapter.getItem(position);
            // The presenter is reached by casting the listener to SwapFixedTitleListener and its
            // title layout's context to SwapIndexDetailsActivity. Any other listener type throws a
            // ClassCastException.
            SwapIndexDetailsPresenter presenter = ((SwapIndexDetailsActivity) ((SwapFixedTitleListener) listener).titleLayout.getContext()).getIndexMode();
            presenter.priceType = item.getType();
            presenter.switchSymbol(presenter.marketData, true);
            presenter.view.showLoading();
            presenter.refresh2();
        }
        // This runs whether or not a listener was set, so every item click closes the dialog.
        dialog.listener = null;
        dialog.dismiss();
    }
}
