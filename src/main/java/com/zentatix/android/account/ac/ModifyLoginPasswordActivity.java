/*
 * Screen for changing the login password: the old password, a new one and its confirmation, plus
 * one verification code from whichever second factor the account has bound. Google authenticator
 * is checked first, then mobile, then email. The password fields report format checks through
 * setEditable, which keeps three flags that updateCommitState combines with the field contents to
 * enable the commit button. clickCommit checks the inputs again and sends the change through the
 * presenter's repository. onCaptchaClick asks the presenter's repository to send an email or SMS
 * code.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.presenter.ModifyLoginPasswordPresenter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import app.account.observers.ModifyLoginPasswordObserver;
import app.account.manager.AccountManager;
import account.callback.ModifyLoginPasswordStateObserver;
import account.callback.ModifyLoginPasswordAltStateObserver;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.HashMap;

public class ModifyLoginPasswordActivity extends BaseActivityWrapper
        implements InputBinder, LifecycleContext, VerificationCodeLayout.CaptchaClickListener {

    @BindView(2549)
    public PasswordEditText originalPasswordET;

    @BindView(2529)
    public PasswordEditText newPasswordET;

    @BindView(2563)
    public TextView passwordErrorHint1;

    @BindView(2564)
    public TextView passwordErrorHint2;

    @BindView(2331)
    public PasswordEditText confirmNewPasswordET;


    @BindView(2365)
    public VerificationCodeLayout emailLayout;

    @BindView(2569)
    public VerificationCodeLayout phoneLayout;

    @BindView(2414)
    public VerificationCodeLayout googleLayout;

    @BindView(2326)
    public CommitButton commitTV;

    /**
     * Set from format results in setEditable: new password passes the format, confirmation passes
     * the format, and the two match.
     */
    public boolean newPasswordValid;
    public boolean confirmPasswordValid;
    public boolean passwordsMatch;

    public ModifyLoginPasswordPresenter presenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ModifyLoginPasswordPresenter(this);
    }

    @Override
    public void onDestroy() {
        // The layouts can be null once bindings are cleared, so each countdown is stopped only if
        // its view still exists, and before super.onDestroy.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_modify_login_password_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.modify_login_password);

        originalPasswordET.setHint(R.string.input_original_password);
        newPasswordET.setHint(R.string.login_password_format_hint);
        confirmNewPasswordET.setHint(R.string.again_input_new_password);

        // Every field that affects the button shares one watcher, so any edit re-evaluates
        // updateCommitState.
        originalPasswordET.addTextWatcher(commitStateListener);
        newPasswordET.addTextWatcher(commitStateListener);
        newPasswordET.setFormatCheckListener(this);
        confirmNewPasswordET.addTextWatcher(commitStateListener);
        confirmNewPasswordET.setFormatCheckListener(this);
        // Only one code layout is shown, in the order Google, mobile, email; only the mobile and
        // email layouts get this activity as captcha listener, since those codes are sent on
        // request.
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(commitStateListener);
        } else if (AccountManager.getInstance().isMobileBound()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(commitStateListener);
            phoneLayout.listener = this;
        } else if (AccountManager.getInstance().isEmailBound()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(commitStateListener);
            emailLayout.listener = this;
        }
        commitTV.bind(this);

        CaptchaViewModel vm = AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class);
        // The captcha result from the shared CaptchaViewModel is observed for the life of this
        // activity.
        vm.getCaptchaResult().observe(this, new ModifyLoginPasswordObserver(this));
    }

    @Override
    public String getInputText() {
        // Pattern handed out as this InputBinder's input text: at least one digit and one ASCII
        // letter, 8 to 20 characters, each a digit, letter or other non-whitespace.
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }

    @Override
    public void bindInput(EditText editText) {
        // Editing either new-password field hides its error hint until the next format check
        // reports a result.
        if (editText == newPasswordET.getCleanableEditText()) {
            passwordErrorHint1.setVisibility(View.GONE);
        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            passwordErrorHint2.setVisibility(View.GONE);
        }
    }

    /**
     * isEditable is treated as the format result for the given field; a false value shows the
     * format hint and blocks commit.
     */
    @Override
    public void setEditable(EditText editText, boolean isEditable) {
        if (editText == newPasswordET.getCleanableEditText()) {
            passwordErrorHint1.setVisibility(isEditable ? View.GONE : View.VISIBLE);
            passwordErrorHint1.setText(R.string.user_password_format);
            newPasswordValid = isEditable;
            // When the new password becomes valid after the confirmation was already valid, the
            // match is rechecked so a change to either field updates the mismatch hint.
            if (isEditable && confirmPasswordValid) {
                checkPasswordsMatch();
            }
            updateCommitState();
        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            // The match flag is first set to the format result; a valid confirmation then
            // recomputes it by comparing text, so "abc12345" and "abc12346" end as false with the
            // mismatch text shown.
            confirmPasswordValid = passwordsMatch = isEditable;
            if (isEditable) {
                checkPasswordsMatch();
            } else {
                passwordErrorHint2.setText(R.string.user_password_format);
            }
            passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
            updateCommitState();
        }
    }


    @OnClick(R2.id.commitTV)
    public void clickCommit(View view) {
        // Both texts are trimmed before comparing, so "pass1234 " and "pass1234" count as the same
        // password and the new one is rejected.
        String originalPassword = TextUtil.getTrimmedText(originalPasswordET.getCleanableEditText());
        String newPassword = TextUtil.getTrimmedText(newPasswordET.getCleanableEditText());
        if (TextUtils.equals(originalPassword, newPassword)) {
            passwordErrorHint1.setText(R.string.newpw_oldpw_connot_same);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }
        String confirmPassword = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            passwordErrorHint2.setText(R.string.user_password_disagreement);
            passwordErrorHint2.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint2.setVisibility(View.GONE);
        }

        String googleCode = null;
        String mobileCode = null;
        String emailCode = null;

        // Only the code of the bound factor, by the same Google, mobile, email priority, is
        // checked and sent; an account with none bound sends no code.
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            if (!FragmentUtils.checkCodeInput(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                return;
            }
            googleCode = TextUtil.getTrimmedText(googleLayout.getCodeET());
        } else if (AccountManager.getInstance().isMobileBound()) {
            if (!FragmentUtils.checkCodeInput(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                return;
            }
            mobileCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
        } else if (AccountManager.getInstance().isEmailBound()) {
            if (!FragmentUtils.checkCodeInput(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
                return;
            }
            emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
        }

        ModifyLoginPasswordPresenter presenter = this.presenter;
        HashMap<String, Object> params = new HashMap<>();
        // Empty values are left out of the request, while "node" always carries the presenter's
        // captcha type.
        params.put("node", presenter.captchaType);
        if (!TextUtils.isEmpty(googleCode)) {
            params.put("google_code", googleCode);
        }
        if (!TextUtils.isEmpty(mobileCode)) {
            params.put("mobile_code", mobileCode);
        }
        if (!TextUtils.isEmpty(emailCode)) {
            params.put("email_code", emailCode);
        }
        if (!TextUtils.isEmpty(originalPassword)) {
            params.put("last_pwd", originalPassword);
        }
        if (!TextUtils.isEmpty(newPassword)) {
            params.put("new_pwd", newPassword);
        }
        // The request is tied to the presenter's lifecycle and its result goes to an observer
        // built from the presenter and its view model.
        presenter.repository.api.changeLoginPassword(ApiPaths.host, params)
                .as(presenter.bindLifecycle())
                .subscribe(new account.callback.ModifyLoginPasswordObserver(presenter, presenter.viewModel, 666));

        // The keyboard is hidden right after the request starts, without waiting for its result.
        AppUtils.hideKeyboardSafely(this);
    }


    @Override
    public void onCaptchaClick(View captchaTV, int votype) {
        // votype 1 requests an email code and 2 an SMS code, both for the presenter's captcha
        // type; any other value sends nothing.
        if (votype == 1) {
            ModifyLoginPasswordPresenter presenter = this.presenter;
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new ModifyLoginPasswordStateObserver(presenter));
        } else if (votype == 2) {
            ModifyLoginPasswordPresenter presenter = this.presenter;
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new ModifyLoginPasswordAltStateObserver(presenter));
        }
    }

    /**
     * Commit needs a non-empty trimmed old password, a valid new password and a matching
     * confirmation, plus a non-empty code for the bound factor, e.g. a valid password pair with an
     * empty Google code keeps the button disabled.
     */
    public final void updateCommitState() {
        boolean canCommit = !TextUtils.isEmpty(TextUtil.getTrimmedText(originalPasswordET.getCleanableEditText()))
                && newPasswordValid && passwordsMatch;
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
        } else if (AccountManager.getInstance().isMobileBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
        } else if (AccountManager.getInstance().isEmailBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
        }
        commitTV.setEnabled(canCommit);
    }

    /**
     * Compares trimmed new and confirmation texts, sets the mismatch message only when they
     * differ, and shows or hides the hint from the result.
     */
    public final void checkPasswordsMatch() {
        String newPassword = TextUtil.getTrimmedText(newPasswordET.getCleanableEditText());
        String confirmPassword = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        if (TextUtils.equals(newPassword, confirmPassword)) {
            passwordsMatch = true;
        } else {
            passwordErrorHint2.setText(R.string.user_password_disagreement);
            passwordsMatch = false;
        }
        passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
    }

    public EditTextWatcher commitStateListener = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            updateCommitState();
        }
    };
}
