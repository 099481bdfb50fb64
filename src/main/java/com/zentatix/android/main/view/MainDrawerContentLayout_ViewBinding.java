/*
 * Connects a MainDrawerContentLayout to the views in its layout. The constructor looks up each
 * required view by id and stores some of them in the target's fields. It also installs debounced
 * click listeners that either call a target method or open an activity through Router2, several of
 * them only after ViewUtil.isFastClick and AccountManager's checkLoginOrRedirect pass. Each view
 * given a listener is also kept in a field here so that unbind can detach its listeners and drop
 * every reference. The constructor runs once on the UI thread, and unbind may follow it only once.
 */
package com.zentatix.android.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.account.ac.ContactUsActivity;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.account.ac.SettingActivity;
import com.zentatix.android.asset.ac.AssetHistoryActivity;
import com.zentatix.android.spot.ac.CommissionOrderActivity;

import app.account.manager.AccountManager;
import app.router.Router2;
import app.util2.ViewUtil;

/**
 * Implements Unbinder so the owner can release the drawer's views and listeners; after unbind the
 * instance holds no views and no target.
 */
public class MainDrawerContentLayout_ViewBinding implements Unbinder {
    /**
     * The bound layout, set by the constructor and cleared by unbind, which treats null here as
     * proof of an earlier unbind.
     */
    public MainDrawerContentLayout target;

    /**
     * Kept so unbind can remove both the click and the long-click listener from the head icon.
     */
    public View viewHeadPortrait;

    public View viewLogin;

    public View viewAccountIdIcon;

    public View viewAccountLogout;

    public View viewSafetyManagement;

    public View viewCertification;

    public View viewPublishOrders;

    public View viewCtrecordItem;

    public View viewVersionItem;

    public View viewAboutUsItem;

    public View viewRebateItem;

    public View viewAuctionItem;

    public View viewTransactionItem;

    /**
     * The second view, besides viewHeadPortrait, whose clicks go to clickAccountItem.
     */
    public View viewAccountCl;

    public View viewTutorial;

    public View viewShareApp;

    public View viewSetting;

