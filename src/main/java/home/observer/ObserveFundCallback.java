/*
 * Observer that refreshes a single list row given its index in the adapter data; null or negative
 * indexes are ignored.
 */
package home.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.HomepageFragment;

public final class ObserveFundCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        Integer integer = (Integer) value;
        if (integer != null && integer.intValue() >= 0) {
            int intValue = integer;
            // 位置需要加上头部数量
            int position = fragment.listAdapter.getHeaderLayoutCount() + intValue;
            fragment.refreshRecyclerView.notifyRangeChanged(position, 1);
        }
    }

    public ObserveFundCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
