/*
 * Applies a new mixed-margin mode to the personal-assets list when an Integer value arrives. If
 * the fragment is alive and has a presenter, the mode is stored on the presenter. The first
 * SwapMixedMarginSwitchItemData row in the adapter then gets the mode, is marked as not requesting
 * and is redrawn, and assets are reloaded. Values that arrive while the fragment is not alive or
 * has no presenter are dropped.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.data.SwapMixedMarginSwitchItemData;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapPersonalAssetsListPresenter;

import app.util3.FragmentUtils;

import app.common.util.AppUtils;

import java.util.List;
import java.util.Objects;

public final class MixedMarginSwitchObserver implements Observer {
    public final SwapPersonalAssetsListFragment fragment;

    public MixedMarginSwitchObserver(SwapPersonalAssetsListFragment swapPersonalAssetsListFragment) {
        this.fragment = swapPersonalAssetsListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SwapPersonalAssetsListFragment swapPersonalAssetsListFragment = this.fragment;
        // The value is cast to Integer and unboxed below, so it must be a non-null Integer.
        Integer num = (Integer) value;
        Objects.requireNonNull(swapPersonalAssetsListFragment);
        if (FragmentUtils.isFragmentAlive(swapPersonalAssetsListFragment)) {
            SwapPersonalAssetsListPresenter swapPersonalAssetsListPresenter = swapPersonalAssetsListFragment.presenter;
            if (swapPersonalAssetsListPresenter != null) {
                int intValue = num.intValue();
                swapPersonalAssetsListPresenter.marginMode = intValue;
                if (swapPersonalAssetsListPresenter.view.getAdapter() != null) {
                    // Only the first switch row found is updated, because the loop stops there;
                    // any later switch rows keep their old mode. Example: data [asset, switch,
                    // switch] updates index 1 only.
                    List<Object> items = swapPersonalAssetsListPresenter.view.getAdapter().data;
                    if (AppUtils.isListNotEmpty(items)) {
                        int index = 0;
                        while (true) {
                            if (index >= items.size()) {
                                break;
                            }
                            Object item = items.get(index);
                            if (item instanceof SwapMixedMarginSwitchItemData) {
                                SwapMixedMarginSwitchItemData swapMixedMarginSwitchItemData = (SwapMixedMarginSwitchItemData) item;
                                swapMixedMarginSwitchItemData.setMode(intValue);
                                swapMixedMarginSwitchItemData.setRequesting(false);
                                // A failure from notifyItemChanged, such as one thrown during a
                                // layout pass, is caught and ignored, so the reload below still
                                // runs.
                                try {
                                    swapPersonalAssetsListPresenter.view.getAdapter().notifyItemChanged(index);
                                } catch (Exception unused) {
                                }
                                break;
                            } else {
                                index++;
                            }
                        }
                    }
                }
                // The reload runs whenever the presenter exists, even when the adapter is missing
                // or holds no switch row.
                swapPersonalAssetsListPresenter.loadAssets();
            }
        }
    }
}
