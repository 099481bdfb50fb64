/*
 * Asks for the trade password and whichever verification codes the account requires (Google, SMS,
 * email) before sending a withdrawal or a transfer. newInstance packs the auth flags, parameters
 * and type. onCreate builds the presenter, deriving the auth flags from UserService when none were
 * passed. onViewCreated shows only the needed code layouts and attaches one shared watcher that
 * enables the commit button. clickCommit validates every field, writes the values into
 * presenter.withdrawParams, builds a form map, and calls withdraw for type 10 or transfer for type
 * 11.
 */
package com.zentatix.android.asset.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.account.api.i.IAccountService;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.data.WithdrawConditionData.Auth;
import com.zentatix.android.asset.data.WithdrawParams;
import com.zentatix.android.asset.presenter.WithdrawCheckPwdPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import app.common.main.lifecycle.ViewModelHelper;
import app.asset.addressdialog.CountdownVoiceTextViewStateObserver;
import app.asset.addressdialog.WithdrawPasswordDialogObserver;
import app.asset.callback.WithdrawCheckPwdObserver;
import app.asset.callback.WithdrawCheckPwdRetryObserver;
import app.asset.callback.TransferCheckPwdSuccessObserver;
import app.asset.callback.WithdrawCheckPwdSuccessObserver;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.HashMap;

/**
 * @关于提币前交易密码Dialog
 */
