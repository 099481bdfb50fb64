/*
 * Handles a tap on a row of the expiry-date popup. It writes the chosen date into the filter bar's
 * column time, asks the presenter to select that expiration, resets the column header and then
 * dismisses the popup. It casts the target and its observer to OptionsTimeFilterLayout and
 * OptionsListFragment, as the direction and leverage listeners do. Unlike those listeners, it does
 * not reset sorting.
 */
package derivatives.options.popup;

import android.view.View;

import app.options.listener.OnExpiryDateSelectedListener;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.options.data.PWExpiryDateItem;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsMarketListPresenter;
import com.zentatix.android.derivatives.options.view.OptionsColumnLayout;
import com.zentatix.android.derivatives.options.view.OptionsTimeFilterLayout;

public final class ExpiryDateClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ExpiryDatePopupWindow popup;

    public ExpiryDateClickListener(ExpiryDatePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a target nothing changes, but the popup still closes.
        if (popup.target != null) {
            PWExpiryDateItem data = (PWExpiryDateItem) adapter.getItem(position);
            OnExpiryDateSelectedListener target = popup.target;
            // The item is used directly, so getItem must return a row for the tapped position. The
            // date is the same seconds value the popup formats for display.
            long date = data.date;
            OptionsTimeFilterLayout layout = (OptionsTimeFilterLayout) target;
            layout.updateColumnTime(date);
            // The observer must be a non-null OptionsListFragment, since its presenter field is
            // read at once.
            OptionsListFragment fragment = (OptionsListFragment) layout.optionsListDateObserver;
            OptionsMarketListPresenter presenter = fragment.presenter;
            if (presenter != null) {
                // Expiration is selected without a resetSort call, so any current sort is left to
                // the presenter.
                presenter.selectExpiration(date, true);
            }
            OptionsColumnLayout mMarketColumnLayout = fragment.mMarketColumnLayout;
            if (mMarketColumnLayout != null) {
                mMarketColumnLayout.reset();
            }
        }
        popup.dismiss();
    }
}
