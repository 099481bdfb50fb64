/*
 * Sets load-more on the order list directly from the emitted Boolean, with true enabling it;
 * RefreshEnabledObserver applies the opposite mapping.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.calrerex.detail.ui.CalreRexDetailHolder;

public class RefreshStateObserver implements Observer {

  public final CalreRexFragment fragment;

  public RefreshStateObserver(CalreRexFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    // Unboxed straight away, so the emitted value has to be non-null.
    boolean enabled = (Boolean) o;
    CalreRexDetailHolder holder = fragment.viewHolder;
    SmartRefreshLayout refreshLayout = holder.orderRecyclerView;
    if (refreshLayout != null) {
      // setEnableLoadMore also marks load-more as manually controlled.
      refreshLayout.setEnableLoadMore(enabled);
    }
  }
}
