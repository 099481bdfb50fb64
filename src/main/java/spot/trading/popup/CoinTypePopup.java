/*
 * Shows a wrap-sized popup listing decimal entries, each title formatted into a string resource.
 * Tapping a row opens the pay screen for a coin type built from that title, then closes the popup.
 * The adapter is built from whatever the items field holds when createContentView runs, so the
 * list is bound at that moment.
 */
package spot.trading.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.ac.PayActivity;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.spot.R;

import app.common.util.AppUtils;
import app.router.Router2;
import app.router.RouteBuilder;
import app.ui.popup.BasePopupWindow;

import java.util.List;

public class CoinTypePopup extends BasePopupWindow {
  public RecyclerView recyclerView;
  public BaseQuickAdapter<KeepDecimalData, BaseViewHolder> adapter;
  public List<KeepDecimalData> items;

  public CoinTypePopup(@NonNull Context context) {
    super(context);
  }

  @Override public int getPopupWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override public int getPopupHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override public View createContentView() {
    View root = LayoutInflater.from(context).inflate(2131558860, null);
    recyclerView = (RecyclerView) root.findViewById(R.id.listView);
    adapter = new BaseQuickAdapter<KeepDecimalData, BaseViewHolder>(2131558775, items) {
      @Override public void convert(@NonNull BaseViewHolder holder, KeepDecimalData data) {
        String showStr = AppUtils.getStringWithArgs(2131821666, data.getTitle());
        holder.setText(R.id.title, showStr);
      }
    };
    adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's data comes back from the adapter by position and is cast to the same type the
        // adapter was built with.
        KeepDecimalData item = (KeepDecimalData) adapter.getItem(position);
        // Only the code is set on the new coin type, taken from the tapped title. It reaches the
        // pay screen as a serializable extra under the key coin_type.
        CoinType coinType = new CoinType();
        coinType.setCode(item.getTitle());
        RouteBuilder builder = Router2.getInstance().newPostcard(PayActivity.class);
        builder.extras.putSerializable("coin_type", coinType);
        builder.navigateIn(context);
        // Dismissing after navigation closes the popup, and onDismissed then resets the background
        // alpha.
        dismiss();
      }
    };
    recyclerView.setAdapter(adapter);
    return root;
  }

  /**
   * Puts the background alpha back to 1 whenever the popup closes, whichever path closed it.
   */
  @Override public void onDismissed() {
    setBackgroundAlpha(1f);
  }
}
