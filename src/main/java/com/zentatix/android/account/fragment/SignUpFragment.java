/*
 * First sign-up step: collects a phone number with its country, or an email address. onCreate
 * builds the presenter in phone mode and observes three sources: slide params from this fragment's
 * SlideVerifyViewModel, the country from the country view model, and the sign-up state.
 * onContentViewCreated binds the views, starts the phone form and loads the country list. Each
 * edit re-evaluates the commit button. Next step validates the input, stores phone or email on the
 * presenter and clears the other, then opens the captcha for the configured region with this
 * fragment as callback.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;
import com.zentatix.android.account.dialog.SelectCountryDialog;
import com.zentatix.android.account.dialog.SliderValidatorDialog;
import com.zentatix.android.account.presenter.SignUpPresenter;
import com.zentatix.android.account.vm.SlideVerifyViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CleanableEditText;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.ProgressImageView;

import account.callback.SignUpCountryListFunction;
import account.callbacks.SignUpCaptchaObserver;
import account.callbacks.SignUpCountryObserver;
import account.callbacks.SignUpStateObserver;
import app.account.manager.AccountManager;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.util2.TextUtil;
import f.d.a.context.LifecycleContext;

import io.reactivex.Observable;

/**
 * Sign-up, first step: the phone number (with its country) or the email address. After the
 * captcha the account is checked with check_reg (SignUpCaptchaObserver), then SetPasswordFragment
 * takes the code and the password. "from" tells where it was opened: 0 from the login page.
 */
public class SignUpFragment extends MultipleFragment implements LifecycleContext, View.OnClickListener {

    /**
     * Shared with the observers. It holds the current form type, the entered phone or email, the
     * agreed flag, the repository and the view models.
     */
    public SignUpPresenter presenter;

    public TextView signupTitle;
    public View signupCountryLayout;
    public TextView signupCountryName;
    public TextView signupPhoneCode;
    public View signupPhoneInput;
    public CleanableEditText signupPhoneET;
    public CleanableEditText signupEmailET;
    public TextView signupErrorHint;
    public TextView signupToEmail;
    public CommitButton nextStepCommit;
    public ProgressImageView progressImageView;
    public View signupToLogin;
    public View signupCloseIV;

    /**
     * The country picked for the phone number; null until the country list or the picker gives one.
     */
    public CountryData selectedCountry;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_signup_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts in TYPE_PHONE, matching the showType call in onContentViewCreated.
        presenter = new SignUpPresenter(this, SignUpPresenter.TYPE_PHONE);
        // Scoped to this fragment, which is the callback the slider dialog receives, so a passed
        // slide arrives here.
        AppBootstrap.viewModelProviderForOwner(this).get(SlideVerifyViewModel.class).getSlideParams()
                .observe(this, new SignUpCaptchaObserver(this));
        presenter.countryViewModel.getCountryData().observe(this, new SignUpCountryObserver(this));
        presenter.viewModel.stateLiveData.observe(this, new SignUpStateObserver(this));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        signupTitle = contentView.findViewById(R.id.signupTitle);
        signupCountryLayout = contentView.findViewById(R.id.signupCountryTitle);
        signupCountryName = contentView.findViewById(R.id.signupCountryName);
        signupPhoneCode = contentView.findViewById(R.id.signupPhoneCode);
        signupPhoneInput = contentView.findViewById(R.id.signupPhoneInput);
        signupPhoneET = contentView.findViewById(R.id.signupPhoneET);
        signupEmailET = contentView.findViewById(R.id.signupEmailET);
        signupErrorHint = contentView.findViewById(R.id.signupErrorHint);
        signupToEmail = contentView.findViewById(R.id.signupToEmail);
        nextStepCommit = contentView.findViewById(R.id.nextStepCommit);
        progressImageView = contentView.findViewById(R.id.progressImageView);
        signupToLogin = contentView.findViewById(R.id.signupToLogin);
        signupCloseIV = contentView.findViewById(R.id.signupCloseIV);

        signupCountryLayout.setOnClickListener(this);
        signupCountryName.setOnClickListener(this);
        signupPhoneCode.setOnClickListener(this);
        signupToEmail.setOnClickListener(this);
        nextStepCommit.setOnClickListener(this);
        signupToLogin.setOnClickListener(this);
        signupCloseIV.setOnClickListener(this);
        signupPhoneET.addTextChangedListener(inputWatcher);
        signupEmailET.addTextChangedListener(inputWatcher);
        nextStepCommit.bind(this);
        showType(SignUpPresenter.TYPE_PHONE);

