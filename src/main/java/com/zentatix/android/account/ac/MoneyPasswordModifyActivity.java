/*
 * Drives a screen for changing the password sent as trade_pwd. The user enters the current
 * password, a new one twice, and one verification code. The code is chosen by which second factor
 * the account has bound, checked in the order Google authenticator, then mobile, then email. Text
 * watchers and format-check callbacks keep newPasswordFormatValid, confirmPasswordFormatValid and
 * passwordsMatch up to date, and updateCommitEnabled reads them together with the code field to
 * enable the commit button. On commit the input is validated again, a parameter map is built and
 * sent through the presenter's repository. The presenter is created in onCreate, before any click
 * or captcha callback uses it.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.account.dialog.VoiceVerificationDialog;
import com.zentatix.android.account.presenter.MoneyPasswordModifyPresenter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import app.util3.FragmentUtils;

import account.callback.MoneyPasswordModifyStartObserver;
import account.callback.MoneyPasswordModifyEndObserver;
import account.callback.MoneyPasswordModifyResultObserver;
import app.account.manager.AccountManager;
import app.account.observers.MoneyPasswordModifyObserver;
import app.account.observers.MoneyPasswordModifyPhoneObserver;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.network.ApiPaths;
import app.util2.TextUtil;

import java.util.HashMap;

/**
 * Registered as the format-check listener of both new-password fields and as the send-code
 * listener of whichever of the phone or email layouts is shown, so those views call back into
 * setEditable and onCaptchaClick.
 */
public class MoneyPasswordModifyActivity extends BaseActivityWrapper implements InputBinder, LifecycleContext, VerificationCodeLayout.CaptchaClickListener {

    /**
     * Created in onCreate. Its repository, captchaType and bindLifecycle serve every request this
     * screen sends, so it is null until onCreate has run.
     */
    public MoneyPasswordModifyPresenter presenter;

    @BindView(R2.id.originalPasswordET)
    public PasswordEditText originalPasswordET;
    //需要输入8到20位（由数字字母组成）
    @BindView(R2.id.newPasswordET)
    public PasswordEditText newPasswordET;
    /**
     * Error line under the new password; it shows either the format message from setEditable or
     * the same-as-old message from clickCommit.
     */
    @BindView(R2.id.passwordErrorHint1)
    public TextView passwordErrorHint1;
    @BindView(R2.id.confirmNewPasswordET)
    public PasswordEditText confirmNewPasswordET;

    /**
     * Error line under the confirmation; it shows either the format message or the mismatch
     * message.
     */
    @BindView(R2.id.passwordErrorHint2)
    public TextView passwordErrorHint2;
    /**
     * Only one of the three code layouts is made visible, picked in onContentViewCreated by the
     * same Google, mobile, email order used when enabling and submitting.
     */
    @BindView(R2.id.emailLayout)
    public VerificationCodeLayout emailLayout;
    @BindView(R2.id.phoneLayout)
    public VerificationCodeLayout phoneLayout;
    @BindView(R2.id.googleLayout)
    public VerificationCodeLayout googleLayout;


    @BindView(R2.id.commitTV)
    public CommitButton commitTV;

    @BindView(R2.id.voiceVerificationTV)
    public CountdownVoiceTextView voiceVerificationTV;
    /**
     * Last format result reported for the confirmation field; the new-password path runs
     * checkPasswordsMatch only when this and newPasswordFormatValid are both true.
     */
    public boolean confirmPasswordFormatValid;


    /**
     * Hides the error line that belongs to the given edit text, compared by identity with each
     * PasswordEditText's inner cleanable field; any other field, including the original password,
     * is ignored.
     */
    @Override
    public void bindInput(EditText editText) {
        if (editText == newPasswordET.getCleanableEditText()) {
            passwordErrorHint1.setVisibility(View.GONE);
        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            passwordErrorHint2.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every password field and the visible code field, so any keystroke in them
     * re-evaluates the commit button.
     */
    public EditTextWatcher textWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            updateCommitEnabled();
        }
    };

