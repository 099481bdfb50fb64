/*
 * Lets the user bind a mobile number by entering the number and one or more verification codes.
 * The phone code input is always shown; email and Google authenticator inputs appear only when
 * AccountManager reports those bound, and one text watcher enables commit only while every shown
 * field is non-empty. Commit validates the number against the chosen country's pattern, validates
 * each code in turn, builds a list of CF2 entries in mobile, email, Google order and sends it
 * through the presenter's repository, with results going to BindMobileObserver. Captcha taps
 * request email or SMS codes through the same repository. The presenter holds the shared state:
 * country, region code, validated phone and captcha type.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.CF2;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.dialog.SelectCountryDialog;
import com.zentatix.android.account.presenter.PhoneVerificationPresenter;
import com.zentatix.android.account.vm.SelectCountryViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.VerificationCodeLayout;
import com.zentatix.android.router.annotation.Router;

import app.account.observers.CountryDataObserver;
import app.account.observers.PhoneVerificationStateObserver;
import app.account.manager.AccountManager;
import account.callback.BindMobileObserver;
import account.callback.PhoneVerificationStartObserver;
import account.callback.PhoneVerificationEndObserver;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.ui.input.EditTextWatcher;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.ArrayList;

/**
 * Registered with the router under this path, which is how other screens can open it.
 */
