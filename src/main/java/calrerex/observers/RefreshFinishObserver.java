/*
 * Ends the order list's load-more on each emission. The Boolean is cast but not read, so true and
 * false act the same.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshFinishObserver implements Observer {

  public final CalreRexFragment fragment;

  public RefreshFinishObserver(CalreRexFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    Boolean enabled = (Boolean) o;

    SmartRefreshLayout refreshLayout = fragment.viewHolder.orderRecyclerView;

    // Skipped if the list view is not bound.
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }
  }
}