    /**
     * Each findRequiredView call throws if the id is absent from source and puts the quoted
     * description in its message, so a layout missing any of these ids fails here rather than on a
     * later click.
     */
    @UiThread
    public MainDrawerContentLayout_ViewBinding(final MainDrawerContentLayout target, View source) {
        this.target = target;

        View view;
        // The head icon takes both a click and a long-click handler, which is why its description
        // names two methods.
        view = Utils.findRequiredView(source, R.id.mainHeadIconIV, "field 'headPortrait', method 'clickAccountItem', and method 'clickLongDev'");
        Utils.castView(view, R.id.mainHeadIconIV, "field 'headPortrait'", ImageView.class);
        viewHeadPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAccountItem(view);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                target.clickLongDev();
                // Returning true consumes the long press, so Android does not also deliver a click
                // to clickAccountItem when the finger lifts.
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.mainLogLableTV, "field 'login' and method 'clickLogin'");
        target.login = Utils.castView(view, R.id.mainLogLableTV, "field 'login'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The target's clickLogin is not called; this handler opens LoginActivity itself,
                // and only when ViewUtil.isFastClick returns false on top of the debouncing
                // listener.
                if (!ViewUtil.isFastClick()) {
                    Router2.getInstance().newPostcard(LoginActivity.class).navigateIn(view.getContext());
                }
            }
        });
        // These two text views are only assigned to target fields; with no listener they need no
        // view field here, and unbind just nulls them on the target.
        target.accountName = Utils.findRequiredViewAsType(source, R.id.mainAccNameTV, "field 'accountName'", TextView.class);
        target.accountID = Utils.findRequiredViewAsType(source, R.id.mainAccountTV, "field 'accountID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mainCopyIconIV, "field 'accountIDIcon' and method 'clickAccountCopyUid'");
        Utils.castView(view, R.id.mainCopyIconIV, "field 'accountIDIcon'", ImageView.class);
        viewAccountIdIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAccountCopyUid();
            }
        });
        Utils.findRequiredViewAsType(source, R.id.mainArrowIV, "field 'accountHeadArrowIV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mainLogoutBtn, "field 'accountLogout' and method 'clickLogout'");
        target.accountLogout = Utils.castView(view, R.id.mainLogoutBtn, "field 'accountLogout'", TextView.class);
        viewAccountLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.mainSafeManageTV, "field 'safetyManagement' and method 'clickSafetyManagement'");
        Utils.castView(view, R.id.mainSafeManageTV, "field 'safetyManagement'", TextView.class);
        viewSafetyManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The && short-circuits: checkLoginOrRedirect runs only when isFastClick is false,
                // and SafetyManagementActivity opens only when that check also returns true.
                // Example: a logged-out user who passes the fast-click test gets false from
                // checkLoginOrRedirect, and nothing is opened here.
                if (!ViewUtil.isFastClick() && AccountManager.getInstance().checkLoginOrRedirect(target.getContext())) {
                    Router2.getInstance().newPostcard(SafetyManagementActivity.class).navigateIn(view.getContext());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.mainCertifollButtonsTV, "field 'certification' and method 'clickCertification'");
        Utils.castView(view, R.id.mainCertifollButtonsTV, "field 'certification'", TextView.class);
        viewCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Unlike the neighbouring handlers this one skips isFastClick, so the debouncing
                // listener is the only guard before the login check.
                if (AccountManager.getInstance().checkLoginOrRedirect(target.getContext())) {
                    Router2.getInstance().newPostcard(CertificationActivity.class).navigateIn(view.getContext());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.mainOrdersTV, "field 'publishOrders' and method 'clickOrders'");
        Utils.castView(view, R.id.mainOrdersTV, "field 'publishOrders'", TextView.class);
        viewPublishOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Same gate as safety management: fast-click test, then login check, then
                // CommissionOrderActivity.
                if (!ViewUtil.isFastClick() && AccountManager.getInstance().checkLoginOrRedirect(target.getContext())) {
                    Router2.getInstance().newPostcard(CommissionOrderActivity.class).navigateIn(view.getContext());
                }
            }
        });
        // This row gets no target field, only a listener that opens AssetHistoryActivity behind
        // the same fast-click and login gate.
        view = Utils.findRequiredView(source, R.id.mainCtCollArrowLL, "field 'ctrecordItemLayout' and method 'clickCtrecordItem'");
        viewCtrecordItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!ViewUtil.isFastClick() && AccountManager.getInstance().checkLoginOrRedirect(target.getContext())) {
                    Router2.getInstance().newPostcard(AssetHistoryActivity.class).navigateIn(view.getContext());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.mainVerSionLL, "field 'versionItemLayout' and method 'clickVersionItem'");
        viewVersionItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickVersionItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.mainAboutUsCollapseLL, "field 'aboutUSItemLayout' and method 'clickAboutUSItem'");
        viewAboutUsItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Opening ContactUsActivity needs no login, only the fast-click test.
                if (!ViewUtil.isFastClick()) {
                    Router2.getInstance().newPostcard(ContactUsActivity.class).navigateIn(view.getContext());
                }
            }
        });
        target.mainNewVersionTV = Utils.findRequiredViewAsType(source, R.id.mainNewVersionTV, "field 'mainNewVersionTV'", TextView.class);
        // The rebate, auction and transaction rows call their target methods directly; this class
        // does no fast-click or login check before them.
        view = Utils.findRequiredView(source, R.id.mainSuperRebateCL, "field 'mainRebateItemLayout' and method 'clickSuperRebate'");
        target.mainRebateItemLayout = Utils.castView(view, R.id.mainSuperRebateCL, "field 'mainRebateItemLayout'", ConstraintLayout.class);
        viewRebateItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSuperRebate();
            }
        });
        Utils.findRequiredViewAsType(source, R.id.mainMiningCL, "field 'mainMiningItemLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.mainAuctionCL, "field 'mainAuctionItemLayout' and method 'clickAuction'");
        Utils.castView(view, R.id.mainAuctionCL, "field 'mainAuctionItemLayout'", ConstraintLayout.class);
        viewAuctionItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAuction();
            }
        });
        view = Utils.findRequiredView(source, R.id.mainTransactionCL, "field 'mainTransactionItemLayout' and method 'clickTransactionFeesView'");
        target.mainTransactionItemLayout = Utils.castView(view, R.id.mainTransactionCL, "field 'mainTransactionItemLayout'", ConstraintLayout.class);
        viewTransactionItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTransactionFeesView();
            }
        });
        // The whole account block also routes to clickAccountItem and passes the clicked view,
        // just as the head icon does.
        view = Utils.findRequiredView(source, R.id.mainAccountCL, "field 'mainAccountCL' and method 'clickAccountItem'");
        target.mainAccountCL = Utils.castView(view, R.id.mainAccountCL, "field 'mainAccountCL'", ConstraintLayout.class);
        viewAccountCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAccountItem(view);
            }
        });
        // The tutorial, share and setting views are bound for their click handlers only; no target
        // field is set for them.
        view = Utils.findRequiredView(source, R.id.mainTutorialLL, "method 'clickTutorialView'");
        viewTutorial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTutorialView();
            }
        });
        view = Utils.findRequiredView(source, R.id.mainShareAppLL, "method 'clickShareApp'");
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickShareApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.mainSystemSettingsTV, "method 'clickSetting'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Settings open after the fast-click test alone, with no login check.
                if (!ViewUtil.isFastClick()) {
                    Router2.getInstance().newPostcard(SettingActivity.class).navigateIn(view.getContext());
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainDrawerContentLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the views, so the instance already counts as unbound even if a
        // later step throws.
        this.target = null;

        // Only the target fields that the constructor assigned are reset; the target's other
        // members are left as they are.
        target.login = null;
        target.accountName = null;
        target.accountID = null;
        target.accountLogout = null;
        target.mainNewVersionTV = null;
        target.mainRebateItemLayout = null;
        target.mainTransactionItemLayout = null;
        target.mainAccountCL = null;

        // Removing the listeners drops the anonymous handlers, which capture target, so views that
        // outlive the drawer no longer reference it.
        viewHeadPortrait.setOnClickListener(null);
        // The head icon is the only view with a long-click listener, so it alone needs a second
        // listener cleared.
        viewHeadPortrait.setOnLongClickListener(null);
        viewHeadPortrait = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewAccountIdIcon.setOnClickListener(null);
        viewAccountIdIcon = null;
        viewAccountLogout.setOnClickListener(null);
        viewAccountLogout = null;
        viewSafetyManagement.setOnClickListener(null);
        viewSafetyManagement = null;
        viewCertification.setOnClickListener(null);
        viewCertification = null;
        viewPublishOrders.setOnClickListener(null);
        viewPublishOrders = null;
        viewCtrecordItem.setOnClickListener(null);
        viewCtrecordItem = null;
        viewVersionItem.setOnClickListener(null);
        viewVersionItem = null;
        viewAboutUsItem.setOnClickListener(null);
        viewAboutUsItem = null;
        viewRebateItem.setOnClickListener(null);
        viewRebateItem = null;
        viewAuctionItem.setOnClickListener(null);
        viewAuctionItem = null;
        viewTransactionItem.setOnClickListener(null);
        viewTransactionItem = null;
        viewAccountCl.setOnClickListener(null);
        viewAccountCl = null;
        viewTutorial.setOnClickListener(null);
        viewTutorial = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
