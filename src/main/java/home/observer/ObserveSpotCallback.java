/*
 * Observer that replaces the homepage list adapter's data with each new list, passing a null value
 * straight to setNewData.
 */
package home.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.HomepageFragment;

import java.util.List;

public final class ObserveSpotCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        List list = (List) value;
        fragment.listAdapter.setNewData(list);
    }

    public ObserveSpotCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
