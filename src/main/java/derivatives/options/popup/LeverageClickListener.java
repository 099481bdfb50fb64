/*
 * Handles a tap on a row of the leverage popup. It puts the chosen interval's text into the filter
 * bar and refilters the options market list by that interval, keeping the presenter's current
 * direction filter. It also clears sorting and resets the column header. The target and its
 * observer are cast to OptionsTimeFilterLayout and OptionsListFragment, so both must be those
 * types. The popup closes on every tap.
 */
package derivatives.options.popup;

import android.view.View;
import android.widget.TextView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.options.data.LeverageIntervalData;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsMarketListPresenter;
import com.zentatix.android.derivatives.options.view.OptionsColumnLayout;
import com.zentatix.android.derivatives.options.view.OptionsTimeFilterLayout;

public final class LeverageClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LeveragePopupWindow popup;

    public LeverageClickListener(LeveragePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no target, nothing updates, though the popup still dismisses.
        if (popup.target != null) {
            LeverageIntervalData data = (LeverageIntervalData) adapter.getItem(position);
            OptionsTimeFilterLayout layout = (OptionsTimeFilterLayout) popup.target;
            TextView leverageTV = layout.leverageTV;
            // A missing label view or null item skips the whole filter step.
            if (leverageTV != null && data != null) {
                leverageTV.setText(data.text);
                // The observer must be a non-null OptionsListFragment, since its presenter field
                // is read at once.
                OptionsListFragment fragment = (OptionsListFragment) layout.optionsListDateObserver;
                OptionsMarketListPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.resetSort();
                    // The direction comes from the presenter and the interval object from the
                    // tapped row, which is the mirror of DirectionClickListener.
                    presenter.filterList(presenter.directionFilter, data);
                }
                OptionsColumnLayout mMarketColumnLayout = fragment.mMarketColumnLayout;
                if (mMarketColumnLayout != null) {
                    mMarketColumnLayout.reset();
                }
            }
        }
        popup.dismiss();
    }
}
