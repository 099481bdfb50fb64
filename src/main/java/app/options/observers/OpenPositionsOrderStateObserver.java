/*
 * Stops the pull-to-refresh animation of the open-positions order list when a state result
 * arrives, and on ordinal 2 empties the adapter and turns on its empty view.
 */
package app.options.observers;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.options.fragment.OptionsTOpenPositionsOrderFragment;

public class OpenPositionsOrderStateObserver extends StateDataObserver {
  public final OptionsTOpenPositionsOrderFragment fragment;

  public OpenPositionsOrderStateObserver(OptionsTOpenPositionsOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateResult(StateData.State state, Object data) {
    if (state == null) {
      return;
    }

    // branches follow the ordinals of StateData.State
    switch (state.ordinal()) {
      case 0:
        // The result data is not examined; ordinals 0 and 4 both end only the refresh, and only
        // once the list view exists.
        if (fragment.mLoadMoreRecyclerView != null) {
          fragment.mLoadMoreRecyclerView.finishRefresh();
        }
        break;
      case 4:
        if (fragment.mLoadMoreRecyclerView != null) {
          fragment.mLoadMoreRecyclerView.finishRefresh();
        }
        break;
      case 2:
        // A missing adapter skips the reset.
        if (fragment.adapter != null) {
          fragment.adapter.setNewData(null);
          fragment.adapter.mIsUseEmpty = true;
        }
        break;
    }
  }
}
