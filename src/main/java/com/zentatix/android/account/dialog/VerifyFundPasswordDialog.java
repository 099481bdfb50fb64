/*
 * Collects the fund password and one code for each bound verification way, and hands them to the
 * parent's view model instead of calling the server itself. onCreate builds the presenter from the
 * "type" and "from" arguments, observes its captcha result and reads which ways are bound.
 * onViewCreated then shows only those code layouts, attaches the shared watcher and observes the
 * parent's state LiveData. Sending SMS and email codes goes through the presenter's repository,
 * and both countdowns are stopped when the view is destroyed. parentDialog must be set before the
 * view is created, or no state observers are attached and commit only closes the dialog.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.VerifyPasswordParams;
import com.zentatix.android.account.api.vm.InputFundPasswordViewModel;
import com.zentatix.android.account.presenter.VerifyFundPasswordPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import account.callback.VerifyFundPasswordStateObserver;
import account.callback.VerifyFundPasswordSubscriber;
import app.account.dialog.listeners.VerifyFundCodeObserver;
import app.account.dialog.listeners.VerifyFundCompleteObserver;
import app.account.dialog.listeners.VerifyFundStateObserver;
import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.util2.TextUtil;
import f.d.a.context.LifecycleContext;

/**
 * Asks for the fund password, plus a code for each bound way (Google, SMS, email), before a
 * sensitive step. The entries go to the parent's InputFundPasswordViewModel.verifyParams; the
 * parent sends its request and posts the request state back, which drives the commit button and
 * closes this dialog once the request completes.
 * Arguments: "type" the verification node the codes are sent for, "from" passed on in the params.
 */
public class VerifyFundPasswordDialog extends BaseDialog implements LifecycleContext, VerificationCodeLayout.CaptchaClickListener {

    /**
     * Created in onCreate. commit reads its subType as the params' from value, and onCaptchaClick
     * uses its type and repository.
     */
    public VerifyFundPasswordPresenter presenter;
    /**
     * The screen that asked for the check; it receives the params and posts the state.
     */
    public LifecycleContext parentDialog;

    public PasswordEditText fundPasswordET;
    public VerificationCodeLayout googleLayout;
    public VerificationCodeLayout phoneLayout;
    public VerificationCodeLayout emailLayout;
    public CommitButton commitTV;
    public TextView closeIV;

    /**
     * The three flags are read once in onCreate. onViewCreated, inputWatcher and commit all use
     * these same values, so a binding change while the dialog is open is not picked up.
     */
    public boolean needGoogle;
    public boolean needMobile;
    public boolean needEmail;

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_verify_fund_password_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give an empty Bundle, so getInt returns 0 for both type and from.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        presenter = new VerifyFundPasswordPresenter(this, args.getInt("type"), args.getInt("from"));
        // This dialog is the lifecycle owner, so the observer is removed when the dialog is
        // destroyed.
        presenter.captchaViewModel.getCaptchaResult().observe(this, new VerifyFundCodeObserver(this));
        AccountManager accountManager = AccountManager.getInstance();
        needGoogle = accountManager.isGoogleAuthBound();
        needMobile = accountManager.isMobileBound();
        needEmail = accountManager.isEmailBound();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fundPasswordET = view.findViewById(R.id.fundPasswordET);
        googleLayout = view.findViewById(R.id.googleLayout);
        phoneLayout = view.findViewById(R.id.phoneLayout);
        emailLayout = view.findViewById(R.id.emailLayout);
        commitTV = view.findViewById(R.id.commitTV);
        closeIV = view.findViewById(R.id.closeIV);

