/*
 * Dialog that collects the verification codes needed to save a new withdrawal address, then
 * submits the address check. onCreate reads the required methods from the arguments, or derives
 * them from the user's bound accounts, and builds the presenter that holds those flags and the
 * address parameters. onViewCreated binds the views and shows only the code layouts the flags call
 * for. Typing re-evaluates the commit button, a send tap requests a code through onCaptchaClick,
 * and commit writes each valid code into presenter.addressParam before calling
 * presenter.repository.checkAddress.
 */
package com.zentatix.android.asset.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.data.AddAddressParamData;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.presenter.AddAddressCheckPwdPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.VerificationCodeLayout;
import com.gyf.immersionbar.ImmersionBar;

import f.d.a.context.LifecycleContext;
import app.ui.input.EditTextWatcher;
import app.launch.AppBootstrap;
import app.asset.addressdialog.AddAddressPasswordObserver;
import app.asset.callback.AddAddressCheckFunction;
import app.asset.callback.AddAddressResultObserver;
import app.asset.callback.AddAddressCheckPwdObserver;
import app.asset.callback.AddAddressCheckPwdRetryObserver;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

public class AddAddressCheckPasswordDialog extends BaseDialog implements LifecycleContext, VerificationCodeLayout.CaptchaClickListener {
    @BindView(R2.id.emailLayout)
    public VerificationCodeLayout emailLayout;
    @BindView(R2.id.phoneLayout)
    public VerificationCodeLayout phoneLayout;
    @BindView(R2.id.googleLayout)
    public VerificationCodeLayout googleLayout;
    @BindView(R2.id.commitTV)
    public CommitButton commitTV;
    /**
     * Set in onViewCreated and released in onDestroyView; it is null until the view has been
     * bound.
     */
    public Unbinder unbinder;

    public AddAddressCheckPasswordDialog() {
    }

    /**
     * Created in onCreate, so it is non-null by the time views are bound or any listener fires.
     * Every handler reads the auth flags and address parameters from it.
     */
    public AddAddressCheckPwdPresenter presenter;

    @OnClick(R2.id.closeIV)
    public void clickClose() {
        dismissDialog2();
    }

    @OnClick(R2.id.commitTV)
    public void clickCommit() {
        // every required code is validated so that each field shows its own error hint
        boolean hasValidCode = true;
        if (presenter.auth.isGoogle()) {
            if (FragmentUtils.isCodeValid(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                String code = TextUtil.getTrimmedText(googleLayout.getCodeET());
                presenter.addressParam.setGoogleCode(code);
            } else {
                hasValidCode = false;
            }
        }

        if (presenter.hasMobileAuth()) {
            if (FragmentUtils.isCodeValid(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                String code = TextUtil.getTrimmedText(phoneLayout.getCodeET());
                presenter.addressParam.setMobileCode(code);
            } else {
                hasValidCode = false;
            }
        }

        if (presenter.needEmailAuth()) {
            if (FragmentUtils.isCodeValid(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
                String code = TextUtil.getTrimmedText(emailLayout.getCodeET());
                presenter.addressParam.setEmailCode(code);
            } else {
                hasValidCode = false;
            }
        }

        if (hasValidCode) {
            // Runs only when all required codes passed. The check result flows into
            // AddAddressCheckFunction for the next step, and the stream is tied to the presenter's
            // lifecycle.
            presenter.repository.checkAddress(presenter.addressParam.getAsset(), presenter.addressParam.getChain(),
                    presenter.addressParam.getAddress(), 0)
                    .flatMap(new AddAddressCheckFunction(presenter))
                    .as(presenter.bindLifecycle())
                    .subscribe(new AddAddressResultObserver(presenter, presenter.lifecycleContext, 666));
        }
    }

    @Override
    public void dismissDialog2() {
        AppUtils.hideSoftKeyboard(getView());
        super.dismissDialog2();
    }

    @Override
    public int getLayoutId(boolean isSwipe) {
        return R.layout.dialog_add_address_check_password_layout;
    }

    @Override
    public void onCaptchaClick(View view, int type) {
        // Type 1 is handled as the email send button and type 2 as the mobile one; any other type
        // is ignored. Both sends pass the presenter's captchaResult.
        if (type == 1) {
            if (presenter.needEmailAuth()) {
                FragmentUtils.sendVerifyCode(null, null, null, presenter.captchaResult, "email")
                        .as(presenter.bindLifecycle())
                        .subscribe(new AddAddressCheckPwdObserver(presenter));
            }
        } else if (type == 2 && presenter.hasMobileAuth()) {
            // The mobile code is sent only for a user who has a bound mobile number; otherwise
            // the tap does nothing.
            if (!TextUtils.isEmpty(UserService.getInstance().getMobile()) && UserService.getInstance().isPhoneBound()) {
                FragmentUtils.sendVerifyCode(null, null, null, presenter.captchaResult, "mobile")
                        .as(presenter.bindLifecycle())
                        .subscribe(new AddAddressCheckPwdRetryObserver(presenter));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. A missing auth entry is not an error: the code falls
        // back to the user's current bound methods.
        WithdrawConditionData.Auth auth = (WithdrawConditionData.Auth) getArguments().getSerializable("auth");
        if (auth == null) {
            // Each flag mirrors whether the user has that method bound or set. For example, a user
            // with only email and Google bound gets email and google true and the other two false.
            auth = new WithdrawConditionData.Auth();
            auth.setEmail(UserService.getInstance().hasBoundEmail());
            auth.setMobile(UserService.getInstance().isPhoneBound());
            auth.setGoogle(UserService.getInstance().isGoogleBound());
            auth.setTrade_pwd(UserService.getInstance().isFundPasswordSet());
        }
        presenter = new AddAddressCheckPwdPresenter(this, auth, (AddAddressParamData) getArguments().getSerializable("paramData"));

        // Captcha results are observed with this dialog as lifecycle owner, so the observer stops
        // receiving updates once the dialog is destroyed.
        CaptchaViewModel captchaViewModel = AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class);
        captchaViewModel.getCaptchaResult().observe(this, new AddAddressPasswordObserver(this));

    }

    @Override
    public void onDestroyView() {
        // Countdowns are stopped before unbind because unbind sets these fields to null. The null
        // checks cover a view that was never bound.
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
        // Binding must happen before the layouts below are touched, since these fields are filled
        // only by it.
        this.unbinder = ButterKnife.bind(this, view);
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).navigationBarColor(R.color.colorPrimary).init();

        WithdrawConditionData.Auth auth = presenter.auth;
        if (auth.isGoogle()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(inputWatcher);
        }
        if (auth.isMobile()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(inputWatcher);
            // Only the phone and email layouts get this dialog as captcha listener; none is set on
            // the Google layout here.
            phoneLayout.listener = this;
        }

        if (presenter.needEmailAuth()) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(inputWatcher);
            emailLayout.listener = this;
        }

        commitTV.setCommitTextTV(AppUtils.getString(R.string.save));
        commitTV.bind(this);
    }

    /**
     * Created as a field initializer, but it reads presenter only when text changes, by which time
     * onCreate has set it. For example, if Google and email are both required and Google is filled
     * while email is empty, the result is false and the button stays disabled.
     */
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            // the last required code field decides whether the button is enabled
            boolean result = false;
            if (presenter.auth.isGoogle()) {
                result = !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
            }

            if (presenter.hasMobileAuth()) {
                result = !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
            }

            if (presenter.needEmailAuth()) {
                result = !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
            }

            commitTV.setEnabled(result);
        }
    };
}
