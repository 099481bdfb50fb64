/*
 * Handles a tap on a row of the direction popup. It shows the chosen item's name in the filter bar
 * and refilters the options market list by the new direction, keeping the presenter's current
 * leverage interval. It also clears sorting and resets the column header. The fragment is reached
 * by casting the popup's target to OptionsTimeFilterLayout and that layout's
 * optionsListDateObserver to OptionsListFragment, so both must be those concrete types. The popup
 * is dismissed on every tap, including when target is null.
 */
package derivatives.options.popup;

import android.view.View;
import android.widget.TextView;

import app.options.listener.OnFilterChangedListener;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.options.data.PWDirectionItem;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsMarketListPresenter;
import com.zentatix.android.derivatives.options.view.OptionsColumnLayout;
import com.zentatix.android.derivatives.options.view.OptionsTimeFilterLayout;

public final class DirectionClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DirectionPopupWindow popup;

    public DirectionClickListener(DirectionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no target set, nothing is updated, but the popup still closes.
        if (popup.target != null) {
            PWDirectionItem data = (PWDirectionItem) adapter.getItem(position);
            OptionsTimeFilterLayout layout = (OptionsTimeFilterLayout) popup.target;
            TextView bullishOrBearishText = layout.bullishOrBearishText;
            // Filtering runs only when both the label view and the tapped item exist.
            if (bullishOrBearishText != null && data != null) {
                bullishOrBearishText.setText(data.name);
                OnFilterChangedListener listener = layout.optionsListDateObserver;
                int direction = data.direction;
                // The observer must be a non-null OptionsListFragment, since its presenter field
                // is read right away.
                OptionsListFragment fragment = (OptionsListFragment) listener;
                OptionsMarketListPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    // Sort is cleared first, then filterList runs with the new direction and the
                    // unchanged leverageInterval. LeverageClickListener does the reverse pairing.
                    presenter.resetSort();
                    presenter.filterList(direction, presenter.leverageInterval);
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
