/*
 * LiveData observer that loads each new list into the homepage header banner; a null value leaves
 * the banner's items as they were.
 */
package home.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.HomepageFragment;

import java.util.List;

public final class ObserveBannerCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        List list = (List) value;
        if (list != null) {
            fragment.headerView.getBanner().setDatas(list);
        }
    }

    public ObserveBannerCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
