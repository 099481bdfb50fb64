/*
 * Opens the tutorial link from the app config in the web activity on any tap, whatever view was
 * clicked.
 */
package app.home.listener;

import android.view.View;

import app.common.util.AppUtils;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;

public final class TutorialClickListener implements View.OnClickListener {

    public final HomepageBeginnerGuideLayout layout;

    public TutorialClickListener(HomepageBeginnerGuideLayout homepageBeginnerGuideLayout) {
        this.layout = homepageBeginnerGuideLayout;
    }

    @Override
    public final void onClick(View view) {
        // The link is read from the config at each click, so a changed config takes effect on the
        // next tap.
        AppUtils.openWebActivity(this.layout.getContext(), UserService.getInstance().getAppConfig().getTutorial_link());
    }
}
