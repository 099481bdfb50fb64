/*
 * Login screen: it trims the account and password inputs and enables the commit button only while
 * both are non-empty. On commit it saves the account, copies both values onto the LoginPresenter,
 * and opens a non-cancelable captcha dialog whose callback is this fragment. The app config region
 * code picks which dialog is shown. Slide verification results come back through
 * SlideVerifyViewModel's slide params, observed from onCreate by a LoginCaptchaObserver. The
 * presenter must therefore already hold the credentials when a result arrives. The other buttons
 * finish the hosting activity or open the sign-up and retrieve-password fragments, hiding the
 * keyboard each time.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;
import com.zentatix.android.account.dialog.SliderValidatorDialog;
import com.zentatix.android.account.presenter.LoginPresenter;
import com.zentatix.android.account.vm.SlideVerifyViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CleanableEditText;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.base.component.view.PasswordEditText;

import account.callbacks.LoginCaptchaObserver;
import app.account.manager.AccountManager;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.util2.TextUtil;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;

public class LoginFragment extends MultipleFragment implements LifecycleContext {

    @BindView(R2.id.loginAccountInput)
    public HighlightLayout loginAccountInput;
    @BindView(R2.id.loginAccountET)
    public CleanableEditText accountET;
    @BindView(R2.id.loginPasswordET)
    public PasswordEditText passwordET;
    @BindView(R2.id.accountErrorHint)
    public TextView accountErrorHint;
    @BindView(R2.id.passwordErrorHint)
    public TextView passwordErrorHint;
    @BindView(R2.id.loginCommit)
    public CommitButton loginCommit;

    /**
     * Created in onCreate; clickLoginCommit writes account and password into it before any captcha
     * dialog is shown, so it must exist before the first click.
     */
    public LoginPresenter presenter;

    @OnClick(R2.id.loginCloseIV)
    public void clickClosePage() {
        // The activity is finished first, and then the keyboard is hidden using this fragment's
        // view.
        getActivity().finish();
        AppUtils.hideSoftKeyboard(getView());
    }

    @OnClick(R2.id.loginCommit)
    public void clickLoginCommit() {
        String account = TextUtil.getTrimmedText(accountET);
        String passWord = TextUtil.getTrimmedText(passwordET.getCleanableEditText());
        // The account is saved before verification starts, so it is stored even if the captcha is
        // never completed.
        FragmentUtils.saveLoginAccount(account);
        presenter.account = account;
        presenter.password = passWord;

        // TextUtils.equals is null-safe: only an exact "CN" selects the slider dialog, and any
        // other value, including null, falls through to GoogleReCaptchaDialog.
        if (TextUtils.equals(AccountManager.getInstance().getAppConfig().getRegion_code(), "CN")) {
            SliderValidatorDialog dialog = new SliderValidatorDialog(null);
            // Not cancelable, so back presses do not dismiss it; the flow can only end through the
            // dialog's own handling.
            dialog.setCancelable(false);
            dialog.callback = this;
            dialog.showDialog(getContext());
        } else {
            GoogleReCaptchaDialog dialog = new GoogleReCaptchaDialog();
            dialog.setCancelable(false);
            dialog.callback = this;
            dialog.showDialog(getContext());
        }
        AppUtils.hideKeyboardSafely(getContext());
    }

    @OnClick(R2.id.signupAccount)
    public void clickToSigupPage() {
        SignUpFragment fragment = new SignUpFragment();
        Bundle data = new Bundle();
        // The new fragment receives the int argument "from" set to 0 before it is started.
        data.putInt("from", 0);
        fragment.setArguments(data);
        start(fragment);
        AppUtils.hideSoftKeyboard(getView());
    }

    @OnClick(R2.id.forgotPassword)
    public void clickToForgotPasswordPage() {
        RetrievePasswordFragment fragment = new RetrievePasswordFragment();
        start(fragment);
        AppUtils.hideSoftKeyboard(getView());
    }


    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent, so no container layout params are applied to the root of
        // fragment_login.
        return inflater.inflate(R.layout.fragment_login, null);
    }


    @Override
    public void onContentViewCreated(View contentView) {
        // Watchers are attached only once the content view exists; until the first edit, the
        // commit button keeps whatever state bind and the layout give it.
        loginAccountInput.setupFocusHighlight(accountET);
        accountET.addTextChangedListener(accountWatcher);
        passwordET.getCleanableEditText().addTextChangedListener(passwordWatcher);
        loginCommit.bind(this);
    }


    /**
     * Each account edit rechecks both fields. For example, account "  " and password "abc" trims
     * to an empty account, so t1 is true and the button is disabled. Any account edit also hides
     * the account error hint.
     */
    public final SimpleTextWatcher accountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean t1 = TextUtils.isEmpty(TextUtil.getTrimmedText(accountET));
            boolean t2 = !TextUtils.isEmpty(TextUtil.getTrimmedText(passwordET.getCleanableEditText()));
            loginCommit.setEnabled(!t1 && t2);
            accountErrorHint.setVisibility(View.GONE);
        }
    };

    public final SimpleTextWatcher passwordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean t1 = TextUtils.isEmpty(TextUtil.getTrimmedText(accountET));
            boolean t2 = !TextUtils.isEmpty(TextUtil.getTrimmedText(passwordET.getCleanableEditText()));
            loginCommit.setEnabled(!t1 && t2);
            // The password error hint is hidden only when the password becomes empty; typing into
            // a non-empty password leaves a shown hint visible.
            if (!t2) {
                passwordErrorHint.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LoginPresenter(this);
        // Registers the captcha-result observer with this fragment as the lifecycle owner, once
        // per creation, so slide parameters reach LoginCaptchaObserver for this screen.
        AppBootstrap.viewModelProviderForOwner(this).get(SlideVerifyViewModel.class).getSlideParams().observe(this, new LoginCaptchaObserver(this));
    }

}
