/*
 * Ends the refresh or load-more animation of the open-position list when a state result arrives,
 * and on ordinal 2 empties the adapter and switches on its empty view.
 */
package app.options.observers;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.options.fragment.OptionsOpenPositionListFragment;

public class OpenPositionStateObserver extends StateDataObserver {
  public final OptionsOpenPositionListFragment fragment;

  public OpenPositionStateObserver(OptionsOpenPositionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateResult(StateData.State state, Object data) {
    // A null state is dropped before any view is touched.
    if (state == null) {
      return;
    }


    int tag_id=101;
    int load_id=102;
    // branches follow the ordinals of StateData.State
    switch (state.ordinal()) {
      case 0:
        // An Integer tag picks the animation: 101 ends the refresh, 102 the load-more, and any
        // other value neither.
        if(data instanceof Integer) {
          if ((Integer) data==tag_id) {
            fragment.mRefreshRecyclerView.finishRefresh();
          } else if ((Integer)data==load_id){
            fragment.mRefreshRecyclerView.finishLoadMore();
          }
        }else {
          // Data without an Integer tag ends both animations.
          fragment.mRefreshRecyclerView.finishRefresh();
          fragment.mRefreshRecyclerView.finishLoadMore();
        }
        break;
      // Ordinal 4 takes the same path as ordinal 0.
      case 4:
        if(data instanceof Integer) {
          if ((Integer) data==tag_id) {
            fragment.mRefreshRecyclerView.finishRefresh();
          } else if ((Integer)data==load_id){
            fragment.mRefreshRecyclerView.finishLoadMore();
          }
        }else {
          fragment.mRefreshRecyclerView.finishRefresh();
          fragment.mRefreshRecyclerView.finishLoadMore();
        }
        break;
      case 2:
        // The reset is skipped when no adapter exists.
        if (fragment.adapter != null) {
          fragment.adapter.setNewData(null);
          fragment.adapter.mIsUseEmpty = true;
        }
        break;
    }
  }
}
