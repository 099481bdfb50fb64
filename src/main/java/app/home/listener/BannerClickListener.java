package app.home.listener;

import android.content.Context;

import app.common.util.AppUtils;
import app.widget.banner.BannerItemClickListener;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.data.HomepageBannerData;
import com.zentatix.android.home.view.HomepageHeaderView;

public final class BannerClickListener implements BannerItemClickListener {

    public final HomepageHeaderView headerView;

    public BannerClickListener(HomepageHeaderView homepageHeaderView) {
        this.headerView = homepageHeaderView;
    }

    @Override
    public final void onItemClick(Object obj, int position) {
        Context context = this.headerView.getContext();
        HomepageBannerData homepageBannerData = (HomepageBannerData) obj;
        // A detached view or null item makes the tap a no-op.
        if (context != null && homepageBannerData != null) {
            String link = homepageBannerData.getLink();
            if (link != null && link.startsWith("coinapp://")) {
                AppUtils.openWebUrl(context, link);
            } else if (homepageBannerData.getType() == 1) {
                if (UserService.getInstance().getService().checkLoginState(context)) {
                    AppUtils.openWebActivity(context, homepageBannerData.getLink());
                }
            } else {
                AppUtils.openWebActivity(context, homepageBannerData.getLink());
            }
        }
    }
}
