/*
 * LiveData observer that applies an announcement result to the homepage announcement banner: the
 * result's link becomes the banner's more URL and its list becomes the banner items.
 */
package home.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.data.AnnouncementListResult;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.home.view.HomepageAnnouncementBanner;

public final class ObserveCoinCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        AnnouncementListResult result = (AnnouncementListResult) value;
        // A null result is skipped, so the previous link and items remain.
        if (result != null) {
            HomepageAnnouncementBanner banner = fragment.announcementBanner;
            banner.moreUrl = result.getLink();
            banner.getBanner().setDatas(result.getList());
        }
    }

    public ObserveCoinCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
