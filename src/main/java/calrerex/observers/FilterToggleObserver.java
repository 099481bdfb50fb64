/*
 * Reacts to each emission by flipping the presenter's symbol filter, reloading orders for the
 * current symbol and swapping the filter icon to match. The emitted Boolean itself is not read, so
 * each emission toggles, and two emissions in a row restore the starting filter state.
 */
package calrerex.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;
import com.zentatix.android.derivatives.alvedor.view.AlveDorFilterOrderView;

public final class FilterToggleObserver implements Observer {
  public final CalreRexFragment fragment;

  public FilterToggleObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    value = (Boolean) value;
    CalreRexPresenter presenter = calreRexFragment.presenter;
      // The presenter and the view holder must both exist; otherwise the emission is dropped and
      // the flag stays unchanged.
      if (presenter != null && calreRexFragment.viewHolder != null) {
          presenter.filterBySymbol = !presenter.filterBySymbol;
          presenter.loadOrders(presenter.getSymbolCode());

          // Read after the flip, so the icon below reflects the new filter state.
          boolean isFiltering = calreRexFragment.presenter.filterBySymbol;

          AlveDorFilterOrderView filterLayout = calreRexFragment.viewHolder.filterOrderView;
          if (filterLayout != null) {
              TextView filterTV = filterLayout.filterTV;
              if (filterTV != null) {
                  filterTV.setCompoundDrawablesRelativeWithIntrinsicBounds(isFiltering ? 2131231106 : 2131231107, 0, 0, 0);
              }
          }
      }
  }
}
