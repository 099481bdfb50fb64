/*
 * Second-step login check that collects Google authenticator, mobile and email codes, showing only
 * the fields that the LoginData requires. onCreate builds the LoginSecurityCheckPresenter from the
 * LoginData argument and subscribes to the captcha and voice view models. onViewCreated binds
 * views with ButterKnife and reveals the needed layouts. Typing updates the commit button state,
 * send-code taps come back through onItemClick, and clickCommit validates every shown field before
 * calling checkTwoFactor through the presenter's repository. onDestroyView stops countdowns and
 * unbinds the views.
 */
package com.zentatix.android.account.dialog;

import app.util3.FragmentUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.account.presenter.LoginSecurityCheckPresenter;
import com.zentatix.android.account.view.V2VerificationCodeLayout;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;

import app.account.dialog.listeners.LoginSecurityCodeObserver;
import app.account.dialog.listeners.LoginSecurityPhoneObserver;
import account.callback.LoginSecurityCheckAltStateObserver;
import account.callback.LoginSecurityCheckStateObserver;
import account.callback.LoginSecurityCheckSuccessObserver;
import app.account.api.AccountService;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.ui.input.ItemClickListener;
import app.common.util.AppUtils;
import app.util2.TextUtil;

import java.util.List;
import java.util.Objects;

public class LoginSecurityCheckDialog extends BaseDialog implements LifecycleContext, ItemClickListener {

    /**
     * Created in onCreate; it decides which factors are required and supplies the repository, mode
     * and verify hash used for every request.
     */
    public LoginSecurityCheckPresenter presenter;

    @BindView(R.id.commitTV)
    public CommitButton commitTV;

    @BindView(R.id.emailLayout)
    public V2VerificationCodeLayout emailLayout;
    @BindView(R.id.phoneLayout)
    public V2VerificationCodeLayout phoneLayout;
    @BindView(R.id.googleLayout)
    public V2VerificationCodeLayout googleLayout;
    @BindView(R.id.voiceVerificationTV)
    public CountdownVoiceTextView voiceVerificationTV;
    public Unbinder unbinder;