        // Country list (kept in AccountManager for the pickers), then the country of this
        // connection, which preselects the phone's country.
        progressImageView.show();
        // SignUpCountryListFunction turns the loaded list into a single CountryData through
        // flatMap.
        Observable<CountryData> country = presenter.repository.getCountryList()
                .flatMap(new SignUpCountryListFunction(presenter));
        country.as(presenter.bindLifecycle())
                .subscribe(new account.callback.SignUpCountryObserver(presenter, presenter.viewModel, 0));
    }

    /**
     * Switches between the phone and the email form.
     */
    public final void showType(int type) {
        // The type is set first, so updateCommitState below reads the new form.
        presenter.type = type;
        boolean phone = type == SignUpPresenter.TYPE_PHONE;
        signupTitle.setText(phone ? R.string.phone_signup : R.string.email_signup);
        signupToEmail.setText(phone ? R.string.email_signup : R.string.phone_signup);
        signupCountryLayout.setVisibility(phone ? View.VISIBLE : View.GONE);
        signupCountryName.setVisibility(phone ? View.VISIBLE : View.GONE);
        signupPhoneInput.setVisibility(phone ? View.VISIBLE : View.GONE);
        signupPhoneCode.setVisibility(phone ? View.VISIBLE : View.GONE);
        signupPhoneET.setVisibility(phone ? View.VISIBLE : View.GONE);
        signupEmailET.setVisibility(phone ? View.GONE : View.VISIBLE);
        // Hidden on every switch, so an error from the other form doesn't carry over.
        signupErrorHint.setVisibility(View.GONE);
        // Example: switching to email with the email field empty disables commit, even when a
        // phone number was filled in.
        updateCommitState();
    }

    public final SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            signupErrorHint.setVisibility(View.GONE);
            updateCommitState();
        }
    };

    /**
     * Trace: phone form, selectedCountry null, phone "123" gives disabled; once a country is set
     * it becomes enabled if presenter.agreed is true. The email form only checks for non-empty
     * here; the format is checked in clickNextStep.
     */
    public final void updateCommitState() {
        boolean enabled;
        if (presenter.type == SignUpPresenter.TYPE_PHONE) {
            enabled = selectedCountry != null && !TextUtils.isEmpty(TextUtil.getTrimmedText(signupPhoneET));
        } else {
            enabled = !TextUtils.isEmpty(TextUtil.getTrimmedText(signupEmailET));
        }
        nextStepCommit.setEnabled(enabled && presenter.agreed);
    }

    @Override
    public void onClick(View v) {
        if (v == signupCountryLayout || v == signupCountryName || v == signupPhoneCode) {
            // The picked country comes back through the country view model's observer, not as a
            // return value here.
            new SelectCountryDialog().showDialog(getContext());
        } else if (v == signupToEmail) {
            showType(presenter.type == SignUpPresenter.TYPE_PHONE ? SignUpPresenter.TYPE_EMAIL : SignUpPresenter.TYPE_PHONE);
        } else if (v == nextStepCommit) {
            clickNextStep();
        } else if (v == signupToLogin) {
            // Pops back to the previous fragment, then hides the keyboard.
            pop();
            AppUtils.hideSoftKeyboard(getView());
        } else if (v == signupCloseIV) {
            // Finishes the whole activity rather than popping one fragment.
            getActivity().finish();
            AppUtils.hideSoftKeyboard(getView());
        }
    }

    /**
     * Checks the phone against its country's pattern (digits when there is none) or the email's
     * format, then runs the captcha; the captcha result continues in SignUpCaptchaObserver.
     */
    public final void clickNextStep() {
        if (presenter.type == SignUpPresenter.TYPE_PHONE) {
            String phone = TextUtil.getTrimmedText(signupPhoneET);
            // Example: with no country or an empty preg the fallback accepts only digits, so
            // "12345" passes and "123-45" shows the phone error.
            String regex = selectedCountry != null ? selectedCountry.getPreg() : null;
            if (TextUtils.isEmpty(regex)) {
                regex = "^\\d+$";
            }
            if (!AppUtils.matchesRegex(regex, phone)) {
                signupErrorHint.setText(R.string.input_phone_error_hint);
                signupErrorHint.setVisibility(View.VISIBLE);
                return;
            }
            // Clearing the other field means exactly one of phone and email is set for the later
            // steps.
            presenter.phone = phone;
            presenter.email = null;
        } else {
            String email = TextUtil.getTrimmedText(signupEmailET);
            if (!AppUtils.isValidEmail(email)) {
                signupErrorHint.setText(R.string.input_email_error_hint);
                signupErrorHint.setVisibility(View.VISIBLE);
                return;
            }
            presenter.email = email;
            presenter.phone = null;
        }
        signupErrorHint.setVisibility(View.GONE);

        // Same captcha choice as the login page: the slider for region CN, reCAPTCHA elsewhere.
        if (TextUtils.equals(AccountManager.getInstance().getAppConfig().getRegion_code(), "CN")) {
            // A null app id makes the dialog use SliderValidatorDialog.defaultAppId.
            SliderValidatorDialog dialog = new SliderValidatorDialog(null);
            // Not cancelable, so back or an outside tap can't dismiss it; only the dialog itself
            // closes it.
            dialog.setCancelable(false);
            // The callback is set before showDialog so it is in place when the captcha reports.
            dialog.callback = this;
            dialog.showDialog(getContext());
        } else {
            GoogleReCaptchaDialog dialog = new GoogleReCaptchaDialog();
            dialog.setCancelable(false);
            dialog.callback = this;
            dialog.showDialog(getContext());
        }
        // The keyboard is hidden after the captcha dialog is shown.
        AppUtils.hideKeyboardSafely(getContext());
    }
}
