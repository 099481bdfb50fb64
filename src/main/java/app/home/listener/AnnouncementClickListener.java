/*
 * Opens an announcement's HTML link in the web activity when a banner item is tapped, using the
 * banner's context.
 */
package app.home.listener;

import app.common.util.AppUtils;
import com.youth.banner.listener.OnBannerListener;
import com.zentatix.android.home.data.AnnouncementData;
import com.zentatix.android.home.view.HomepageAnnouncementBanner;

public final class AnnouncementClickListener implements OnBannerListener {

    public final HomepageAnnouncementBanner banner;

    public AnnouncementClickListener(HomepageAnnouncementBanner homepageAnnouncementBanner) {
        this.banner = homepageAnnouncementBanner;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // data must be an AnnouncementData, because the cast is unchecked, and the position
        // argument is not used.
        AppUtils.openWebActivity(this.banner.getContext(), ((AnnouncementData) data).getHtml_url());
    }
}
