/*
 * Sets the trade password through two password fields plus one verification-code layout. The
 * layout is chosen by the account's bound factor: authenticator first, then mobile, then email.
 * Both password fields receive this fragment as their InputBinder. Their results arrive in
 * setEditable and bindInput, which maintain newPasswordValid, confirmPasswordValid and
 * passwordsMatch. updateCommitButton combines those flags with a non-empty code to enable the
 * button. clickCommit repeats the checks, builds the request parameters and sends them through the
 * presenter's repository. onCaptchaClick requests email or SMS codes and starts countdowns, which
 * onDestroyView stops.
 */
package com.zentatix.android.account.fragment;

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
import com.zentatix.android.account.presenter.MoneyPasswordSetPresenter;
import com.zentatix.android.base.component.activity.basic.BaseFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import account.callback.MoneyPasswordSetObserver;
import account.callback.MoneyPasswordSetCompleteObserver;
import account.callback.MoneyPasswordSetResultObserver;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import f.d.a.context.LifecycleContext;
import app.util2.TextUtil;
import app.account.manager.AccountManager;
import app.network.ApiPaths;
import app.common.util.AppUtils;
import app.util3.FragmentUtils;

import java.util.HashMap;

public class MoneyPasswordSetFragment extends BaseFragment implements InputBinder, LifecycleContext, VerificationCodeLayout.CaptchaClickListener {

    public static final int initialFlag = 0;

    @BindView(R2.id.setPasswordET)
    public PasswordEditText setPasswordET;

    @BindView(R2.id.passwordErrorHint0)
    public TextView passwordErrorHint0;//格式错误提示

    @BindView(R2.id.confirmNewPasswordET)
    public PasswordEditText confirmNewPasswordET;//再次确认

    @BindView(R2.id.passwordErrorHint1)
    public TextView passwordErrorHint1;//一致性比较错误提示

    @BindView(R2.id.emailLayout)
    public VerificationCodeLayout emailLayout;

    @BindView(R2.id.phoneLayout)
    public VerificationCodeLayout phoneLayout;

    @BindView(R2.id.googleLayout)
    public VerificationCodeLayout googleLayout;

    @BindView(R2.id.commitTV)
    public CommitButton commitTV;

    public MoneyPasswordSetPresenter presenter;

