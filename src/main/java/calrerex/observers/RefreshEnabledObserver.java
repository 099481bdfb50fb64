/*
 * Turns load-more on the order list off when the emitted Boolean is true and on when it is false,
 * which is the inverse of RefreshStateObserver.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.calrerex.detail.ui.CalreRexDetailHolder;

public final class RefreshEnabledObserver implements Observer {
  public final CalreRexFragment fragment;

  public RefreshEnabledObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexDetailHolder holder = this.fragment.viewHolder;
    // Negated here, so true disables load-more and false enables it.
    boolean enable = !((Boolean) value);
    SmartRefreshLayout refreshLayout = holder.orderRecyclerView;
    if (refreshLayout != null) {
      // setEnableLoadMore also marks load-more as manually controlled.
      refreshLayout.setEnableLoadMore(enable);
    }
  }
}
