/*
 * Routes a tap on a homepage banner to a page chosen from the banner's link and type.
 */
package app.home.listener;

import android.content.Context;

import app.common.util.AppUtils;
import com.youth.banner.listener.OnBannerListener;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.data.HomepageBannerData;
import com.zentatix.android.home.view.HomepageHeaderView;

public final class BannerClickListener implements OnBannerListener {

    public final HomepageHeaderView headerView;

    public BannerClickListener(HomepageHeaderView homepageHeaderView) {
        this.headerView = homepageHeaderView;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        Context context = this.headerView.getContext();
        HomepageBannerData homepageBannerData = (HomepageBannerData) data;
        // Does nothing when there is no context or no banner data.
        if (context != null && homepageBannerData != null) {
            String link = homepageBannerData.getLink();
            if (link != null && link.startsWith("coinapp://")) {
                AppUtils.openWebUrl(context, link);
            } else if (homepageBannerData.getType() == 1) {
                if (UserService.getInstance().getService().checkLogin(context)) {
                    AppUtils.openWebActivity(context, homepageBannerData.getLink());
                }
            } else {
                AppUtils.openWebActivity(context, homepageBannerData.getLink());
            }
        }
    }
}
