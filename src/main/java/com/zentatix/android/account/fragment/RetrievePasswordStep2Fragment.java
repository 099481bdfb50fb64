/*
 * Second step of password recovery. The user sets and confirms a new password and enters each
 * verification code the step-one data requires (Google, mobile, e-mail), and all of them go out in
 * one seekPassword request. Step-one data and slide params arrive through the fragment arguments
 * and are copied into the presenter in onContentViewCreated, which also reveals only the needed
 * code layouts and wires watchers to them. commitStateWatcher, setEditable and the two password
 * watchers share the focus flags and hint views to keep the commit button and hints in step.
 * clickCommit repeats every check before sending, and countdowns stop when the view is destroyed.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.RetrievePwdStep1Data;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.presenter.RetrievePasswordStep2Presenter;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import account.callbacks.RetrievePasswordCodeObserver;
import account.callback.RetrievePasswordStep2Observer;
import account.callback.RetrievePasswordStep2StartObserver;
import account.callback.RetrievePasswordStep2EndObserver;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.ui.input.InputBinder;
import app.ui.input.EditTextWatcher;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

import java.util.HashMap;

public class RetrievePasswordStep2Fragment extends MultipleFragment implements InputBinder, LifecycleContext, VerificationCodeLayout.CaptchaClickListener {
    @BindView(R2.id.setPasswordET)
    public PasswordEditText setPasswordET;
    @BindView(R2.id.passwordErrorHint0)
    public TextView passwordErrorHint0;
    @BindView(R2.id.confirmNewPasswordET)
    public PasswordEditText confirmNewPasswordET;
    @BindView(R2.id.passwordErrorHint1)
    public TextView passwordErrorHint1;

    @BindView(R2.id.emailLayout)
    public VerificationCodeLayout emailLayout;
    @BindView(R2.id.phoneLayout)
    public VerificationCodeLayout phoneLayout;
    @BindView(R2.id.googleLayout)
    public VerificationCodeLayout googleLayout;

    @BindView(R2.id.commitTV)
    public CommitButton commitTV;

    /**
     * Set by setEditable from the focus state of the two password fields. commitStateWatcher
     * enables commit only while both are true.
     */
    public boolean setPasswordFocused;
    public boolean confirmPasswordFocused;

    /**
     * Created in onCreate. Its step1Data, slideParams and captchaType drive both validation and
     * the requests below.
     */
    public RetrievePasswordStep2Presenter presenter;

    @OnClick(R2.id.commitTV)
    public void clickCommit() {
        // Nothing is checked or sent until step-one data has been loaded from the arguments.
        if (presenter == null || presenter.step1Data == null) {
            return;
        }
        String newPassword = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
        // Needs 8 to 20 non-whitespace characters with at least one digit and one letter.
        // "abc12345" passes, "abcdefgh" fails for lacking a digit, and "abc 1234" fails for the
        // space.
        boolean success = AppUtils.matchesRegex("^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$", newPassword);
        if (!success) {
            passwordErrorHint0.setText(R.string.user_password_format);
            passwordErrorHint0.setVisibility(View.VISIBLE);
            return;
        }
        passwordErrorHint1.setVisibility(View.GONE);

        String confirmNewPassword = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());
        // The confirmation must match the same pattern before equality is tested, so the mismatch
        // message appears only for two well-formed passwords.
        success = AppUtils.matchesRegex("^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$", confirmNewPassword);
        if (!success) {
            passwordErrorHint1.setText(R.string.user_password_format);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        }
        passwordErrorHint1.setVisibility(View.GONE);

        if (!TextUtils.equals(newPassword, confirmNewPassword)) {
            passwordErrorHint1.setText(R.string.user_password_disagreement);
            passwordErrorHint1.setVisibility(View.VISIBLE);
            return;
        } else {
            passwordErrorHint1.setVisibility(View.GONE);
        }

        // Each code is read only when step one requires that channel, and that layout's hint view
        // is passed to checkCodeFormat. The first failed format check stops the submit, and codes
        // for channels that are not required stay null.
        String googleCode = null;
        if (presenter.step1Data.isGoogle()) {
            boolean result = FragmentUtils.checkCodeFormat(googleLayout.getCodeET(), googleLayout.getFormatErrorHint());
            if (!result) {
                return;
            }

            googleCode = TextUtil.getTrimmedText(googleLayout.getCodeET());
        }

        String phoneCode = null;
        if (presenter.step1Data.isMobile()) {
            boolean result = FragmentUtils.checkCodeFormat(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint());
            if (!result) {
                return;
            }

            phoneCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
        }

        String emailCode = null;
        if (presenter.step1Data.isEmail()) {
            boolean result = FragmentUtils.checkCodeFormat(emailLayout.getCodeET(), emailLayout.getFormatErrorHint());
            if (!result) {
                return;
            }

            emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
        }

        RetrievePwdStep1Data step1Data = presenter.step1Data;
        if (step1Data != null) {
            // node carries the presenter's captchaType, the same value onCaptchaClick sends when
            // requesting codes.
            int node = presenter.captchaType;
            String bwUbash = step1Data.getBw_ubash();
            HashMap<String, Object> map = new HashMap<>();
            map.put("node", node);
            // Only non-empty values are put into the map, so a channel that is not required adds
            // no key. For example, a mobile-only account sends node, mobile_code, password and,
            // when present, bw_ubash.
            if (!TextUtils.isEmpty(googleCode)) {
                map.put("google_code", googleCode);
            }
            if (!TextUtils.isEmpty(phoneCode)) {
                map.put("mobile_code", phoneCode);
            }
            if (!TextUtils.isEmpty(emailCode)) {
                map.put("email_code", emailCode);
            }
            if (!TextUtils.isEmpty(newPassword)) {
                map.put("password", newPassword);
            }
            if (!TextUtils.isEmpty(bwUbash)) {
                map.put("bw_ubash", bwUbash);
            }
            presenter.repository.api.seekPassword(ApiPaths.host, map).as(presenter.autoDispose())
                    .subscribe(new RetrievePasswordStep2Observer(presenter, presenter.viewModel, 666));
        }
    }

    // 点击邮箱或者手机验证码的发送按钮
    @Override
    public void onCaptchaClick(View v, int type) {
        // Type 1 asks for an e-mail code with the account as the third argument, and type 2 asks
        // for a mobile code with it as the first. Any other type, missing step-one data or null
        // slide params sends nothing.
        if (type == 1) {
            if (presenter.step1Data != null) {
                if (presenter.slideParams != null) {
                    presenter.repository.sendCodeWithSlide(null, null, presenter.step1Data.getAccount(), presenter.captchaType,
                            "email", presenter.slideParams, false).as(presenter.autoDispose())
                            .subscribe(new RetrievePasswordStep2StartObserver(presenter));
                }
            }
        } else if (type == 2) {
            if (presenter.step1Data != null) {
                if (presenter.slideParams != null) {
                    presenter.repository.sendCodeWithSlide(presenter.step1Data.getAccount(), null, null, presenter.captchaType,
                            "mobile", presenter.slideParams, false).as(presenter.autoDispose())
                            .subscribe(new RetrievePasswordStep2EndObserver(presenter));
                }
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_retrieve_password_step2_layout, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        Bundle bundle = getArguments();
        // These keys must match the ones written by whatever starts this fragment. With no
        // step-one data the method returns before adding any watcher or listener and before
        // binding commitTV.
        RetrievePwdStep1Data step1Data = (RetrievePwdStep1Data) bundle.getSerializable("retrieve_pwd_ste1_data");
        if (step1Data == null) {
            return;
        }

        // Set before any watcher is attached, because commitStateWatcher reads presenter.step1Data
        // without a null check.
        presenter.step1Data = step1Data;
        // May be null, and then onCaptchaClick sends no codes.
        presenter.slideParams = (SlideParams) bundle.getSerializable("retrieve_pwd_ste1_fa");

        setPasswordET.setHint(R.string.input_password_hint);
        confirmNewPasswordET.setHint(R.string.again_input_password_hint);

        // Each password field gets the commit-state watcher, this fragment as its format-check
        // listener, and a watcher that hides its own hint once the field is emptied.
        setPasswordET.addTextWatcher(commitStateWatcher);
        setPasswordET.setFormatCheckListener(this);
        setPasswordET.addTextWatcher(password1Watcher);
        confirmNewPasswordET.addTextWatcher(commitStateWatcher);
        confirmNewPasswordET.setFormatCheckListener(this);
        confirmNewPasswordET.addTextWatcher(password2Watcher);

        // Only the required code layouts become visible and feed commitStateWatcher. Of these,
        // only the phone and e-mail layouts get this fragment as captcha listener, matching the
        // two types onCaptchaClick handles.
        if (step1Data.isGoogle()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(commitStateWatcher);
        }

        if (step1Data.isMobile()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(commitStateWatcher);
            phoneLayout.listener = this;
        }

        if (step1Data.isEmail()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(commitStateWatcher);
            emailLayout.listener = this;
        }

        commitTV.bind(this);
    }

    public EditTextWatcher commitStateWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            // Starts from the two focus flags, then requires a non-empty code for each channel
            // step one asks for. For example, an account with e-mail and Google needs both codes
            // filled.
            boolean enable = setPasswordFocused && confirmPasswordFocused;
            if (presenter.step1Data.isGoogle()) {
                enable = enable && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
            }
            if (presenter.step1Data.isMobile()) {
                enable = enable && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
            }
            if (presenter.step1Data.isEmail()) {
                enable = enable && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
            }

            commitTV.setEnabled(enable);
        }
    };

    public SimpleTextWatcher password1Watcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the new-password field hides its format hint. Non-empty text leaves the
            // hint as setEditable or clickCommit last set it.
            if (TextUtil.isNullText(s)) {
                ViewUtil.setVisible(passwordErrorHint0, false);
            }
        }
    };

    public SimpleTextWatcher password2Watcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Does the same for the confirmation field, using passwordErrorHint1.
            if (TextUtil.isNullText(s)) {
                ViewUtil.setVisible(passwordErrorHint1, false);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RetrievePasswordStep2Presenter(this);

        CaptchaViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class);
        // Observed with the fragment as lifecycle owner, so RetrievePasswordCodeObserver gets
        // captcha results only while this fragment is active.
        viewModel.getCaptchaResult().observe(this, new RetrievePasswordCodeObserver(this));
    }

    @Override
    public void bindInput(EditText editText) {

    }

    @Override
    public void setEditable(EditText editText, boolean hasFocus) {
        // Focusing the new-password field hides its format hint, and leaving it shows the format
        // message. While it is focused, the mismatch hint appears only when the confirmation is
        // non-empty and differs: "abc12345" against "" clears it, and against "abc1234x" shows it.
        if (editText == setPasswordET.getCleanableEditText()) {
            passwordErrorHint0.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            passwordErrorHint0.setText(R.string.user_password_format);
            setPasswordFocused = hasFocus;

            if (hasFocus) {
                String password1 = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
                String password2 = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());

                if (!TextUtils.equals(password1, password2) && !TextUtils.isEmpty(password2)) {
                    passwordErrorHint1.setText(R.string.user_password_disagreement);
                    passwordErrorHint1.setVisibility(View.VISIBLE);
                } else {
                    passwordErrorHint1.setVisibility(View.GONE);
                }
            }

        } else if (editText == confirmNewPasswordET.getCleanableEditText()) {
            // While focused, the confirmation shows the mismatch hint whenever the two texts
            // differ, even when it is empty. Losing focus shows the format message instead.
            confirmPasswordFocused = hasFocus;
            if (hasFocus) {
                // set password
                String password1 = TextUtil.getTrimmedText(setPasswordET.getCleanableEditText());
                // confirm password
                String password2 = TextUtil.getTrimmedText(confirmNewPasswordET.getCleanableEditText());

                boolean isEquals = TextUtils.equals(password1, password2);

                if (!isEquals) {
                    passwordErrorHint1.setText(R.string.user_password_disagreement);
                    passwordErrorHint1.setVisibility(View.VISIBLE);
                } else {
                    passwordErrorHint1.setVisibility(View.GONE);
                }

            } else {
                passwordErrorHint1.setText(R.string.user_password_format);
                passwordErrorHint1.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public String getInputText() {
        // The same pattern clickCommit applies to both passwords, so the two must be changed
        // together.
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }

    @Override
    public void onDestroyView() {
        // Countdowns are stopped before super.onDestroyView(). The null checks cover layout fields
        // whose bindings have already been cleared.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }

        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }

        super.onDestroyView();
    }
}