    /**
     * Enables commit only when every required code field is non-empty after trimming.
     */
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            boolean enabled = true;
            if (LoginSecurityCheckDialog.this.presenter.hasGoogleVerification() && TextUtils.isEmpty(TextUtil.getTrimmedText(LoginSecurityCheckDialog.this.googleLayout.getCodeET()))) {
                enabled = false;
            }
            // The mobile check keeps an earlier false: with Google required but empty and the
            // phone code filled, enabled stays false.
            if (LoginSecurityCheckDialog.this.presenter.hasMobile()) {
                if (!enabled || TextUtils.isEmpty(TextUtil.getTrimmedText(LoginSecurityCheckDialog.this.phoneLayout.getCodeET()))) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            }
            if (LoginSecurityCheckDialog.this.presenter.hasEmail()) {
                enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(LoginSecurityCheckDialog.this.emailLayout.getCodeET()));
            }
            LoginSecurityCheckDialog.this.commitTV.setEnabled(enabled);
        }
    };

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_login_security_check_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LoginData arrives under the key type; the presenter must exist before onViewCreated
        // reads it.
        this.presenter = new LoginSecurityCheckPresenter(this, (LoginData) getArguments().getSerializable("type"));
        // Both observers are bound to this dialog's lifecycle, so they stop once it is destroyed.
        AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class).getCaptchaResult().observe(this, new LoginSecurityCodeObserver(this));
        AppBootstrap.viewModelProviderForOwner(this).get(VoiceVerifyViewModel.class).getVoiceEnabled().observe(this, new LoginSecurityPhoneObserver(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The annotated views are null until this bind; the unbinder is released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        if (this.presenter.hasGoogleVerification()) {
            this.googleLayout.setVisibility(View.VISIBLE);
            // Only fields that are shown get the watcher, matching the flags the watcher itself
            // checks.
            this.googleLayout.addCodeWatcher(this.inputWatcher);
        }
        if (this.presenter.hasMobile()) {
            this.phoneLayout.setVisibility(View.VISIBLE);
            V2VerificationCodeLayout v2VerificationCodeLayout = this.phoneLayout;
            LoginData loginData = this.presenter.loginData;
            // The title shows the mobile number, or an empty string when there is no LoginData.
            v2VerificationCodeLayout.titleTV.setText(loginData != null ? loginData.getMobile() : "");
            v2VerificationCodeLayout.addCodeWatcher(this.inputWatcher);
            // Setting the listener routes this layout's send-code taps to onItemClick.
            v2VerificationCodeLayout.listener = this;
        }
        if (this.presenter.hasEmail()) {
            this.emailLayout.setVisibility(View.VISIBLE);
            V2VerificationCodeLayout v2VerificationCodeLayout = this.emailLayout;
            LoginData loginData = this.presenter.loginData;
            v2VerificationCodeLayout.titleTV.setText(loginData != null ? loginData.getEmail() : "");
            v2VerificationCodeLayout.addCodeWatcher(this.inputWatcher);
            v2VerificationCodeLayout.listener = this;
        }
        this.commitTV.bind(this);
        TextView textView = this.voiceVerificationTV;
        LoginSecurityCheckPresenter loginSecurityCheckPresenter = this.presenter;
        Objects.requireNonNull(loginSecurityCheckPresenter);
        boolean isShow = false;
        // Voice verification is offered only when the user has a bound mobile and LoginData allows
        // mobile voice; otherwise the view is gone.
        if (UserService.getInstance().hasBoundMobile()) {
            LoginData voiceLoginData = loginSecurityCheckPresenter.loginData;
            if (voiceLoginData != null && voiceLoginData.isMobile_voice()) {
                isShow = true;
            }
        }
        textView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // 1 requests an email code, 2 a mobile code
    @Override
    public void onItemClick(View view, int pos) {
        if (pos == 1) {
            if (this.presenter.hasEmail()) {
                LoginSecurityCheckPresenter loginSecurityCheckPresenter = this.presenter;
                // Requests an email code with the slide parameters left null; the state observer
                // handles the response for the presenter.
                loginSecurityCheckPresenter.repository.sendCodeWithSlideAndHash(null, null, null, loginSecurityCheckPresenter.mode, "email", loginSecurityCheckPresenter.getVerifyHash(), null, false).as(loginSecurityCheckPresenter.bindToLifecycle()).subscribe(new LoginSecurityCheckStateObserver(loginSecurityCheckPresenter));
            }
        } else if (pos == 2 && this.presenter.hasMobile()) {
            LoginSecurityCheckPresenter mobilePresenter = this.presenter;
            // The same request for the mobile channel, answered by the alternate state observer.
            mobilePresenter.repository.sendCodeWithSlideAndHash(null, null, null, mobilePresenter.mode, "mobile", mobilePresenter.getVerifyHash(), null, false).as(mobilePresenter.bindToLifecycle()).subscribe(new LoginSecurityCheckAltStateObserver(mobilePresenter));
        }
    }

    @OnClick({2326})
    public void clickCommit() {
        // Every required field is checked even after one fails, so each invalid field goes through
        // checkInputFormat before the request is abandoned.
        String googleVerifyCode;
        String phoneCode = null;
        String emailCode = null;
        boolean nextEnable = true;
        if (this.presenter.hasGoogleVerification()) {
            if (FragmentUtils.checkInputFormat(this.googleLayout.getCodeET(), this.googleLayout.getFormatErrorHint())) {
                googleVerifyCode = TextUtil.getTrimmedText(this.googleLayout.getCodeET());
            } else {
                googleVerifyCode = null;
                nextEnable = false;
            }
        } else {
            // Codes for factors that are not required stay null in the request.
            googleVerifyCode = null;
        }
        if (this.presenter.hasMobile()) {
            if (FragmentUtils.checkInputFormat(this.phoneLayout.getCodeET(), this.phoneLayout.getFormatErrorHint())) {
                phoneCode = TextUtil.getTrimmedText(this.phoneLayout.getCodeET());
            } else {
                nextEnable = false;
            }
        }
        if (this.presenter.hasEmail()) {
            if (FragmentUtils.checkInputFormat(this.emailLayout.getCodeET(), this.emailLayout.getFormatErrorHint())) {
                emailCode = TextUtil.getTrimmedText(this.emailLayout.getCodeET());
            } else {
                nextEnable = false;
            }
        }
        if (nextEnable) {
            LoginSecurityCheckPresenter checkPresenter = this.presenter;
            AccountService accountService = checkPresenter.repository;
            int mode = checkPresenter.mode;
            String googleCode = googleVerifyCode;
            String mobileCode = phoneCode;
            String mailCode = emailCode;
            // Stays null when LoginData or its verify style list is missing, and becomes an empty
            // string for an empty list.
            String password = null;
            StringBuilder psb = new StringBuilder();
            LoginData loginData = checkPresenter.loginData;
            List<String> verifyStyle = loginData != null ? loginData.getVerifystyle() : null;
            // Joins the verify styles with commas
            if (verifyStyle != null) {
                for (String vs : verifyStyle) {
                    psb.append(vs);
                    psb.append(",");
                }
                // Drops the trailing comma, so the list [google, email] becomes "google,email"
                // instead of "google,email,".
                if (psb.length() > 0) {
                    psb.delete(psb.length() - 1, psb.length());
                }
                password = psb.toString();
            }
            // The request is bound to the presenter's lifecycle, and its success goes to
            // LoginSecurityCheckSuccessObserver with the presenter's view model.
            accountService.checkTwoFactor(mode, googleCode, mobileCode, mailCode, checkPresenter.getVerifyHash(), password).as(checkPresenter.bindToLifecycle()).subscribe(new LoginSecurityCheckSuccessObserver(checkPresenter, checkPresenter.viewModel, 666));
            // The keyboard is hidden only when a request was actually sent.
            AppUtils.hideKeyboardSafely(getContext());
        }
    }

    @OnClick({2314})
    public void clickClose() {
        dismissDialog2();
    }

    @OnClick({2878})
    public void clickVoice() {
        // Opens the voice verification dialog with this dialog's verify hash and makes this dialog
        // its parent.
        VoiceVerificationDialog.newInstanceWithHash("", 1, "", this.presenter.getVerifyHash()).setParentDialog(this);
    }

    @Override
    public void onDestroyView() {
        // Countdowns are stopped while the layouts are still bound; the null checks cover a view
        // that was never bound.
        V2VerificationCodeLayout v2VerificationCodeLayout = this.emailLayout;
        if (v2VerificationCodeLayout != null) {
            v2VerificationCodeLayout.stopCountdown();
        }
        V2VerificationCodeLayout phoneCodeLayout = this.phoneLayout;
        if (phoneCodeLayout != null) {
            phoneCodeLayout.stopCountdown();
        }
        super.onDestroyView();
        Unbinder boundUnbinder = this.unbinder;
        if (boundUnbinder != null) {
            // Unbinding comes last, after everything else has used the ButterKnife fields.
            boundUnbinder.unbind();
        }
    }

    @Override
    public void dismissDialog2() {
        // The keyboard is hidden from the current view before dismissal removes it.
        AppUtils.hideSoftKeyboard(getView());
        super.dismissDialog2();
    }
}
