package app.home.listener;

import app.common.util.AppUtils;
import app.widget.banner.BannerItemClickListener;
import com.zentatix.android.home.data.AnnouncementData;
import com.zentatix.android.home.view.HomepageAnnouncementBanner;

public final class AnnouncementClickListener implements BannerItemClickListener {

    public final HomepageAnnouncementBanner banner;

    public AnnouncementClickListener(HomepageAnnouncementBanner homepageAnnouncementBanner) {
        this.banner = homepageAnnouncementBanner;
    }

    /**
     * Assumes every banner item is AnnouncementData; any other type throws ClassCastException.
     */
    @Override
    public final void onItemClick(Object obj, int position) {
        AppUtils.openWebActivity(this.banner.getContext(), ((AnnouncementData) obj).getHtml_url());
    }
}