    /**
     * Shared by both password fields and the visible code layout, so any edit in them recomputes
     * the commit button state.
     */
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            updateCommitButton();
        }
    };


    @OnClick(R2.id.commitTV)
    public void clickCommit() {
        String password = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
        // The pattern needs at least one digit, at least one letter, and 8 to 20 non-whitespace
        // characters. For example, "abcd1234" passes, "abcdefgh" fails the digit lookahead, and
        // "ab1" fails the length.
        boolean allGood = AppUtils.matchesRegex("^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$", password);
        if (!allGood) {
            passwordErrorHint0.setText(R.string.user_password_format);
            passwordErrorHint0.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }
        String re_password = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        allGood = AppUtils.matchesRegex("^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$", re_password);
        if (!allGood) {
            passwordErrorHint1.setText(R.string.user_password_format);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }
        // Reached only when both fields pass the format check; the trimmed strings must then be
        // equal.
        allGood = TextUtils.equals(password, re_password);
        if (!allGood) {
            passwordErrorHint1.setText(R.string.user_password_disagreement);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }

        String appAuthCode = null;
        String phoneCode = null;
        String emailCode = null;

        // Same priority order as onContentViewCreated: only the first bound factor's code is
        // checked and collected. If no factor is bound, no code is read.
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            allGood = FragmentUtils.checkCodeFormat(googleLayout.getCodeET(), googleLayout.getFormatErrorHint());
            if (!allGood) {
                return;
            }
            appAuthCode = TextUtil.getTrimmedText(googleLayout.getCodeET());

        } else if (AccountManager.getInstance().isMobileBound()) {
            allGood = FragmentUtils.checkCodeFormat(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint());
            if (!allGood) {
                return;
            }
            phoneCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
        } else if (AccountManager.getInstance().isEmailBound()) {
            allGood = FragmentUtils.checkCodeFormat(emailLayout.getCodeET(), emailLayout.getFormatErrorHint());
            if (!allGood) {
                return;
            }
            emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
        }

        // "node" carries the presenter's captchaType, the same value onCaptchaClick passes when
        // requesting codes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("node", presenter.captchaType);
        // Null or empty codes are left out, so at most one code key is added.
        if (!TextUtils.isEmpty(appAuthCode)) {
            params.put("google_code", appAuthCode);
        }
        if (!TextUtils.isEmpty(phoneCode)) {
            params.put("mobile_code", phoneCode);
        }
        if (!TextUtils.isEmpty(emailCode)) {
            params.put("email_code", emailCode);
        }
        // The password already matched the 8–20 character pattern, so this test always passes here
        // and trade_pwd is always sent.
        if (!TextUtils.isEmpty(password)) {
            params.put("trade_pwd", password);
        }
        // The request runs through the presenter's repository API, bound with
        // presenter.bindLifecycle(); MoneyPasswordSetResultObserver receives the result.
        presenter.repository.api.setTradePassword(ApiPaths.host, params)
                .as(presenter.bindLifecycle())
                .subscribe(new MoneyPasswordSetResultObserver(presenter, presenter.viewModel, 666));
        AppUtils.hideKeyboardSafely(getContext());
    }

    /**
     * Written by setEditable and checkPasswordsMatch and read by updateCommitButton; all start
     * false, so the first update disables commit.
     */
    public boolean newPasswordValid;
    public boolean confirmPasswordValid;
    /**
     * Cleared whenever the confirm field fails its format check, and recomputed by
     * checkPasswordsMatch once both fields pass.
     */
    public boolean passwordsMatch;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_money_password_layout, null);
    }


    @Override
    public void onContentViewCreated(View contentView) {

        setPasswordET.setHint(R.string.input_password_hint);
        confirmNewPasswordET.setHint(R.string.again_input_password_hint);

        this.setPasswordET.addTextWatcher(this.inputWatcher);
        // Passing this InputBinder lets the field report its results back through setEditable and
        // bindInput below.
        this.setPasswordET.setFormatCheckListener(this);

        this.confirmNewPasswordET.addTextWatcher(this.inputWatcher);
        this.confirmNewPasswordET.setFormatCheckListener(this);

        // Only one code layout becomes visible. The authenticator layout gets no captcha listener,
        // and onCaptchaClick has no branch for it.
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(inputWatcher);

        } else if (AccountManager.getInstance().isMobileBound()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(inputWatcher);
            phoneLayout.listener = this;

        } else if (AccountManager.getInstance().isEmailBound()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(inputWatcher);
            emailLayout.listener = this;

        }

        commitTV.bind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MoneyPasswordSetPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Countdowns are stopped before super tears down the views; the null checks cover a view
        // that was never bound or is already cleared.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroyView();
    }

    @Override
    public String getInputText() {
        // Returns the same password pattern that clickCommit checks both fields against.
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }


    @Override
    public void setEditable(EditText et, boolean editable) {
        // Identity comparison against each inner edit text tells which password field reported.
        if (et == setPasswordET.getCleanableEditText()) {
            // A true editable value hides the hint; false shows it with the format message.
            this.passwordErrorHint0.setVisibility(editable ? View.GONE : View.VISIBLE);
            this.passwordErrorHint0.setText(R.string.user_password_format);//重设format错误提示

            this.newPasswordValid = editable;
            // Matching is rechecked only when both fields are valid. For example, setting the new
            // password to "abcd1234" while the confirm field holds "abcd1234" sets passwordsMatch
            // to true.
            if (editable && confirmPasswordValid) {
                checkPasswordsMatch();
            }
            updateCommitButton();

        } else if (et == confirmNewPasswordET.getCleanableEditText()) {
            // A format failure in the confirm field also counts as a mismatch, so the button
            // disables and the hint shows the format text rather than the mismatch text.
            this.confirmPasswordValid = this.passwordsMatch = editable;
            if (editable) {
                checkPasswordsMatch();

            } else {
                this.passwordErrorHint1.setText(R.string.user_password_format);
            }
            this.passwordErrorHint1.setVisibility(this.passwordsMatch ? View.GONE : View.VISIBLE);
            updateCommitButton();
        }
    }


    @Override
    public void bindInput(EditText et) {
        // Hides the error hint of whichever password field reports through bindInput.
        if (et == setPasswordET.getCleanableEditText()) {
            this.passwordErrorHint0.setVisibility(View.GONE);

        } else if (et == confirmNewPasswordET.getCleanableEditText()) {
            this.passwordErrorHint1.setVisibility(View.GONE);

        }
    }


    public final void updateCommitButton() {
        // Example: the new password is valid and matches, but mobile is bound and the SMS code is
        // empty, so the button stays disabled. With no factor bound, only the two password flags
        // count.
        boolean allTrue = this.newPasswordValid && this.passwordsMatch;

        if (AccountManager.getInstance().isGoogleAuthBound()) {
            allTrue = allTrue && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));

        } else if (AccountManager.getInstance().isMobileBound()) {
            allTrue = allTrue && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));

        } else if (AccountManager.getInstance().isEmailBound()) {
            allTrue = allTrue && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));

        }

        commitTV.setEnabled(allTrue);
    }


    public final void checkPasswordsMatch() {
        String t1 = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
        String t2 = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        // TextUtils.equals compares by content and treats two nulls as equal.
        passwordsMatch = TextUtils.equals(t1, t2);
        if (!passwordsMatch) {
            // The hint text is replaced only on a mismatch; on a match the hint is hidden whatever
            // text it holds.
            this.passwordErrorHint1.setText(R.string.user_password_disagreement);
        }
        passwordErrorHint1.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onCaptchaClick(View view, int index) {
        // Index 1 requests an email code and index 2 a mobile code, both with the presenter's
        // captchaType; any other index does nothing. The countdown starts right after subscribing,
        // not after the request succeeds.
        if (index == 1) {//邮箱获取验证码

            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new MoneyPasswordSetObserver(presenter));
            emailLayout.startCountdown();

        } else if (index == 2) {//手机号获取验证码

            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new MoneyPasswordSetCompleteObserver(presenter));
            phoneLayout.startCountdown();
        }
    }

}