@Router(path = "/account/PhoneVerificationActivity")
public class PhoneVerificationActivity extends BaseActivityWrapper implements LifecycleContext,
    VerificationCodeLayout.CaptchaClickListener {

  @BindView(R2.id.areaCodeTV)
  public TextView areaCodeTV;
  @BindView(R2.id.phoneNumberET)
  public AppCompatEditText phoneNumberET;
  @BindView(R2.id.emailLayout)
  public VerificationCodeLayout emailLayout;
  @BindView(R2.id.phoneLayout)
  public VerificationCodeLayout phoneLayout;
  @BindView(R2.id.googleLayout)
  public VerificationCodeLayout googleLayout;
  @BindView(R2.id.errorHintPhoneNumber)
  public TextView errorHintPhoneNumber;
  @BindView(R2.id.commitTV)
  public TextView commitTV;

  /**
   * Recomputes the commit button's state on every edit. Example: email bound, Google not, number
   * "123", phone code "4567", email code empty, so commit stays disabled.
   */
  public EditTextWatcher textWatcher = new EditTextWatcher() {
    @Override
    public void onTextUpdated() {
      boolean enable = TextUtils
          .isEmpty(TextUtil.getTrimmedText(phoneNumberET)) == false;
      enable = enable && TextUtils
          .isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET())) == false;

      // Bound status is read on every change rather than cached, so it follows AccountManager's
      // current answer.
      if (AccountManager.getInstance().isEmailBound()) {
        enable = enable && TextUtils
            .isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET())) == false;
      }
      if (AccountManager.getInstance().isGoogleAuthBound()) {
        enable = enable && TextUtils
            .isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET())) == false;
      }

      commitTV.setEnabled(enable);
    }
  };

  /**
   * Created in onCreate before super.onCreate; it shares state with this activity, so callers must
   * not use it earlier.
   */
  public PhoneVerificationPresenter presenter;

  @Override
  public View createContentView(LayoutInflater layoutInflater, ViewGroup parent,
      Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.activity_phone_verification_layout, null);
  }

  @OnClick(R2.id.commitTV)
  public void clickCommit(View view) {
    // Entries go in mobile, email, Google order, and only for the inputs that are shown.
    ArrayList<CF2> list = new ArrayList<>();
    // Also stores the trimmed number in presenter.phone when it passes.
    if (validatePhoneNumber() == false) {
      return;
    }
    // Each failed check returns at once, so later fields are not checked and nothing is sent.
    if (FragmentUtils
        .validateCodeInput(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint()) == false) {
      return;
    }
    String phoneNumber = TextUtil.getTrimmedText(phoneNumberET);
    String code = TextUtil.getTrimmedText(phoneLayout.getCodeET());
    // The region code comes from the presenter, first set in onContentViewCreated from the
    // registration country.
    list.add(
        new CF2("mobile", code, phoneNumber,
            presenter.regionCode));

    if (AccountManager.getInstance().isEmailBound()) {
      if (FragmentUtils
          .validateCodeInput(emailLayout.getCodeET(), emailLayout.getFormatErrorHint()) == false) {
        return;
      }
      code = TextUtil.getTrimmedText(emailLayout.getCodeET());
      // Email and Google entries carry only a code; phone and region are null.
      list.add(new CF2("email", code, null, null));
    }

    if (AccountManager.getInstance().isGoogleAuthBound()) {
      if (FragmentUtils
          .validateCodeInput(googleLayout.getCodeET(), googleLayout.getFormatErrorHint()) == false) {
        return;
      }
      code = TextUtil.getTrimmedText(googleLayout.getCodeET());
      list.add(new CF2("google", code, null, null));
    }

    // The request is scoped by presenter.bindLifecycle(), and 7 is passed to checkAuthBind
    // unchanged; the keyboard is hidden once the request has been started.
    presenter.repository.checkAuthBind(7, list).as(presenter.bindLifecycle())
        .subscribe(new BindMobileObserver(presenter));
    AppUtils.hideKeyboardSafely(this);
  }

  @OnClick(R2.id.areaCodeTV)
  public void clickSelectCountry(View view) {
    // The chosen country is not returned here; it arrives through the SelectCountryViewModel
    // observed in onCreate.
    new SelectCountryDialog().showDialog(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so it already exists if the base class calls
    // onContentViewCreated, which dereferences presenter, from within onCreate.
    presenter = new PhoneVerificationPresenter(this);
    super.onCreate(savedInstanceState);
    CaptchaViewModel captchaViewModel = AppBootstrap.viewModelProviderForOwner(this)
        .get(CaptchaViewModel.class);
    // Captcha results go to PhoneVerificationStateObserver for as long as this activity's
    // lifecycle allows.
    captchaViewModel.getCaptchaResult().observe(this, new PhoneVerificationStateObserver(this));

    // Obtained through the context-based provider, unlike the owner-based one used for the captcha
    // model.
    SelectCountryViewModel selectCountryViewModel = AppBootstrap.viewModelProviderForContext(this)
        .get(SelectCountryViewModel.class);
    selectCountryViewModel.getCountryData().observe(this, new CountryDataObserver(this));
  }

  @Override
  public void onDestroy() {
    // Null checks cover destruction before the views were bound; only the email and phone inputs
    // are asked to stop a countdown.
    if (emailLayout != null) {
      emailLayout.stopCountdown();
    }
    if (phoneLayout != null) {
      phoneLayout.stopCountdown();
    }
    super.onDestroy();
  }

  @Override
  public void onContentViewCreated(View contentView) {
    setTitleRes(R.string.phone_verify);
    AccountManager manager = AccountManager.getInstance();
    // A logged-out user gives "", which findCountryByCode can fail to match; then the region code
    // and area code become empty and validation falls back to digits only.
    String regCountry = manager.isLoggedIn() ?
        manager.accountData.getReg_country() :
        "";
    CountryData country = FragmentUtils.findCountryByCode(regCountry);

    presenter.country = country;
    presenter.regionCode = country != null ? country.getRegion_code() : "";

    areaCodeTV.setText(country != null ? country.getPlusAreaCode() : "");

    // The phone code input is always visible, since a mobile code is always required on commit.
    phoneLayout.setVisibility(View.VISIBLE);

    if (AccountManager.getInstance().isGoogleAuthBound()) {
      googleLayout.setVisibility(View.VISIBLE);
    } else {
      googleLayout.setVisibility(View.GONE);
    }

    if (AccountManager.getInstance().isEmailBound()) {
      emailLayout.setVisibility(View.VISIBLE);
    } else {
      emailLayout.setVisibility(View.GONE);
    }

    // All inputs share one watcher, so an edit anywhere re-evaluates the whole form.
    phoneNumberET.addTextChangedListener(textWatcher);

    phoneLayout.addTextWatcher(textWatcher);
    // Only the phone and email inputs get captcha listeners; the Google input only feeds the
    // watcher.
    phoneLayout.listener = this;

    emailLayout.addTextWatcher(textWatcher);
    emailLayout.listener = this;

    googleLayout.addTextWatcher(textWatcher);
  }

  @Override
  public void onCaptchaClick(View v, int captchaType) {
    // 1: send the email code, 2: send the phone code
    switch (captchaType) {
      case 1:
        if (AccountManager.getInstance().isEmailBound()) {
          if (!TextUtils.isEmpty(AccountManager.getInstance().getEmail())) {
            // Sends an email code only when email is bound and an address is known; otherwise the
            // tap does nothing.
            presenter.repository
                .sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
                .as(presenter.bindLifecycle())
                .subscribe(new PhoneVerificationStartObserver(presenter));
          }
        }
        break;
      case 2:
        // validatePhoneNumber refreshes presenter.phone, so the emptiness check below sees the
        // number just validated.
        if (validatePhoneNumber()) {
          if (!TextUtils.isEmpty(presenter.phone)) {
            // The SMS request uses the presenter's phone, region code and captchaType; the result
            // goes to PhoneVerificationEndObserver.
            presenter.repository
                .sendCodeByAuthType(presenter.phone, presenter.regionCode, null, presenter.captchaType,
                    "mobile", false)
                .as(presenter.bindLifecycle())
                .subscribe(new PhoneVerificationEndObserver(presenter));
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Checks the trimmed number against the country's pattern and, as side effects, shows or hides
   * the error hint and stores a passing number in the presenter. Example with no country: "12a4"
   * fails the digits-only pattern, while "1234" passes and is saved.
   */
  public final boolean validatePhoneNumber() {
    String phoneNumber = TextUtil.getTrimmedText(phoneNumberET);
    CountryData country = presenter.country;
    String phoneRegex = null;
    if (country != null) {
      phoneRegex = country.getPreg();
    }
    if (TextUtils.isEmpty(phoneRegex)) {
      // Used when no country is chosen or its pattern is empty: one or more digits and nothing
      // else.
      phoneRegex = "^\\d+$";
    }
    boolean validate = AppUtils.matchesRegex(phoneRegex, phoneNumber);
    if (!validate) {
      errorHintPhoneNumber.setVisibility(View.VISIBLE);
      errorHintPhoneNumber.setText(R.string.input_phone_error_hint);
      return false;
    } else {
      errorHintPhoneNumber.setVisibility(View.GONE);
      // 更新到 presenter 上面
      presenter.phone = phoneNumber;
      return true;
    }
  }

  @Override
  public Context getContext() {
    // Satisfies LifecycleContext by handing out the activity itself.
    return this;
  }
}
