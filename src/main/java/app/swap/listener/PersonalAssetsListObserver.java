/*
 * Copies the observed asset list into the personal-assets adapter. A list with entries replaces
 * the adapter data. Otherwise the data is cleared and mIsUseEmpty is set on the adapter.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;

import app.common.util.AppUtils;

import java.util.List;
import java.util.Objects;

public final class PersonalAssetsListObserver implements Observer {
    public final SwapPersonalAssetsListFragment fragment;

    public PersonalAssetsListObserver(SwapPersonalAssetsListFragment swapPersonalAssetsListFragment) {
        this.fragment = swapPersonalAssetsListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SwapPersonalAssetsListFragment swapPersonalAssetsListFragment = this.fragment;
        List list = (List) value;
        Objects.requireNonNull(swapPersonalAssetsListFragment);
        if (AppUtils.isListNotEmpty(list)) {
            swapPersonalAssetsListFragment.adapter.setNewData(list);
        } else {
            swapPersonalAssetsListFragment.adapter.setNewData(null);
            swapPersonalAssetsListFragment.adapter.mIsUseEmpty = true;
        }
    }
}
