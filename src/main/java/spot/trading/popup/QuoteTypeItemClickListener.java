/*
 * Forwards the tapped quote type to the popup's selection listener if one is set. It then clears
 * that listener and dismisses the popup, so one selection is reported at most once per showing.
 */
package spot.trading.popup;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.spot.data.QuoteTypeParams;

public final class QuoteTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final QuoteTypePopup popup;

  public QuoteTypeItemClickListener(QuoteTypePopup popup) {
    this.popup = popup;
  }

  @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    QuoteTypePopup popup = this.popup;

    if (popup.listener != null) {
      QuoteTypeParams item = (QuoteTypeParams) adapter.getItem(position);
      popup.listener.onQuoteTypeSelected(item);
    }

    popup.listener = null;
    popup.dismiss();
  }
}
