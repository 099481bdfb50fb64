/*
 * Shows a dropdown list of quote types under an anchor view and reports the chosen one to a
 * one-shot listener. showQuoteTypes stores the listener, copies the given items into the popup's
 * own list and dims the background. The item click listener forwards the choice; it and
 * onDismissed both clear the listener, and dismissal restores the alpha.
 */
package spot.trading.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.data.QuoteTypeParams;

import app.ui.popup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class QuoteTypePopup extends BasePopupWindow {
  public RecyclerView recyclerView;
  public BaseQuickAdapter<QuoteTypeParams, BaseViewHolder> adapter;
  public List<QuoteTypeParams> items;
  public QuoteTypeSelectListener listener;

  public QuoteTypePopup(@NonNull Context context) {
    super(context);
  }

  @Override public int getPopupWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override public int getPopupHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override public View createContentView() {
    View root = LayoutInflater.from(context).inflate(2131558859, null);
    recyclerView = (RecyclerView) root.findViewById(R.id.listView);
    adapter = new BaseQuickAdapter<QuoteTypeParams, BaseViewHolder>(
        2131558778, items) {
      @Override
      public void convert(@NonNull BaseViewHolder holder, QuoteTypeParams item) {
        holder.setText(R.id.title, item.getName());
      }
    };
    // Clicks are handled by QuoteTypeItemClickListener, which reads and clears this popup's
    // listener field.
    adapter.onItemClickListener = new QuoteTypeItemClickListener(this);
    recyclerView.setAdapter(adapter);
    return root;
  }

  @Override public void onDismissed() {
    // Clearing here also covers closing without a selection, so a stale listener never fires on a
    // later showing.
    listener = null;
    setBackgroundAlpha(1f);
  }

  public void showQuoteTypes(View anchor, List<QuoteTypeParams> items,
      QuoteTypeSelectListener listener) {
    this.listener = listener;
    // The list object is created once and then cleared and refilled, so the caller's list is
    // copied rather than kept.
    if (this.items == null) {
      this.items = new ArrayList<>();
    } else {
      this.items.clear();
    }
    this.items.addAll(items);

    // The adapter exists only once createContentView has run. If that happens later, it builds the
    // adapter from this same refilled list.
    if (adapter != null) {
      adapter.setNewData(this.items);
    }

    setBackgroundAlpha(0.5f);
    // Places the popup under the anchor with no horizontal offset and a vertical offset of 10.
    showAsDropDown(anchor, 0, 10, Gravity.BOTTOM);
  }

  public interface QuoteTypeSelectListener {
    void onQuoteTypeSelected(QuoteTypeParams params);
  }
}
