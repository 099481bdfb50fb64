/*
 * Shows the account security screen, where each row reports whether Google authentication, phone,
 * email, trade password and pattern password are set, and a tap opens the matching setup screen or
 * dialog. onContentViewCreated binds the views and fills them from AccountManager's cached account
 * data. It then subscribes to two view models whose observers receive this activity, and asks the
 * presenter to load fresh data. updateAuthInfo is the shared path that writes account data into
 * the rows. The activity registers a weak reference to itself with the application service when
 * created and removes it in onDestroy.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.dialog.MessageReminderDialog;
import com.zentatix.android.account.dialog.VerifyPasswordDialog;
import com.zentatix.android.account.presenter.SafetyManagementlPresenter;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.account.vm.VerifyLoginPwdViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.home.api.i.IApplicationService;
import com.zentatix.android.router.annotation.Router;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.account.observers.SafetyGestureObserver;
import app.account.observers.SafetyGestureTask;
import app.account.observers.SafetyManagementObserver;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.activity.ActivityRefHolder;
import app.router.Router2;

import java.lang.ref.WeakReference;

/**
 * 安全管理页面
 *
 * 简介：提供谷歌验证设置、手机号设置、邮箱设置、资金密码设置、登录密码修改、图形密码设置。
 */
@Router(path = "/account/SafetyManagementActivity")
public class SafetyManagementActivity extends BaseActivityWrapper implements LifecycleContext {
    public static final int DEFAULT_VALUE;

    /**
     * Created in onContentViewCreated. onStart dereferences it without a null check, so it relies
     * on onContentViewCreated having run first.
     */
    public SafetyManagementlPresenter presenter;

    /**
     * These view fields are filled when ButterKnife.bind runs and set back to null on unbind.
     * updateAuthInfo writes to all seven of them, so it may only run while they are bound.
     */
    @BindView(R2.id.emailVerifyItemArrow)
    public ImageView emailVerifyItemArrow;
    @BindView(R2.id.emailVerifyOptions)
    public TextView emailVerifyOptions;
    @BindView(R2.id.financialPasswordOptions)
    public TextView financialPasswordOptions;
    @BindView(R2.id.gesturePasswordOptions)
    public TextView gesturePasswordOptions;
    @BindView(R2.id.googleVerifyItemArrow)
    public ImageView googleVerifyItemArrow;
    @BindView(R2.id.googleVerifyOptions)
    public TextView googleVerifyOptions;
    @BindView(R2.id.phoneVerifyOptions)
    public TextView phoneVerifyOptions;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout parameters in the XML are not resolved
        // against a container.
        return inflater.inflate(R.layout.activity_safety_management, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        //登记当前页面的弱引用
        IApplicationService service = (IApplicationService) Router2
                .getInstance()
                .buildPostcard("/home/application")
                .navigate();
        // The service lookup may yield null, in which case this page is simply not registered.
        if (service != null) {
            ActivityRefHolder refHolder = service.getSettings();
            // A weak reference lets the holder list this page without keeping it alive after
            // destruction. onDestroy removes the entry again.
            refHolder.activities.add(new WeakReference<>(this));
        }
        // Binding must come before updateAuthInfo below, which writes into the bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this);

        setTitleRes(R.string.safety_management);

        presenter = new SafetyManagementlPresenter(this);
        // Shows cached data at once. If the data or its auth part is null, updateAuthInfo returns
        // without touching the views, so the layout's default texts stay.
        updateAuthInfo(AccountManager.getInstance().accountData);

        //验证登录密码
        VerifyLoginPwdViewModel verifyLoginPwdViewModel = AppBootstrap.viewModelProviderForActivity(this).get(VerifyLoginPwdViewModel.class);
        // The LiveData field may still be unset when this view model is first used, so it is
        // created before observing. Calling observe on a null field would throw.
        if (verifyLoginPwdViewModel.verifyResult == null) {
            verifyLoginPwdViewModel.verifyResult = new MutableLiveData<>();
        }
        // With this activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed on destroy.
        verifyLoginPwdViewModel.verifyResult.observe(this, new SafetyGestureObserver(this));

        //用户信息
        AccountDataViewModel accountDataViewModel = AppBootstrap.viewModelProviderForActivity(this).get(AccountDataViewModel.class);
        // Account data changes reach this activity through the observer, which is given the
        // activity itself.
        accountDataViewModel.getAccountData().observe(this, new SafetyManagementObserver(this));
        //加载用户安全信息
        presenter.loadSafetyInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends the request again only when the presenter's loading flag is true. The first
        // request comes from onContentViewCreated.
        if (presenter.loading) {
            presenter.loadSafetyInfo();
        }
        // Posting runs the task later on the view's message queue rather than during onStart. The
        // null check covers a view that is not bound or has already been cleared.
        if (gesturePasswordOptions != null) {
            gesturePasswordOptions.post(new SafetyGestureTask(this));
        }
    }

    @OnClick(R2.id.gesturePasswordOptions)
    public void clickGesturePasswordOption(View view) {
        // The selected state mirrors whether a pattern password exists, as set in updateAuthInfo.
        // An unselected row opens the dialog with true to set a password, and a selected row opens
        // it with false to remove one.
        if (!gesturePasswordOptions.isSelected()) { //设置图形密码
            VerifyPasswordDialog mVerifyPasswordDialog = VerifyPasswordDialog.newInstance(true);
            mVerifyPasswordDialog.showDialog(this);
        } else { //取消图形密码
            VerifyPasswordDialog mVerifyPasswordDialog = VerifyPasswordDialog.newInstance(false);
            mVerifyPasswordDialog.showDialog(this);
        }
    }