    /**
     * Commit is enabled only when the trimmed original password is non-empty, the new password
     * passed its format check, the two entries match, and the code field of the first bound factor
     * is non-empty; with no factor bound no code is required. Example: with Google and mobile both
     * bound, an empty Google field and a filled phone field give disabled, because only the Google
     * field is read.
     */
    public final void updateCommitEnabled() {
        boolean enabled = !TextUtils.isEmpty(TextUtil.getTrimmedText(originalPasswordET.getCleanableEditText()));
        enabled = enabled && newPasswordFormatValid && passwordsMatch;
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
        } else if (AccountManager.getInstance().isMobileBound()) {
            enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
        } else if (AccountManager.getInstance().isEmailBound()) {
            enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
        }
        commitTV.setEnabled(enabled);
    }

    /**
     * Compares trimmed text, so "abc12345" and "abc12345 " count as equal. The mismatch text is
     * written only on failure, but visibility is set either way, so an earlier error clears once
     * the entries agree.
     */
    public final void checkPasswordsMatch() {
        if (TextUtils.equals(TextUtil.getTrimmedText(newPasswordET.getCleanableEditText()), TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText()))) {
            passwordsMatch = true;
        } else {
            passwordErrorHint2.setText(R.string.user_password_disagreement);
            passwordsMatch = false;
        }
        passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_money_password_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        //设置TitleBar内容
        setTitleRes(R.string.modify_money_password);

        originalPasswordET.setHint(R.string.input_original_password);
        newPasswordET.setHint(R.string.input_new_password);
        confirmNewPasswordET.setHint(R.string.again_input_new_password);

        // These calls run after the three above, so their hints are the ones shown; the
        // new-password field ends with the format hint.
        originalPasswordET.setHint(R.string.input_original_password);
        newPasswordET.setHint(R.string.login_password_format_hint);
        confirmNewPasswordET.setHint(R.string.again_input_new_password);

        originalPasswordET.addTextWatcher(textWatcher);
        newPasswordET.addTextWatcher(textWatcher);
        // Both new-password fields report format results through setEditable; the original
        // password has only the text watcher, so only its emptiness counts.
        newPasswordET.setFormatCheckListener(this);
        confirmNewPasswordET.addTextWatcher(textWatcher);
        confirmNewPasswordET.setFormatCheckListener(this);

        // Records whether the mobile branch was taken, which decides whether the voice button can
        // appear below.
        boolean usesPhoneCode = false;
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(textWatcher);
        } else if (AccountManager.getInstance().isMobileBound()) {
            usesPhoneCode = true;
            phoneLayout.setVisibility(View.VISIBLE);

            phoneLayout.addTextWatcher(textWatcher);
            // Send-code clicks from the phone and email layouts come back to onCaptchaClick; the
            // Google layout is given no listener.
            phoneLayout.listener = this;
        } else if (AccountManager.getInstance().isEmailBound()) {
            emailLayout.setVisibility(View.VISIBLE);

            emailLayout.addTextWatcher(textWatcher);
            emailLayout.listener = this;
        } else {
            usesPhoneCode = false;
        }
        commitTV.bind(this);

        // voice verification is only offered for phone codes in supported regions
        boolean showVoiceBtn = usesPhoneCode;
        if (showVoiceBtn) {
            // Stays empty when no user is logged in and is then passed to the region check as it
            // is.
            String regionCode = "";
            AccountManager accountManager = AccountManager.getInstance();
            if (accountManager.isLoggedIn()) {
                regionCode = accountManager.accountData.getRegion_code();
            }
            showVoiceBtn = FragmentUtils.isRegionSupported(regionCode);
        }
        voiceVerificationTV.setVisibility(showVoiceBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Each request asks the repository to send a code for presenter.captchaType over the chosen
     * channel, bound to the presenter's lifecycle; email and mobile replies go to different
     * observers, and any other id does nothing.
     */
    @Override
    public void onCaptchaClick(View target, int captchaInputId) {
        // 1: email code, 2: mobile code
        if (captchaInputId == 1) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
                    .as(presenter.bindLifecycle()).subscribe(new MoneyPasswordModifyStartObserver(presenter));
        } else if (captchaInputId == 2) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
                    .as(presenter.bindLifecycle()).subscribe(new MoneyPasswordModifyEndObserver(presenter));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is built first, then the captcha-result and voice-enabled LiveData are
        // observed with this activity as owner, so their observers get updates only while it is
        // started and are removed when it is destroyed.
        super.onCreate(savedInstanceState);

        presenter = new MoneyPasswordModifyPresenter(this);
        AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class).getCaptchaResult().observe(this, new MoneyPasswordModifyObserver(this));
        AppBootstrap.viewModelProviderForOwner(this).get(VoiceVerifyViewModel.class).getVoiceEnabled().observe(this, new MoneyPasswordModifyPhoneObserver(this));
    }

    /**
     * For the new password it stores validity, shows the format error when invalid, rechecks
     * matching only when both fields are valid, then refreshes commit. For the confirmation,
     * passwordsMatch is first set to the format result, so an invalid entry counts as a mismatch
     * and shows the format message. Example: a confirmation "abc" reported invalid leaves
     * passwordsMatch false, hint2 visible with the format text and commit disabled; a valid one
     * defers to checkPasswordsMatch.
     */
    @Override
    public void setEditable(EditText inputET, boolean formatValid) {
        if (inputET == newPasswordET.getCleanableEditText()) {
            passwordErrorHint1.setVisibility(formatValid ? View.GONE : View.VISIBLE);
            passwordErrorHint1.setText(R.string.user_password_format);
            newPasswordFormatValid = formatValid;
            if (newPasswordFormatValid && confirmPasswordFormatValid) {
                checkPasswordsMatch();
            }
            updateCommitEnabled();
        } else if (inputET == confirmNewPasswordET.getCleanableEditText()) {
            confirmPasswordFormatValid = formatValid;
            passwordsMatch = formatValid;
            if (confirmPasswordFormatValid) {
                checkPasswordsMatch();
            } else {
                passwordErrorHint2.setText(R.string.user_password_format);
            }
            passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
            updateCommitEnabled();
        }
    }

    /**
     * Regex requiring at least one digit and one ASCII letter, 8 to 20 characters, each a digit, a
     * letter or other non-whitespace. "abc12345" passes; "abcdefgh" fails the digit lookahead; 21
     * characters fail the length.
     */
    @Override
    public String getInputText() {
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }

    @OnClick(R2.id.commitTV)
    public void clickCommit(View target) {
        String bef = TextUtil.getTrimmedText(originalPasswordET.getCleanableEditText());
        String last = TextUtil.getTrimmedText(newPasswordET.getCleanableEditText());

        if (TextUtils.equals(bef, last)) {
            passwordErrorHint1.setText(R.string.newpw_oldpw_connot_same);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        }
        passwordErrorHint1.setVisibility(View.GONE);
        String verify = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());

        if (!TextUtils.equals(last, verify)) {
            passwordErrorHint2.setText(R.string.user_password_disagreement);
            passwordErrorHint2.setVisibility(View.VISIBLE);
            return;
        }
        passwordErrorHint2.setVisibility(View.GONE);

        // At most one of these is set, following the same Google, mobile, email order as
        // updateCommitEnabled.
        String googleCode = null;
        String mobileCode = null;
        String emailCode = null;
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            if (!FragmentUtils.checkFormat(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                return;
            }
            googleCode = TextUtil.getTrimmedText(googleLayout.getCodeET());
        } else if (AccountManager.getInstance().isMobileBound()) {
            if (!FragmentUtils.checkFormat(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                return;
            }
            mobileCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
        } else if (AccountManager.getInstance().isEmailBound()) {
            if (!FragmentUtils.checkFormat(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
                return;
            }
            emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
        }
        // "node" always carries presenter.captchaType; other keys are added only when non-empty,
        // so codes of unselected factors never appear in the request.
        HashMap<String, Object> params = new HashMap<>();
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
        if (!TextUtils.isEmpty(bef)) {
            params.put("trade_pwd", bef);
        }
        if (!TextUtils.isEmpty(last)) {
            params.put("new_trade_pwd", last);
        }
        presenter.repository.api.changeTradePassword(ApiPaths.host, params)
                .as(presenter.bindLifecycle())
                .subscribe(new MoneyPasswordModifyResultObserver(presenter, presenter.viewModel, 666));
        // The keyboard is hidden as soon as the request is dispatched, not when the response
        // arrives.
        AppUtils.hideKeyboardSafely(this);
    }

    /**
     * Written only by setEditable and read by updateCommitEnabled.
     */
    public boolean newPasswordFormatValid;
    /**
     * Written by setEditable and checkPasswordsMatch; gates the commit button.
     */
    public boolean passwordsMatch;


    @OnClick(R2.id.voiceVerificationTV)
    public void clickVoice(View target) {
        VoiceVerificationDialog.newInstance("", 14, "")
                .setParentDialog(this);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Stops the email and phone countdowns before the base teardown; the null checks cover
        // fields already nulled by the view binding's unbind.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroy();
    }
}
