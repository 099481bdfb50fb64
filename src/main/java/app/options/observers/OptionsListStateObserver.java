/*
 * Ends the options list's refresh animation on ordinals 0 and 4, and enables the adapter's empty
 * view on ordinal 2.
 */
package app.options.observers;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;

public class OptionsListStateObserver extends StateDataObserver {
	public final OptionsListFragment fragment;

	public OptionsListStateObserver(OptionsListFragment fragment) {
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
				if (fragment.mRefreshRecyclerView != null) {
					fragment.mRefreshRecyclerView.finishRefresh();
				}
				break;
			case 4:
				if (fragment.mRefreshRecyclerView != null) {
					fragment.mRefreshRecyclerView.finishRefresh();
				}
				break;
			// Unlike the other list observers here, this one leaves the current rows in place and
			// only sets the empty-view flag.
			case 2:
				if (fragment.adapter != null) {
					fragment.adapter.mIsUseEmpty = true;
				}
				break;
		}
	}
}