        fundPasswordET.setHint(R.string.input_money_password_hint);
        fundPasswordET.addTextWatcher(inputWatcher);
        // A layout for an unbound way keeps its visibility from the layout file and gets no
        // watcher, so it never affects the commit button.
        if (needGoogle) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLayout.addTextWatcher(inputWatcher);
        }
        if (needMobile) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.addTextWatcher(inputWatcher);
            // Only the phone and email layouts get this listener, so onCaptchaClick is never
            // reached from googleLayout.
            phoneLayout.listener = this;
        }
        if (needEmail) {
            emailLayout.setVisibility(View.VISIBLE);
            emailLayout.addTextWatcher(inputWatcher);
            emailLayout.listener = this;
        }
        // The button starts disabled, and only inputWatcher turns it on.
        commitTV.setEnabled(false);
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Without a parent there is no view model to observe.
        if (parentDialog != null) {
            InputFundPasswordViewModel viewModel = parentViewModel();
            // The parent may not have created the LiveData yet. Creating it here means both sides
            // share one instance, since the provider returns the same view model for the same
            // owner.
            if (viewModel.state == null) {
                viewModel.state = new MutableLiveData<>();
            }
            // Both observers receive every state value the parent posts, in the order they were
            // added.
            viewModel.state.observe(this, new VerifyFundStateObserver(this));
            viewModel.state.observe(this, new VerifyFundCompleteObserver(this));
        }
    }

    /**
     * Commit is enabled once the password and every shown code hold text.
     */
    public final EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            // Example: needGoogle true, password "abc" and Google code " ". The code trims to
            // empty, so commit stays disabled until a non-blank character is typed.
            boolean enabled = !TextUtils.isEmpty(TextUtil.getTrimmedText(fundPasswordET.getCleanableEditText()));
            if (needGoogle) {
                enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
            }
            if (needMobile) {
                enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
            }
            if (needEmail) {
                enabled = enabled && !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
            }
            commitTV.setEnabled(enabled);
        }
    };

    public InputFundPasswordViewModel parentViewModel() {
        // The view model is scoped to parentDialog, so this returns the same instance the parent
        // observes. Callers check parentDialog for null first.
        return AppBootstrap.viewModelProviderForOwner(parentDialog).get(InputFundPasswordViewModel.class);
    }

    public void commit() {
        // Codes for unbound ways are never set, so those params fields keep their defaults.
        VerifyPasswordParams params = new VerifyPasswordParams();
        params.setFrom(presenter.subType);
        params.setFundPwd(TextUtil.getTrimmedText(fundPasswordET.getCleanableEditText()));
        if (needGoogle) {
            params.setGoogleCode(TextUtil.getTrimmedText(googleLayout.getCodeET()));
        }
        if (needMobile) {
            params.setMobileCode(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
        }
        if (needEmail) {
            params.setEmailCode(TextUtil.getTrimmedText(emailLayout.getCodeET()));
        }
        // With no parent, the collected entries are dropped and the dialog just closes.
        if (parentDialog == null) {
            dismissDialog();
            return;
        }
        InputFundPasswordViewModel viewModel = parentViewModel();
        if (viewModel.verifyParams == null) {
            viewModel.verifyParams = new MutableLiveData<>();
        }
        // setValue needs the main thread. That holds here, because commit is only called from the
        // button's click listener.
        viewModel.verifyParams.setValue(params);
    }

    // 1 sends an email code, 2 an SMS code, for the node given in "type"
    @Override
    public void onCaptchaClick(View v, int type) {
        // Any other type sends nothing. Both requests pass three nulls and false to
        // sendCodeByAuthType, with presenter.type as the node.
        if (type == 1) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.type, "email", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new VerifyFundPasswordStateObserver(presenter));
        } else if (type == 2) {
            presenter.repository.sendCodeByAuthType(null, null, null, presenter.type, "mobile", false)
                    .as(presenter.bindLifecycle())
                    .subscribe(new VerifyFundPasswordSubscriber(presenter));
        }
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view that was never created. Countdowns are stopped before super
        // tears the view down.
        if (phoneLayout != null) {
            phoneLayout.stopCountdown();
        }
        if (emailLayout != null) {
            emailLayout.stopCountdown();
        }
        super.onDestroyView();
    }
}
