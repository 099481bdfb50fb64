/*
 * Runs the screen for resetting the money (trade) password. It collects a new password twice, plus
 * one verification code for each factor that AccountManager reports as bound: Google
 * authenticator, mobile or email. Format-check callbacks (setEditable) and text watchers update
 * three boolean flags and call updateCommitButton, which enables the commit button only when every
 * required input is present and valid. Requesting a code or pasting one goes through onItemClick.
 * clickCommit checks everything again and sends the request through the presenter's repository.
 * The presenter created in onCreate is shared by all of these paths, and its captchaType is sent
 * as the flow node.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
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
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.account.dialog.VoiceVerificationDialog;
import com.zentatix.android.account.presenter.MoneyPasswordForgotPresenter;
import com.zentatix.android.account.view.V2VerificationCodeLayout;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;

import app.account.observers.MoneyPasswordForgetObserver;
import app.account.observers.MoneyPasswordForgetPhoneObserver;
import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import account.callback.MoneyPasswordForgotStateObserver;
import account.callback.MoneyPasswordForgotSubscriber;
import account.callback.MoneyPasswordForgotObserver;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.ui.input.ItemClickListener;
import f.d.a.context.LifecycleContext;
import app.util2.TextUtil;
import app.common.util.AppUtils;
import app.network.ApiPaths;

import java.util.HashMap;

public class MoneyPasswordForgetActivity extends BaseActivityWrapper implements InputBinder, LifecycleContext, ItemClickListener {
    /**
     * onItemClick compares the index it receives against these three values to choose between
     * sending an email code, sending a mobile code and pasting a Google code.
     */
    private static final int EMAIL = 1;
    private static final int MOBILE = 2;
    private static final int GOOGLE = 3;

    @BindView(R2.id.setPasswordET)
    public PasswordEditText setPasswordET;
    @BindView(R2.id.passwordErrorHint0)
    public TextView passwordErrorHint0;
    @BindView(R2.id.confirmNewPasswordET)
    public PasswordEditText confirmNewPasswordET;
    @BindView(R2.id.passwordErrorHint1)
    public TextView passwordErrorHint1;
    @BindView(R2.id.emailLayout)
    public V2VerificationCodeLayout emailLayout;
    @BindView(R2.id.phoneLayout)
    public V2VerificationCodeLayout phoneLayout;
    @BindView(R2.id.googleLayout)
    public V2VerificationCodeLayout googleLayout;

    @BindView(R2.id.commitTV)
    public CommitButton commitTV;
    @BindView(R2.id.voiceVerificationTV)
    public CountdownVoiceTextView voiceVerificationTV;

    public MoneyPasswordForgotPresenter presenter;

    /**
     * All three flags start false, so commit stays disabled until both password fields have been
     * checked. passwordsMatch is also forced false whenever the confirmation field fails its
     * format check.
     */
    public boolean passwordFormatValid;
    public boolean confirmPasswordFormatValid;
    public boolean passwordsMatch;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void bindInput(EditText editText) {
        // Matches by identity against the inner EditText of each password field and hides only
        // that field's error hint. Any other EditText is ignored.
        if (editText == setPasswordET.getCleanableEditText()) {
            passwordErrorHint0.setVisibility(View.GONE);
        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            passwordErrorHint1.setVisibility(View.GONE);
        }
    }

    /**
     * Attached to both password fields and to each visible code field, so any text change
     * recomputes whether commit is allowed.
     */
    public EditTextWatcher commitStateListener = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            updateCommitButton();
        }
    };

    /**
     * Requires a valid format and matching passwords, then a non-empty trimmed code for each bound
     * factor. For example, with only mobile bound and valid matching passwords, an empty phone
     * code keeps commit disabled, and typing one digit enables it. confirmPasswordFormatValid is
     * not read here because passwordsMatch is already false whenever that check fails.
     */
    public final void updateCommitButton() {
        boolean canCommit = passwordFormatValid && passwordsMatch;

        if (AccountManager.getInstance().isGoogleAuthBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
        }

        if (AccountManager.getInstance().isMobileBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
        }

        if (AccountManager.getInstance().isEmailBound()) {
            canCommit = canCommit && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
        }

        commitTV.setEnabled(canCommit);
    }

    /**
     * Compares trimmed texts. The disagreement text is set only on a mismatch, and the hint's
     * visibility then follows the flag.
     */
    public final void checkPasswordsMatch() {

        String pwd0 = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
        String pwd1 = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        if (TextUtils.equals(pwd0, pwd1)) {
            passwordsMatch = true;
        } else {
            passwordErrorHint1.setText(R.string.user_password_disagreement);
            passwordsMatch = false;
        }
        passwordErrorHint1.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_money_password_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.forgot_password);

        setPasswordET.setHint(R.string.enter_new_money_password);
        confirmNewPasswordET.setHint(R.string.again_enter_money_password);

        setPasswordET.addTextWatcher(commitStateListener);
        setPasswordET.setFormatCheckListener(this);

        confirmNewPasswordET.addTextWatcher(commitStateListener);
        confirmNewPasswordET.setFormatCheckListener(this);

        // Only bound factors are shown and wired to the watcher and listener. Unbound layouts keep
        // their layout-defined visibility, and updateCommitButton skips them.
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addCodeWatcher(commitStateListener);
            googleLayout.listener = this;
        }
        if (AccountManager.getInstance().isMobileBound()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.titleTV.setText(AccountManager.getInstance().getMobile());
            phoneLayout.addCodeWatcher(commitStateListener);
            phoneLayout.listener = this;
        }
        if (AccountManager.getInstance().isEmailBound()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.titleTV.setText(AccountManager.getInstance().getEmail());
            emailLayout.addCodeWatcher(commitStateListener);
            emailLayout.listener = this;
        }

        commitTV.bind(this);

        // Voice verification visibility comes from UserService, a separate source from the
        // AccountManager checks used for the code layouts.
        voiceVerificationTV.setVisibility(UserService.getInstance().hasBoundMobile() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before any click handler runs, because clickCommit and
        // onItemClick read its captchaType, repository and lifecycle binding.
        presenter = new MoneyPasswordForgotPresenter(this);

        // Both LiveData observers are tied to this activity's lifecycle and receive the activity
        // itself, so they can update its views.
        AppBootstrap.viewModelProviderForOwner(this)
                .get(CaptchaViewModel.class)
                .getCaptchaResult()
                .observe(this, new MoneyPasswordForgetObserver(this));

        AppBootstrap.viewModelProviderForOwner(this)
                .get(VoiceVerifyViewModel.class)
                .getVoiceEnabled()
                .observe(this, new MoneyPasswordForgetPhoneObserver(this));
    }

    @Override
    public void onDestroy() {
        // Stops any running countdowns on the email and phone layouts before the base teardown.
        // The null checks skip this when the fields were cleared by unbind.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void setEditable(EditText editText, boolean editable) {
        // Here editable carries the format-check result for that field. For the first field, an
        // invalid format shows the format hint. The match is re-checked only when both fields
        // currently pass format.
        if (editText == setPasswordET.getCleanableEditText()) {
            passwordErrorHint0.setVisibility(editable ? View.GONE : View.VISIBLE);
            passwordErrorHint0.setText(R.string.user_password_format);
            passwordFormatValid = editable;
            if (passwordFormatValid && confirmPasswordFormatValid) {
                checkPasswordsMatch();
            }
            updateCommitButton();
        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            // The confirmation field's match flag first takes its format result. If the format is
            // valid, checkPasswordsMatch may still lower it. If invalid, the hint shows the format
            // error rather than the disagreement text. For example, confirming with "abc" sets
            // passwordsMatch false, shows the format hint and disables commit.
            confirmPasswordFormatValid = editable;
            passwordsMatch = editable;
            if (passwordsMatch) {
                checkPasswordsMatch();
            } else {
                passwordErrorHint1.setText(R.string.user_password_format);
            }
            passwordErrorHint1.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
            updateCommitButton();
        }
    }

    @Override
    public String getInputText() {
        // The pattern's lookaheads require at least one digit and one ASCII letter, and the class
        // allows any non-whitespace character, for 8 to 20 characters. "abcdefg1" passes,
        // "abcdefgh" fails for lack of a digit, and "abc 1234" fails because of the space.
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }

    @OnClick(R2.id.commitTV)
    public void clickCommit(View v) {
        // Validation runs in order: password format, confirmation format, equality, then each
        // bound code via FragmentUtils.checkCodeInput. The first failure shows its hint and
        // returns without sending anything.
        String password = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
        if (!AppUtils.matchesRegex(getInputText(), password)) {
            passwordErrorHint0.setText(R.string.user_password_format);
            passwordErrorHint0.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }

        String confirmPassword = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        if (!AppUtils.matchesRegex(getInputText(), confirmPassword)) {
            passwordErrorHint1.setText(R.string.user_password_format);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }

        if (!TextUtils.equals(password, confirmPassword)) {
            passwordErrorHint1.setText(R.string.user_password_disagreement);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }

        // Codes stay null for unbound factors, so the emptiness checks below leave those keys out
        // of the request.
        String googleCode = null;
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            if (!FragmentUtils.checkCodeInput(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                return;
            }
            googleCode = TextUtil.getTrimmedText(googleLayout.getCodeET());
        }

        String mobileCode = null;
        if (AccountManager.getInstance().isMobileBound()) {
            if (!FragmentUtils.checkCodeInput(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                return;
            }
            mobileCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
        }

        String emailCode = null;
        if (AccountManager.getInstance().isEmailBound()) {
            if (!FragmentUtils.checkCodeInput(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
                return;
            }
            emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
        }

        // Only non-empty codes and password are sent along with the node
        HashMap<String, Object> params = new HashMap<>();
        // The node is always included, even when presenter.captchaType is null. It ties this request to
        // the flow used by sendVerifyCode.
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
        if (!TextUtils.isEmpty(password)) {
            params.put("new_trade_pwd", password);
        }
        // The request is bound to the presenter's lifecycle, and its result goes to an observer
        // that receives the presenter and its viewModel. The keyboard is hidden right after
        // subscribing, whatever the outcome.
        presenter.repository.api.forgetTradePassword(ApiPaths.host, params)
                .as(presenter.bindLifecycle())
                .subscribe(new MoneyPasswordForgotObserver(presenter, presenter.viewModel, 666));

        AppUtils.hideKeyboardSafely(this);
    }

    @OnClick({R2.id.voiceVerificationTV})
    public void clickVoice(View view) {
        VoiceVerificationDialog dialog = VoiceVerificationDialog.newInstance("", 14, "");
        dialog.setParentDialog(this);
    }

    @Override
    public void onItemClick(View view, int index) {
        // Email and mobile codes are both requested with the presenter's captchaType and their
        // channel name, but each result goes to a different subscriber type.
        if (index == EMAIL) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new MoneyPasswordForgotStateObserver(presenter));
        } else if (index == MOBILE) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new MoneyPasswordForgotSubscriber(presenter));
        } else if (index == GOOGLE) {
            // A Google code is not requested from a server; the current clipboard text is pasted
            // into the code field, but only when both the field and the clipboard service are
            // available.
            TextView googleET = googleLayout.getCodeET();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (googleET != null && clipboard != null) {
                CharSequence text = clipboard.getText();
                googleET.setText(text);
            }
        }
    }
}