    /**
     * One handler serves six rows and dispatches on the clicked view's id.
     */
    @OnClick({R2.id.googleVerifyItemLayout, R2.id.phoneVerifyItemLayout, R2.id.emailVerifyItemLayout, R2.id.modifyLoginPasswordItemLayout, R2.id.financialPasswordItemLayout, R2.id.rechargeAddressItemLayout})
    public void clickItem(View view) {
        if (view.getId() == R.id.googleVerifyItemLayout) {  //google验证
            // Once Google authentication is bound the tap is ignored, which matches the arrow that
            // updateAuthInfo hides in that case.
            if (AccountManager.getInstance().isGoogleAuthBound()) {
                return;
            }
            Router2
                    .getInstance()
                    .newPostcard(GoogleVerificationActivity.class)
                    .navigateIn(this);
        } else if (view.getId() == R.id.phoneVerifyItemLayout) {  //手机验证
            // With a phone already bound, the user gets a guide dialog instead of a screen. The
            // text goes in the arguments bundle under the key "message", and the dialog cannot be
            // dismissed by cancelling.
            if (AccountManager.getInstance().isMobileBound()) {  //修改手机号
                String message = AppUtils.getStringRes(R.string.modify_mobile_guide_text);
                MessageReminderDialog mPromptDialog2 = new MessageReminderDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                mPromptDialog2.setArguments(bundle);
                mPromptDialog2.setCancelable(false);
                mPromptDialog2.showDialog(this);
            } else {  //绑定手机号
                Router2
                        .getInstance()
                        .newPostcard(PhoneVerificationActivity.class)
                        .navigateIn(this);
            }
        } else if (view.getId() == R.id.emailVerifyItemLayout) { //邮箱验证
            // Like the Google row, an already bound email makes this row do nothing.
            if (AccountManager.getInstance().isEmailBound()) {
                return;
            }
            Router2
                    .getInstance()
                    .newPostcard(EmailVerificationActivity.class)
                    .navigateIn(this);
        } else if (view.getId() == R.id.modifyLoginPasswordItemLayout) { //修改登录密码
            Router2
                    .getInstance()
                    .newPostcard(ModifyLoginPasswordActivity.class)
                    .navigateIn(this);
        } else if (view.getId() == R.id.financialPasswordItemLayout) { //修改资金密码
            Router2
                    .getInstance()
                    .newPostcard(SetMoneyPasswordActivity.class)
                    .navigateIn(this);
        } else if (view.getId() == R.id.rechargeAddressItemLayout) { //充币地址
            // This row leaves the account screens through a routed path string rather than an
            // activity class.
            Router2
                    .getInstance()
                    .buildPostcard("/asset/WithdrawalManager")
                    .navigateIn(this);
        }
    }


    /**
     * Worked example: auth with google_auth true, mobile false, email true and trade_pwd false
     * shows Google as "opened" with its arrow hidden, phone as "unopened", the email address
     * itself with its arrow hidden, and "not set" for the trade password. INVISIBLE keeps the
     * arrow's space, so the row does not shift.
     */
    public final void updateAuthInfo(AccountData accountData) {
        if (accountData == null || accountData.getAuth() == null) {
            return;
        }
        //google验证
        boolean isGoogleOpened = accountData.getAuth().isGoogle_auth();
        googleVerifyOptions.setText(isGoogleOpened ? R.string.opened : R.string.unopened);
        googleVerifyItemArrow.setVisibility(isGoogleOpened ? View.INVISIBLE : View.VISIBLE);
        //手机验证
        boolean bound = accountData.getAuth().isMobile();
        // The phone row shows "change" when bound, and its arrow is left as it is.
        phoneVerifyOptions.setText(bound ? AppUtils.getStringRes(R.string.change) : AppUtils.getStringRes(R.string.unopened));
        //邮箱验证
        boolean isEmailOpened = accountData.getAuth().isEmail();
        String opts = isEmailOpened ? accountData.getEmail() : AppUtils.getStringRes(R.string.unopened);
        emailVerifyOptions.setText(opts);
        emailVerifyItemArrow.setVisibility(isEmailOpened ? View.INVISIBLE : View.VISIBLE);
        //资金密码
        boolean hasSet = accountData.getAuth().isTrade_pwd();
        financialPasswordOptions.setText(hasSet ? R.string.has_been_set : R.string.not_set);
        //图形密码
        boolean hasGesture = FragmentUtils.hasPatternPassword();
        gesturePasswordOptions.setSelected(hasGesture);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除当前页面的弱引用
        IApplicationService service = (IApplicationService) Router2
                .getInstance()
                .buildPostcard("/home/application")
                .navigate();
        if (service != null) {
            ActivityRefHolder refHolder = service.getSettings();
            // Scans from the end and stops at the first entry that points to this activity, so
            // only one registration is removed. Entries whose referent is already cleared are
            // skipped, not pruned.
            for (int i = refHolder.activities.size() - 1; i >= 0; i--) {
                WeakReference<?> reference = refHolder.activities.get(i);
                if (reference != null && reference.get() == this) {
                    // WeakReference keeps identity equality, so remove drops exactly the entry
                    // that was found.
                    refHolder.activities.remove(reference);
                    return;
                }
            }
        }
    }

    @NonNull
    @Override
    public Context getContext() {
        // Satisfies LifecycleContext by returning the activity itself.
        return this;
    }
}
