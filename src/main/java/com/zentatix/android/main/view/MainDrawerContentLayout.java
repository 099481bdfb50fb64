/*
 * Fills the navigation drawer with account details and menu entries. Views are bound by a task
 * posted 500 ms after construction, so the bound fields are null until then. The layout listens on
 * the default EventBus for account, version and app config changes and refreshes the matching
 * views. Most click handlers first drop rapid repeat clicks, and those for the account, rebate and
 * fee entries also go through checkLoginOrRedirect.
 */
package com.zentatix.android.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.zentatix.android.R;
import com.zentatix.android.account.ac.PersonalActivity;
import com.zentatix.android.account.debug.DevDialog;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.account.manager.AccountManager;
import app.account.manager.LogoutSubscriber;
import app.account.state.BinaryState;
import app.account.state.Placeholder;
import f.d.a.context.LifecycleContext;
import app.main.view.AccountLogoutCallback;
import app.main.view.MainDrawerInitTask;
import app.common.util.AppUtils;
import app.click.ClickCallbackHolder;
import app.router.Router2;
import app.share.ShareHelper;
import app.core.base.version.VersionChecker;
import app.core.base.version.event.NewVersionEvent;
import app.ui.guide.MarketNavigator;
import app.lib.net.api.ApiParams;
import app.util2.AppContext;
import app.util2.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MainDrawerContentLayout extends ConstraintLayout {

    @BindView(R.id.main_account_cl)
    public ConstraintLayout mainAccountCL;
    @BindView(R.id.account_name)
    public TextView accountName;
    @BindView(R.id.account_id)
    public TextView accountID;
    @BindView(R.id.account_logout)
    public TextView accountLogout;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.main_new_version_tv)
    public TextView mainNewVersionTV;

    @BindView(R.id.main_rebate_item_layout)
    public ConstraintLayout mainRebateItemLayout;

    @BindView(R.id.main_transaction_item_layout)
    public ConstraintLayout mainTransactionItemLayout;

    /**
     * Unbound in initLayout before a new binding is scheduled; it stays null until something
     * assigns it.
     */
    public Unbinder unbinder;

    /**
     * The last non-null NewVersionEvent received, stored after the red dot has been updated.
     */
    public NewVersionEvent accountEvent;

    public MainDrawerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public MainDrawerContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @OnClick(R.id.account_copy_uid)
    public void clickAccountCopyUid() {
        // Copies the current user id to the clipboard and confirms with a toast; there is no login
        // check or rapid-click guard here.
        AppUtils.copyToClipboard(getContext(), AccountManager.getInstance().getUserId());
        AppUtils.showToastResource(R.string.s9997901);
    }

    @OnClick({R.id.main_account_cl, 2131362880})
    public void clickAccountItem(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The personal page opens only when checkLoginOrRedirect returns true; otherwise nothing
        // more happens here.
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            Router2.getInstance().newPostcard(PersonalActivity.class).navigateIn(view.getContext());
        }
    }

    @OnClick(R.id.main_auction)
    public void clickAuction() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
    }

    @OnClick(R.id.account_logout)
    public void clickLogout() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        AccountManager accountManager = AccountManager.getInstance();
        AccountLogoutCallback callback = new AccountLogoutCallback(this);
        // Logs out with empty parameters; LogoutSubscriber reports the result through an
        // AccountLogoutCallback that holds this layout.
        accountManager.accountService.api.logout(ApiParams.EMPTY, "logout")
                .subscribe(new LogoutSubscriber(accountManager, callback));
    }

    @OnLongClick(2131362880)
    public void clickLongDev() {
        // The developer dialog opens on a long press only in debuggable builds; the same view also
        // opens the account page on a normal click.
        if (AppContext.debuggable) {
            new DevDialog().showDialog(getContext());
        }
    }

    @OnClick(R.id.main_share_app)
    public void clickShareApp() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // A ShareAppLayout is handed over as the screenshot content; the context must be a
        // LifecycleContext for the cast passed to build.
        ShareAppLayout layout = new ShareAppLayout(getContext());

        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
        builder.screenshotMode = true;
        builder.screenshotOptions = new ScreenshotOptions(layout);
        builder.build((LifecycleContext) getContext())
                .show();
    }

    @OnClick(R.id.main_rebate_item_layout)
    public void clickSuperRebate() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            // The rebate link is read from the app config held by AccountManager at click time.
            MarketNavigator.openWebUrl(getContext(), AccountManager.getInstance().getAppConfig().getRebate_link());
        }
    }

    @OnClick(R.id.main_transaction_item_layout)
    public void clickTransactionFeesView() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            MarketNavigator.openWebUrl(getContext(), AccountManager.getInstance().getAppConfig().getTransaction_fees_link());
        }
    }

    @OnClick(R.id.main_tutorial)
    public void clickTutorialView() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // Unlike the rebate and fee entries, the tutorial link opens without a login.
        MarketNavigator.openWebUrl(getContext(), AccountManager.getInstance().getAppConfig().getTutorial_link());

    }

    @OnClick(R.id.main_version_item)
    public void clickVersionItem() {
        // Uses a 1000 ms window instead of the default rapid-click check; the context must be an
        // Activity, and nothing is shown unless VersionChecker.hasUpdate is set.
        if (ViewUtil.isRapidClickWithin(1000L)) return;
        VersionChecker checker = VersionChecker.instance;
        Activity activity = (Activity) getContext();
        if (VersionChecker.hasUpdate) {
            checker.showUpdate(activity, false);
        }
    }

    public final void initLayout(Context context) {
        // Any earlier binding is released before another is scheduled, so repeated calls do not
        // leave the old binding active.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 延迟绑定视图
        postDelayed(new MainDrawerInitTask(this, context), 500L);
        // Registers on every construction; the registration is released when the view is
        // detached and taken again when it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if an object is registered twice, so registration is taken only when it
        // is missing, for example after an earlier detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Any BinaryState event refreshes the account views on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState state) {
        refreshAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(NewVersionEvent accountEvent) {
        // The null checks on mainNewVersionTV cover events that arrive before the delayed binding;
        // hasNewVersion shows a red dot at the start of the text, and otherwise all compound
        // drawables are cleared.
        if (accountEvent != null) {
            if (accountEvent.hasNewVersion) {
                if (mainNewVersionTV != null) {
                    mainNewVersionTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_red_dot, 0, 0, 0);
                }
            } else {
                if (mainNewVersionTV != null) {
                    mainNewVersionTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            this.accountEvent = accountEvent;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushClickEvent(ClickCallbackHolder event) {

    }
    /**
     * An app config change re-evaluates which rebate entries are visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigChangedEvent(Placeholder o) {
        updateRebateItems();

    }

    public final void refreshAccount() {
        if (AccountManager.getInstance().isLoggedIn()) {
            updateAccountViews();
        } else {
            updateAccountViews();
        }
    }

    /**
     * The rebate item follows isOpenRebate, and the fee item is hidden when its link is null or
     * empty; both views may still be unbound, hence the null checks.
     */
    public final void updateRebateItems() {
        if (mainRebateItemLayout != null) {
            mainRebateItemLayout.setVisibility(
                    AccountManager.getInstance().getAppConfig().isOpenRebate() ? View.VISIBLE : View.GONE);
        }
        if (mainTransactionItemLayout != null) {
            mainTransactionItemLayout.setVisibility(
                    TextUtils.isEmpty(AccountManager.getInstance().getAppConfig().getTransaction_fees_link()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The display name is the mobile number when the login name is all digits, the email when it
     * is a valid address, and the login name itself otherwise. When logged out, the name and ID
     * texts keep their old values and only visibility changes: the logout entry and account card
     * are hidden and login is shown.
     */
    public void updateAccountViews() {
        boolean hasLogin = AccountManager.getInstance().isLoggedIn();
        if (hasLogin) {
            if (AppUtils.isDigitsOnly(AccountManager.getInstance().getLoginName())) {
                accountName.setText(AccountManager.getInstance().getMobile());
            } else if (AppUtils.isValidEmail(AccountManager.getInstance().getLoginName())) {
                accountName.setText(AccountManager.getInstance().getEmail());
            } else {
                accountName.setText(AccountManager.getInstance().getLoginName());
            }
            accountID.setText(AppUtils.getStringWithArgs(
                    R.string.s1517810,
                    AccountManager.getInstance().getUserId()));
        }
        accountLogout.setVisibility(hasLogin ? View.VISIBLE : View.GONE);
        login.setVisibility(hasLogin ? View.GONE : View.VISIBLE);
        mainAccountCL.setVisibility(hasLogin ? View.VISIBLE : View.GONE);
    }
}
