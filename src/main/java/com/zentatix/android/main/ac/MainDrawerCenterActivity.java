/*
 * Drives the account drawer screen. The content view is inflated without a title bar.
 * onContentViewCreated then registers with EventBus, shows the version name, fills in the account
 * views and applies the last known version event. Account data is read from the AccountManager
 * singleton on every render, and BinaryState events or a failed logout render it again. Most
 * clicks are throttled by ViewUtil.isRapidClick. Items that need an account pass
 * checkLoginOrRedirect before they route with Router2 or open a link from the app config.
 */
package com.zentatix.android.main.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.account.ac.ContactUsActivity;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.ac.PersonalActivity;
import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.account.ac.SettingActivity;
import com.zentatix.android.asset.ac.AssetHistoryActivity;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.main.R;
import com.zentatix.android.main.R2;
import com.zentatix.android.main.view.ShareAppLayout;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.spot.ac.CommissionOrderActivity;

import app.account.state.BinaryState;
import app.account.manager.AccountManager;
import app.account.manager.LogoutSubscriber;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.ui.guide.MarketNavigator;
import app.router.Router2;
import app.share.ShareHelper;
import app.ui.mvp.ResultObserver;
import app.core.base.version.VersionChecker;
import app.core.base.version.event.NewVersionEvent;
import app.network.ApiPaths;
import app.util2.AppInfo;
import app.util2.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainDrawerCenterActivity extends BaseActivity implements LifecycleContext {

    /**
     * Shows the first character of the displayed name when logged in, and nothing when logged out.
     */
    @BindView(R2.id.market30_act_main_drawer_center_head_portrait)
    public TextView headPortrait;
    @BindView(R2.id.market30_act_main_drawer_center_login)
    public TextView login;
    @BindView(R2.id.market30_act_main_drawer_account_name)
    public TextView accountName;
    @BindView(R2.id.market30_act_main_drawer_account_id)
    public TextView accountID;
    /**
     * Logout row. It is visible only when logged in and disabled while a logout request runs.
     */
    @BindView(R2.id.market30_frag_tf_main_account_quit_layout)
    public ConstraintLayout mainAccountQuitLayout;
    /**
     * Shows the app version name, with a red dot drawn before it when a newer version is known.
     */
    @BindView(R2.id.market30_act_main_drawer_center_new_version)
    public TextView mainNewVersionTV;
    /**
     * Account block; visible only when logged in, and opens the personal screen when tapped.
     */
    @BindView(R2.id.market30_act_main_drawer_center_account_layout)
    public ConstraintLayout mainAccountCL;
    /**
     * Rebate item; visible only when the app config turns rebate on.
     */
    @BindView(R2.id.market30_frag_tf_main_super_layout)
    public ConstraintLayout mainRebateItemLayout;
    /**
     * Transaction fees item; hidden when the app config has an empty fees link.
     */
    @BindView(R2.id.market30_frag_tf_main_transaction_layout)
    public ConstraintLayout mainTransactionItemLayout;
    /**
     * Progress indicator shown while a logout request runs.
     */
    @BindView(R2.id.market30_frag_tf_main_logout_iv)
    public ContentLoadingProgressBar logoutProgressIV;

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.market30_act_main_drawer_center, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Registered here and unregistered in onDestroy. The direct call below applies a version
        // result that may already exist, and it returns early when latestEvent is still null.
        EventBus.getDefault().register(this);
        mainNewVersionTV.setText(AppInfo.getVersionName());
        refreshAccountInfo();
        onNewVersionEvent(VersionChecker.instance.latestEvent);
    }

    /**
     * 刷新页面上的账户登录信息
     */
    public final void refreshAccountInfo() {
        // Both branches call updateAccountViews, which checks the login state itself.
        if (AccountManager.getInstance().isLoggedIn()) {
            updateAccountViews();
        } else {
            updateAccountViews();
        }
    }

    public final void updateAccountViews() {
        boolean isLoginIn = AccountManager.getInstance().isLoggedIn();
        // The displayed name depends on the login name. A digits-only login name shows the mobile,
        // a valid email shows the email, and anything else shows the login name itself. Example: a
        // login name of 13800001111 shows the stored mobile, and the avatar takes its first digit.
        if (isLoginIn) {
            String loginName = AccountManager.getInstance().getLoginName();
            if (AppUtils.isDigitsOnly(loginName)) {
                String mobile = AccountManager.getInstance().getMobile();
                accountName.setText(mobile);
                if (mobile != null) {
                    headPortrait.setText(mobile.substring(0, 1));
                }
            } else if (AppUtils.isValidEmail(loginName)) {
                String email = AccountManager.getInstance().getEmail();
                accountName.setText(email);
                if (email != null) {
                    headPortrait.setText(email.substring(0, 1));
                }
            } else {
                accountName.setText(loginName);
                if (loginName != null) {
                    headPortrait.setText(loginName.substring(0, 1));
                }
            }
            // The user id is shown through a formatted string resource.
            accountID.setText(AppUtils.getStringWithArgs(R.string.market30_id后面带冒号,
                    AccountManager.getInstance().getUserId()));
            headPortrait.setBackgroundResource(R.drawable.icon_person_bg);
        } else {
            // Logged out: default avatar background and an empty avatar letter.
            headPortrait.setBackgroundResource(R.drawable.market_bg_head_portrait);
            headPortrait.setText("");
        }

        // Logged in shows the logout row and account block and hides the login button; logged out
        // does the opposite.
        mainAccountQuitLayout.setVisibility(isLoginIn ? View.VISIBLE : View.GONE);
        login.setVisibility(isLoginIn ? View.GONE : View.VISIBLE);
        mainAccountCL.setVisibility(isLoginIn ? View.VISIBLE : View.GONE);

        // Both items are null-checked before use, and their visibility follows the current app
        // config on each render.
        if (mainRebateItemLayout != null) {
            mainRebateItemLayout.setVisibility(AccountManager.getInstance().getAppConfig().isOpenRebate()?View.VISIBLE:View.GONE);
        }

        if (mainTransactionItemLayout != null) {
            mainTransactionItemLayout.setVisibility(TextUtils.isEmpty(AccountManager.getInstance().getAppConfig().getTransaction_fees_link())?View.GONE:View.VISIBLE);
        }
    }

    @OnClick(R2.id.market30_act_main_drawer_center_back)
    public void clickClose(View view) {
        finish();
    }

    @OnClick({R2.id.market30_act_main_drawer_center_account_layout, R2.id.market30_act_main_drawer_center_head_portrait})
    public void clickAccountItem(View view) {
        // isRapidClick drops a click that follows another too soon, so a double tap doesn't open
        // two screens.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The personal screen opens only when checkLoginOrRedirect returns true.
        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            Router2.getInstance().newPostcard(PersonalActivity.class).navigateIn(view.getContext());
        }
    }

    @OnClick(2131362860)
    public void clickAccountCopyUid(View view) {
        // The user id is copied with the android.text ClipboardManager, and a toast confirms the
        // copy.
        final String uid = AccountManager.getInstance().getUserId();
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(uid);
        AppUtils.showToastResource(R.string.market30_复制成功);
    }

    @OnClick(R2.id.market30_act_main_drawer_center_order_item_layout)
    public void clickOrders(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        boolean isLoginIn = AccountManager.getInstance().checkLoginOrRedirect(this);
        if (isLoginIn) {
            Router2.getInstance().newPostcard(CommissionOrderActivity.class).navigateIn(view.getContext());
        }
    }

    @OnClick(R2.id.market30_act_main_drawer_center_ctrecord_item_layout)
    public void clickCtrecordItem(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            Router2.getInstance().newPostcard(AssetHistoryActivity.class).navigateIn(view.getContext());
        }
    }

    @OnClick(R2.id.market30_act_main_drawer_center_aboutus_item_layout)
    public void clickAboutUSItem(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(ContactUsActivity.class).navigateIn(view.getContext());
    }

    @OnClick(R2.id.market30_act_main_drawer_center_version_item_layout)
    public void clickVersionItem(View view) {
        // This item uses a 1000 ms throttle window. The check runs only while
        // VersionChecker.canCheck is set, and it passes false where MainActivity passes true.
        if (ViewUtil.isRapidClickWithin(1000L)) {
            return;
        }
        if (VersionChecker.canCheck) {
            VersionChecker.instance.check(this, false);
        }
    }

    @OnClick(R2.id.market30_act_main_drawer_center_setting_item_layout)
    public void clickSetting(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(SettingActivity.class).navigateIn(view.getContext());
    }

    @OnClick(R2.id.market30_act_main_drawer_center_login)
    public void clickLogin(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(LoginActivity.class).navigateIn(view.getContext());
    }

    @OnClick({R2.id.market30_frag_tf_main_account_quit_layout})
    public void clickLogout(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        AccountManager accountManager = AccountManager.getInstance();
        // onStart disables the logout row and shows progress. onNext and onError enable the row
        // and hide the progress again, and onError also renders the account views again. Each view
        // is null-checked before it is touched.
        ResultObserver observer = new ResultObserver() {
            @Override
            public void onError(int errorCode, String message, Throwable throwable) {
                if (mainAccountQuitLayout != null) {
                    mainAccountQuitLayout.setEnabled(true);
                }
                if (logoutProgressIV != null) {
                    logoutProgressIV.setVisibility(View.GONE);
                }
                refreshAccountInfo();
            }

            @Override
            public void onStart() {
                if (mainAccountQuitLayout != null) {
                    mainAccountQuitLayout.setEnabled(false);
                }
                if (logoutProgressIV != null) {
                    logoutProgressIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(Object data) {
                if (mainAccountQuitLayout != null) {
                    mainAccountQuitLayout.setEnabled(true);
                }
                if (logoutProgressIV != null) {
                    logoutProgressIV.setVisibility(View.GONE);
                }
            }
        };
        // The request goes to ApiPaths.host. LogoutSubscriber receives both the manager and this
        // observer, which drive the row state above.
        accountManager.accountService.api.logout(ApiPaths.host, "logout")
                .subscribe(new LogoutSubscriber(accountManager, observer));

    }

    @OnClick({R2.id.market30_frag_tf_main_safety_management_layout})
    public void clickSafetyManagement(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            Router2.getInstance().newPostcard(SafetyManagementActivity.class).navigateIn(view.getContext());
        }
    }

    @OnClick({R2.id.market30_frag_tf_main_certification_layout})
    public void clickCertification(View view) {
        // The certification screen opens only for a logged-in account; this item has no
        // rapid-click check.
        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            Router2.getInstance().newPostcard(CertificationActivity.class).navigateIn(view.getContext());
        }
    }


    @OnClick(R2.id.layout_self_quotes_share_app)
    public void clickShareApp(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The share dialog runs in screenshot mode and uses a new ShareAppLayout as the screenshot
        // content.
        final ShareAppLayout shareLayout = new ShareAppLayout(this);

        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
        builder.screenshotMode = true;
        builder.screenshotOptions = new ScreenshotOptions(shareLayout);
        builder.build(this)
                .show();
    }

    @OnClick({R2.id.market30_frag_tf_main_super_layout})
    public void clickSuperRebate(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            // The rebate link is read from the app config at click time, after the login check
            // passes.
            MarketNavigator.openWebUrl(this, AccountManager.getInstance()
                    .getAppConfig().getRebate_link());
        }
    }

    @OnClick({R2.id.market30_frag_tf_main_transaction_layout})
    public void clickTransactionFeesView(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }

        if (AccountManager.getInstance().checkLoginOrRedirect(this)) {
            // Opens the fees link from the app config. The item is hidden when that link is empty.
            MarketNavigator.openWebUrl(this, AccountManager.getInstance()
                    .getAppConfig().getTransaction_fees_link());
        }

    }

    @OnClick({R2.id.market30_frag_scan_tutorial_layout})
    public void clickTutorialView(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The tutorial link opens without any login check.
        MarketNavigator.openWebUrl(this, AccountManager.getInstance()
                .getAppConfig().getTutorial_link());
    }

    /**
     * Any BinaryState event renders the account views again on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState event) {
        refreshAccountInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVersionEvent(NewVersionEvent event) {
        // A null event means no version result exists yet, so the drawable is left unchanged.
        if (event == null) {
            return;
        }
        // A newer version puts a red dot at the start of the version text; otherwise all compound
        // drawables are cleared.
        if (event.hasNewVersion) {
            if (mainNewVersionTV != null) {
                mainNewVersionTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.red_point, 0, 0, 0);
            }
        } else {
            if (mainNewVersionTV != null) {
                mainNewVersionTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the EventBus registration made in onContentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // Returns this activity as its LifecycleContext.
        return this;
    }

}