public class WithdrawCheckPasswordDialog extends BaseDialog implements LifecycleContext,
        InputBinder, VerificationCodeLayout.CaptchaClickListener {
    @BindView(R2.id.financialPasswordET)
    public PasswordEditText financialPasswordET;
    @BindView(R2.id.passwordFormatErrorHintTV)
    public TextView errorHintPassword;
    @BindView(R2.id.commitButton)
    public CommitButton commitTV;
    @BindView(R2.id.emailLayout)
    public VerificationCodeLayout emailLayout;
    @BindView(R2.id.phoneLayout)
    public VerificationCodeLayout phoneLayout;
    @BindView(R2.id.verificationLayout)
    public VerificationCodeLayout googleLayout;
    @BindView(R2.id.voiceVerificationTV)
    public CountdownVoiceTextView voiceVerificationTV;

    /**
     * Created in onCreate; holds auth, withdrawParams, type, scene and apiHelper, which every
     * handler here reads.
     */
    public WithdrawCheckPwdPresenter presenter;
    /**
     * Written only by setEditable when the password field's format check reports; inputWatcher
     * reads it.
     */
    public boolean passwordValid;
    public Unbinder unbinder;

    /**
     * Recomputed on every text change: the button is enabled only when the password passed its
     * format check and each required code field is non-empty after trimming. For example, with
     * Google auth, a valid password and an empty Google code, the button stays disabled.
     */
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            boolean enableButton = passwordValid;
            if (presenter.auth.isGoogle()) {
                enableButton = enableButton && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
            }

            if (presenter.mobileAuth()) {
                enableButton = enableButton && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
            }

            if (presenter.emailAuth()) {
                enableButton = enableButton && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
            }
            commitTV.setEnabled(enableButton);
        }
    };


    @OnClick(2321)
    public void clickClose() {
        // Goes through the override at the end of the class, which hides the soft keyboard first.
        dismissDialog2();
    }

    /**
     * The keys "auth", "withdraw_param" and "from_type" must match those read in onCreate.
     */
    public static WithdrawCheckPasswordDialog newInstance(Auth auth, WithdrawParams params, int fromType) {
        WithdrawCheckPasswordDialog dialog = new WithdrawCheckPasswordDialog();
        Bundle arguments = dialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("auth", auth);
        arguments.putSerializable("withdraw_param", params);
        arguments.putInt("from_type", fromType);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.dialog_withdraw_check_password_layout;
    }

    @OnClick(R2.id.voiceVerificationTV)
    public void clickVoice() {
        // The account service is found by route path and may be null, in which case the click does
        // nothing.
        IAccountService accountService = (IAccountService) Router2.getInstance().buildPostcard("/account/iservice").navigate();
        if (accountService != null) {
            accountService.submitVerify(this, "", 3, "");
        }
    }

    @OnClick(R2.id.commitButton)
    public void clickCommit() {
        String password = TextUtil.getTrimmedText(financialPasswordET.getCleanableEditText());
        // Requires at least one digit and one letter, with 8 to 20 non-whitespace characters. For
        // example, "abc12345" passes, "abcdefgh" fails for lack of a digit, and "ab1" is too
        // short. getInputText returns the same pattern, so the two must be kept in step.
        final String PATTERN = "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
        if (!AppUtils.matchesRegex(PATTERN, password)) {
            errorHintPassword.setText(R.string.user_password_format);
            errorHintPassword.setVisibility(View.VISIBLE);
            return;
        } else {
            errorHintPassword.setVisibility(View.GONE);
        }
        // The trade password is stored before the codes are checked, so it stays set even when a
        // code check fails below.
        presenter.withdrawParams.setTradePwd(password);

        // Failures are collected rather than returned at once, so every required code is validated
        // and each layout's own format hint is handed to validateCode.
        boolean result = true;
        if (presenter.auth.isGoogle()) {
            if (FragmentUtils.validateCode(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                // The password variable is reused to carry each trimmed code value.
                password = TextUtil.getTrimmedText(googleLayout.getCodeET());
                presenter.withdrawParams.setGoogleCode(password);
            } else {
                result = false;
            }
        }
        if (presenter.mobileAuth()) {
            if (FragmentUtils.validateCode(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                password = TextUtil.getTrimmedText(phoneLayout.getCodeET());
                presenter.withdrawParams.setMobileCode(password);
            } else {
                result = false;
            }
        }

        if (presenter.emailAuth()) {
            if (FragmentUtils.validateCode(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
                password = TextUtil.getTrimmedText(emailLayout.getCodeET());
                presenter.withdrawParams.setEmailCode(password);
            } else {
                result = false;
            }
        }

        if (!result) {
            return;
        }
        // Type 10 sends a withdrawal that includes the chain; type 11 sends a transfer that adds
        // the account instead. Blank values are left out of the map, and nothing is sent when
        // withdrawParams is null or the type is neither value.
        if (presenter.type == 10) {
            WithdrawParams params = presenter.withdrawParams;
            if (params != null) {
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(params.getAsset())) {
                    map.put("asset", params.getAsset());
                }
                if (!TextUtils.isEmpty(params.getChain())) {
                    map.put("chain", params.getChain());
                }
                if (!TextUtils.isEmpty(params.getAddress())) {
                    map.put("addr", params.getAddress());
                }
                if (!TextUtils.isEmpty(params.getMemo())) {
                    map.put("memo", params.getMemo());
                }
                if (!TextUtils.isEmpty(params.getAmount())) {
                    map.put("amount", params.getAmount());
                }
                if (!TextUtils.isEmpty(params.getEmailCode())) {
                    map.put("email_code", params.getEmailCode());
                }
                if (!TextUtils.isEmpty(params.getMobileCode())) {
                    map.put("mobile_code", params.getMobileCode());
                }
                if (!TextUtils.isEmpty(params.getGoogleCode())) {
                    map.put("google_code", params.getGoogleCode());
                }
                if (!TextUtils.isEmpty(params.getTradePwd())) {
                    map.put("trade_pwd", params.getTradePwd());
                }
                presenter.apiHelper.api.withdraw(ApiPaths.BASE_URL, map).as(presenter.bindToLifecycle())
                        .subscribe(new WithdrawCheckPwdSuccessObserver(presenter));
            }
        } else if (presenter.type == 11) {
            WithdrawParams params = presenter.withdrawParams;
            if (params != null) {
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(params.getAsset())) {
                    map.put("asset", params.getAsset());
                }
                if (!TextUtils.isEmpty(params.getAddress())) {
                    map.put("addr", params.getAddress());
                }
                if (!TextUtils.isEmpty(params.getMemo())) {
                    map.put("memo", params.getMemo());
                }
                if (!TextUtils.isEmpty(params.getAccount())) {
                    map.put("account", params.getAccount());
                }
                if (!TextUtils.isEmpty(params.getAmount())) {
                    map.put("amount", params.getAmount());
                }
                if (!TextUtils.isEmpty(params.getEmailCode())) {
                    map.put("email_code", params.getEmailCode());
                }
                if (!TextUtils.isEmpty(params.getMobileCode())) {
                    map.put("mobile_code", params.getMobileCode());
                }
                if (!TextUtils.isEmpty(params.getGoogleCode())) {
                    map.put("google_code", params.getGoogleCode());
                }
                if (!TextUtils.isEmpty(params.getTradePwd())) {
                    map.put("trade_pwd", params.getTradePwd());
                }
                presenter.apiHelper.api.transfer(ApiPaths.BASE_URL, map).as(presenter.bindToLifecycle())
                        .subscribe(new TransferCheckPwdSuccessObserver(presenter, presenter.view, 666));
            }
        }
    }

    @Override
    public void onCaptchaClick(View view, int type) {
        if (type == 1) {
            if (presenter.emailAuth()) {
                FragmentUtils.requestVerifyCode(null, null, null, presenter.scene, "email")
                        .as(presenter.bindToLifecycle()).subscribe(new WithdrawCheckPwdObserver(presenter));
            }
        } else if (type == 2) {
            if (presenter.mobileAuth()) {
                if (!TextUtils.isEmpty(UserService.getInstance().getMobile()) && UserService.getInstance().isPhoneBound()) {
                    FragmentUtils.requestVerifyCode(null, null, null, presenter.scene, "mobile")
                            .as(presenter.bindToLifecycle()).subscribe(new WithdrawCheckPwdRetryObserver(presenter));
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no auth flags passed, they are taken from the current user's bound email, phone and
        // Google state and whether a fund password is set.
        Auth auth = (Auth) getArguments().getSerializable("auth");
        if (auth == null) {
            auth = new Auth();
            auth.setEmail(UserService.getInstance().hasBoundEmail());
            auth.setMobile(UserService.getInstance().isPhoneBound());
            auth.setGoogle(UserService.getInstance().isGoogleBound());
            auth.setTrade_pwd(UserService.getInstance().isFundPasswordSet());
        }
        presenter = new WithdrawCheckPwdPresenter(this, auth, (WithdrawParams) getArguments().getSerializable("withdraw_param"),
                getArguments().getInt("from_type"));
        // Captcha results and voice-verification availability are observed for the dialog's
        // lifetime.
        ViewModelHelper.viewModelProviderForOwner(this).get(CaptchaViewModel.class).getCaptchaResult().observe(this, new WithdrawPasswordDialogObserver(this));
        ViewModelHelper.viewModelProviderForOwner(this).get(VoiceVerifyViewModel.class).getVoiceEnabled().observe(this, new CountdownVoiceTextViewStateObserver(this));
    }

    @Override
    public void onDestroyView() {
        // The countdowns are stopped before the views are torn down; the null checks cover a view
        // that was never bound.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The format-check listener is this dialog, which reports validity through setEditable and
        // so feeds passwordValid.
        financialPasswordET.addTextWatcher(inputWatcher);
        financialPasswordET.setFormatCheckListener(this);
        final Auth auth = presenter.auth;
        if (auth.isGoogle()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(inputWatcher);
        }
        boolean isSetupPhone = false;
        if (auth.isMobile()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(inputWatcher);
            // Only the phone and email layouts get the captcha listener that routes into
            // onCaptchaClick; the Google layout gets none.
            phoneLayout.listener = this;
            isSetupPhone = true;
        }

        if (auth.isEmail()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(inputWatcher);
            emailLayout.listener = this;
        }

        // Type 11 labels the button as a transfer; every other type labels it as a withdrawal.
        String text = presenter.type == 11 ? AppUtils.getString(R.string.transfer) : AppUtils.getString(R.string.withdraw);
        commitTV.setCommitTextTV(text);
        commitTV.bind(this);

        // Voice verification is offered only when the phone layout is shown, a mobile number is
        // bound, and the type is 10, so it is hidden for transfers.
        boolean isVoiceVerify = isSetupPhone && UserService.getInstance().hasBoundMobile() && this.presenter.type == 10;
        voiceVerificationTV.setVisibility(isVoiceVerify ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditable(EditText editText, boolean isValid) {
        // Only reports from the password field are acted on; other edit texts are ignored.
        if (editText == financialPasswordET.getCleanableEditText()) {
            errorHintPassword.setVisibility(isValid ? View.GONE : View.VISIBLE);
            errorHintPassword.setText(R.string.user_password_format);
            passwordValid = isValid;
        }
    }

    @Override
    public String getInputText() {
        // Returns the password pattern, the same one clickCommit checks.
        return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
    }

    @Override
    public void bindInput(EditText editText) {
        // Null-checked because this may be called after unbind has cleared the field.
        if (errorHintPassword != null) {
            errorHintPassword.setVisibility(View.GONE);
        }
    }


    @Override
    public void dismissDialog2() {
        // The keyboard is hidden while getView() still returns the dialog's view, before the
        // superclass dismisses it.
        AppUtils.hideSoftKeyboard(getView());
        super.dismissDialog2();
    }
}
