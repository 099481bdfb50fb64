package app.home.listener;

import android.content.Context;
import android.view.View;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.router.RouteBuilder;
import app.router.Router2;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;

public final class BeginnerGuideClickListener implements View.OnClickListener {

    public final HomepageBeginnerGuideLayout layout;

    public BeginnerGuideClickListener(HomepageBeginnerGuideLayout homepageBeginnerGuideLayout) {
        this.layout = homepageBeginnerGuideLayout;
    }

    @Override
    public final void onClick(View view) {
        HomepageBeginnerGuideLayout homepageBeginnerGuideLayout = this.layout;
        // Views are matched by identity, so any view other than these four is ignored.
        if (view == homepageBeginnerGuideLayout.signupStepText) {
            // Opens the login screen only when not logged in; otherwise the tap is ignored.
            if (!UserService.getInstance().isLogin()) {
                Context context = homepageBeginnerGuideLayout.getContext();
                RouteBuilder build = Router2.getInstance().buildPostcard("/account/LoginActivity");
                // The from extra of 1 is passed to LoginActivity with the route.
                build.extras.putInt("from", 1);
                build.navigateIn(context);
            }
        } else if (view == homepageBeginnerGuideLayout.verifiedText) {
            // saveLastVersion runs only when checkLogin returns true; otherwise nothing else
            // happens here.
            if (UserService.getInstance().checkLogin(homepageBeginnerGuideLayout.getContext())) {
                AppUtils.saveLastVersion(homepageBeginnerGuideLayout.getContext());
            }
        } else if (view == homepageBeginnerGuideLayout.rechargeText) {
            // The target depends on the OTC setting: the paycoin route when OTC is enabled, the
            // recharge route otherwise.
            if (FragmentUtils.isOtcEnabled()) {
                AppUtils.openWebUrl(homepageBeginnerGuideLayout.getContext(), "coinapp://native/paycoin");
            } else {
                AppUtils.openWebUrl(homepageBeginnerGuideLayout.getContext(), "coinapp://native/recharge");
            }
        } else if (view == homepageBeginnerGuideLayout.transactionText) {
            // Trade opens without any login check.
            AppUtils.openWebUrl(homepageBeginnerGuideLayout.getContext(), "coinapp://native/trade");
        }
    }
}
