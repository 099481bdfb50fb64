/*
 * Email-binding form: the address field and up to three code inputs share one watcher that enables
 * submit only when every shown input is filled. The code buttons route through onCaptchaClick to
 * send codes. Submitting validates the address, then each code in order, builds one CF2 entry per
 * factor and posts them together through checkAuthBind. Whether the phone and Google inputs apply
 * is read from AccountManager both at setup and on every check. The presenter holds the validated
 * email shared by the send and bind calls.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.CF2;
import com.zentatix.android.account.presenter.EmailVerificationPresenter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.VerificationCodeLayout;
import com.zentatix.android.router.annotation.Router;

import account.callback.EmailVerificationEndObserver;
import account.callback.EmailVerificationStartObserver;
import app.account.manager.AccountManager;
import app.account.observers.EmailVerificationObserver;
import app.common.util.AppUtils;
import app.ui.input.EditTextWatcher;
import app.util2.TextUtil;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;

/**
 * Binds an email address: the address and the code sent to it, plus the SMS and Google codes when
 * those are bound. Sent with check_auth_bind (node 7).
 */
@Router(path = "/account/EmailVerificationActivity")
public class EmailVerificationActivity extends BaseActivityWrapper implements LifecycleContext,
        VerificationCodeLayout.CaptchaClickListener {

    public EmailVerificationPresenter presenter;

    public AppCompatEditText emailAddressET;
    public TextView errorHintEmail;
    public VerificationCodeLayout emailLayout;
    public VerificationCodeLayout phoneLayout;
    public VerificationCodeLayout googleLayout;
    public CommitButton commitTV;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_email_verification_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, which runs onContentViewCreated.
        presenter = new EmailVerificationPresenter(this);
        super.onCreate(savedInstanceState);
        // Observed after super.onCreate has built the content view.
        presenter.captchaViewModel.getCaptchaResult().observe(this, new EmailVerificationObserver(this));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.email_verify);
        emailAddressET = contentView.findViewById(R.id.emailAddressET);
        errorHintEmail = contentView.findViewById(R.id.errorHint);
        emailLayout = contentView.findViewById(R.id.emailLayout);
        phoneLayout = contentView.findViewById(R.id.phoneLayout);
        googleLayout = contentView.findViewById(R.id.googleLayout);
        commitTV = contentView.findViewById(R.id.commitTV);

        // The same watcher is attached to every shown input, so any edit re-evaluates the whole
        // form.
        emailAddressET.addTextChangedListener(inputWatcher);
        emailLayout.setVisibility(View.VISIBLE);
        emailLayout.addTextWatcher(inputWatcher);
        // Only the email and phone layouts get the captcha listener; the Google layout gets none,
        // so onCaptchaClick never handles it.
        emailLayout.listener = this;
        if (AccountManager.getInstance().isMobileBound()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(inputWatcher);
            phoneLayout.listener = this;
        }
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(inputWatcher);
        }
        // Stays disabled until the watcher first sees every shown input filled.
        commitTV.setEnabled(false);
        commitTV.bind(this);
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommit();
            }
        });
    }

    public final EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            boolean enable = !TextUtils.isEmpty(TextUtil.getTrimmedText(emailAddressET))
                    && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
            if (AccountManager.getInstance().isMobileBound()) {
                enable = enable && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
            }
            if (AccountManager.getInstance().isGoogleAuthBound()) {
                enable = enable && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
            }
            commitTV.setEnabled(enable);
        }
    };

    /**
     * The address must look like an email; the result is kept on the presenter for the code
     * request and the binding.
     */
    public final boolean validateEmail() {
        String email = TextUtil.getTrimmedText(emailAddressET);
        // On failure the hint is shown and presenter.email keeps its previous value.
        if (!AppUtils.isValidEmail(email)) {
            errorHintEmail.setVisibility(View.VISIBLE);
            errorHintEmail.setText(R.string.input_email_error_hint);
            return false;
        }
        errorHintEmail.setVisibility(View.GONE);
        presenter.email = email;
        return true;
    }

    public final void clickCommit() {
        if (!validateEmail()) {
            return;
        }
        ArrayList<CF2> list = new ArrayList<>();
        // Codes are checked in display order, and the first bad one stops the submit. Its format
        // hint view is passed to the check.
        if (!FragmentUtils.validateCodeInput(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
            return;
        }
        // Only the email entry carries the address, taken from presenter.email as set by
        // validateEmail above. The other entries carry just a type and a code.
        list.add(new CF2("email", TextUtil.getTrimmedText(emailLayout.getCodeET()), presenter.email, null));
        if (AccountManager.getInstance().isMobileBound()) {
            if (!FragmentUtils.validateCodeInput(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
                return;
            }
            list.add(new CF2("mobile", TextUtil.getTrimmedText(phoneLayout.getCodeET()), null, null));
        }
        if (AccountManager.getInstance().isGoogleAuthBound()) {
            if (!FragmentUtils.validateCodeInput(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
                return;
            }
            list.add(new CF2("google", TextUtil.getTrimmedText(googleLayout.getCodeET()), null, null));
        }
        // The bind request is subscribed through the presenter's lifecycle binding. The keyboard
        // is hidden right after it is sent, before any response.
        presenter.repository.checkAuthBind(presenter.captchaType, list).as(presenter.bindLifecycle())
                .subscribe(new account.callback.EmailVerificationObserver(presenter));
        AppUtils.hideKeyboardSafely(this);
    }

    // 1 sends a code to the new address, 2 an SMS code to the bound phone
    @Override
    public void onCaptchaClick(View v, int type) {
        if (type == 1) {
            // A code to the new address is requested only when the address is a valid email, and
            // it goes to the validated presenter.email.
            if (validateEmail()) {
                presenter.repository.sendCodeByAuthType(null, null, presenter.email, presenter.captchaType, "email", false)
                        .as(presenter.bindLifecycle())
                        .subscribe(new EmailVerificationStartObserver(presenter));
            }
        } else if (type == 2) {
            // The mobile request passes no address or number, only the type "mobile" and
            // captchaType.
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new EmailVerificationEndObserver(presenter));
        }
    }

    @Override
    public void onDestroy() {
        // Countdowns are stopped so no timer outlives the screen. The null checks cover a destroy
        // that comes before the views were found.
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
