/*
 * Runs the set-password step of sign-up: a verification code, the password entered twice, and an
 * optional invitation code. Text watchers and the password inputs' format callbacks update four
 * boolean flags, and updateSignupButton enables the submit button only when the code, first
 * password and match flags are all true. The invitation code is checked locally for length and
 * then on the server. Submitting re-checks the inputs and calls the register endpoint with the
 * presenter's account data, while the obtain-code and voice buttons request new codes.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.account.dialog.VoiceVerificationDialog;
import com.zentatix.android.account.presenter.SetPasswrodPresenter;
import com.zentatix.android.account.vm.InvitationCodeViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CountdownTextView;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.TitlebarView;

import account.callback.InvitationCodeErrorObserver;
import account.callback.SetPasswordStateObserver;
import account.callback.RegisterErrorConsumer;
import account.callback.SignUpSuccessObserver;
import account.callbacks.CountdownStateObserver;
import account.callbacks.PasswordCodeObserver;
import account.callbacks.PasswordErrorObserver;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.input.InputBinder;
import app.base.textwatch.SimpleTextWatcher;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

public class SetPasswordFragment extends MultipleFragment
    implements LifecycleContext, InputBinder {
  @BindView(2606) public TitlebarView titlebarView;
  @BindView(R2.id.passwordErrorHint0) public TextView passwordErrorHint0;
  @BindView(2603) public AppCompatEditText msgCodeEditText;
  @BindView(R2.id.pwObtainCode) public CountdownTextView pwObtainCode;
  @BindView(R2.id.passwordErrorHint1) public TextView passwordErrorHint1;
  @BindView(R2.id.pwInputEditText) public PasswordEditText pwInputEditText;
  @BindView(R2.id.passwordErrorHint2) public TextView passwordErrorHint2;
  @BindView(R2.id.pwAgainInputEditText) public PasswordEditText pwAgainInputEditText;
  @BindView(R2.id.invitationCodeET) public AppCompatEditText invitationCodeET;
  @BindView(R2.id.invitationCodeErrorHint3) public TextView invitationCodeErrorHint3;
  @BindView(R2.id.signupcommit) public TextView signupcommit;
  @BindView(R2.id.voiceVerificationTV) public CountdownVoiceTextView voiceVerificationTV;

  public SetPasswrodPresenter presenter;

  /**
   * All start false, so the submit button stays disabled until each input has reported a valid
   * value.
   */
  public boolean msgCodeValid = false;
  public boolean pwInputValid = false;
  public boolean pwAgainFormatValid = false;
  public boolean passwordsMatch = false;

  @Override public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_set_password_layout, null);
  }

  /**
   * The presenter is built before any observer so observers created here can reach it.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new SetPasswrodPresenter(this);

    CaptchaViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(CaptchaViewModel.class);
    viewModel.getCaptchaResult().observe(this, new PasswordCodeObserver(this));

    InvitationCodeViewModel ivcmvm = AppBootstrap.viewModelProviderForOwner(this).get(InvitationCodeViewModel.class);
    // The LiveData is created lazily on first use so the observe call below always has a target.
    if (ivcmvm.invitationCode == null) {
      ivcmvm.invitationCode = new MutableLiveData<>();
    }
    ivcmvm.invitationCode.observe(this, new PasswordErrorObserver(this));

    VoiceVerifyViewModel vvvm = AppBootstrap.viewModelProviderForOwner(this).get(VoiceVerifyViewModel.class);
    vvvm.getVoiceEnabled().observe(this, new CountdownStateObserver(this));
  }

  /**
   * Static so watchers and observers can call it with the fragment. An empty or null error hides
   * the hint, any other text shows it.
   */
  public static void showInvitationCodeError(SetPasswordFragment fragment, String error) {
    fragment.invitationCodeErrorHint3.setVisibility(
        TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    fragment.invitationCodeErrorHint3.setText(error);
  }

  /**
   * The null check covers the case where the view was never bound; stopping the countdown first
   * keeps it from running after the view is gone.
   */
  @Override public void onDestroyView() {
    if (pwObtainCode != null) {
      pwObtainCode.stopCountdown();
    }
    super.onDestroyView();
  }

  @Override public void onContentViewCreated(View contentView) {
    pwInputEditText.setHint(R.string.input_set_password_hint);
    pwAgainInputEditText.setHint(R.string.again_input_set_password_hint);
    msgCodeEditText.addTextChangedListener(msgCodeWatcher);
    pwInputEditText.setFormatCheckListener(this);
    pwAgainInputEditText.setFormatCheckListener(this);
    invitationCodeET.addTextChangedListener(invitationCodeWatcher);

    // The code hint follows the account type; for any other type the hint is left as in the
    // layout.
    if (TextUtils.equals(presenter.accountType, "mobile")) {
      msgCodeEditText.setHint(AppUtils.getString(R.string.input_msg_mobile_captcha));
    } else if (TextUtils.equals(presenter.accountType, "email")) {
      msgCodeEditText.setHint(AppUtils.getString(R.string.input_msg_email_captcha));
    }

    // Voice codes are offered only for mobile accounts in a supported region, so an email account
    // never sees the voice button.
    final boolean isVoiceEnabled = FragmentUtils.isVoiceSupported(presenter.regionCode) &&
        TextUtils.equals(presenter.accountType, "mobile");
    voiceVerificationTV.setVisibility(isVoiceEnabled ? View.VISIBLE : View.GONE);
  }

  @OnClick(R2.id.voiceVerificationTV) public void clickVoice() {
    VoiceVerificationDialog.newInstance(presenter.phone, 2, presenter.regionCode)
        .setParentDialog(this);
  }

  @OnCheckedChanged(2854) public void onCheckedChanged() {}

  /**
   * An empty field hides the hint and marks the code invalid without flagging an error. Any other
   * input must be exactly six characters: "12345" shows the hint and leaves msgCodeValid false,
   * "123456" hides it and sets it true.
   */
  public SimpleTextWatcher msgCodeWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable editable) {
      if (TextUtil.isNullText(editable)) {
        msgCodeValid = false;
        ViewUtil.setVisible(passwordErrorHint0, false);
        updateSignupButton();
      } else {
        String code = editable == null ? null : editable.toString();
        boolean showError = code == null || code.length() != 6;
        ViewUtil.setVisible(passwordErrorHint0, showError);
        msgCodeValid = !showError;
        updateSignupButton();
      }
    }
  };

  /**
   * An empty code clears the error and sends no request, since the code is optional. A
   * six-character code clears the error and asks the server to check it; "ABC12" shows the
   * six-character hint instead.
   */
  public SimpleTextWatcher invitationCodeWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable editable) {
      String invitationCode = TextUtil.getEditableString(editable);
      if (TextUtils.isEmpty(invitationCode)) {
        showInvitationCodeError(SetPasswordFragment.this, null);
        return;
      }

      boolean valid = !TextUtils.isEmpty(invitationCode) && invitationCode.length() == 6;
      if (valid) {
        showInvitationCodeError(SetPasswordFragment.this, null);
        presenter.repository.api.getRebateCodeState(ApiPaths.host, invitationCode)
            .as(presenter.bindToLifecycle()).subscribe(new InvitationCodeErrorObserver(presenter));
      } else {
        showInvitationCodeError(SetPasswordFragment.this, AppUtils.getString(R.string.input_six_referral_code_hint));
      }
    }
  };

  /**
   * Called after every flag change so the button always reflects the latest input state.
   */
  public final void updateSignupButton() {
    final boolean enable = msgCodeValid && pwInputValid && passwordsMatch;
    signupcommit.setEnabled(enable);
  }

  /**
   * check wheter two passwords match or NOT
   */
  public final void checkPasswordsMatch() {
    // The mismatch text is set only on a mismatch, and the hint is hidden whenever the trimmed
    // values are equal.
    passwordsMatch = TextUtils.equals(TextUtil.getTrimmedText(pwInputEditText.getCleanableEditText()),
        TextUtil.getTrimmedText(pwAgainInputEditText.getCleanableEditText()));

    if (!passwordsMatch) {
      passwordErrorHint2.setText(R.string.user_password_disagreement);
    }
    passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
  }

  /**
   * Hides the hint that belongs to the input being edited, leaving the other input's hint as it
   * was.
   */
  @Override public void bindInput(EditText input) {
    if (input == pwInputEditText.getCleanableEditText()) {
      ViewUtil.setVisible(passwordErrorHint1, false);
    } else if (input == pwAgainInputEditText.getCleanableEditText()) {
      ViewUtil.setVisible(passwordErrorHint2, false);
    }
  }

  /**
   * Receives each password input's format result. For the first input the match is rechecked only
   * once both formats are valid. For the second, the format result seeds passwordsMatch, so a bad
   * format shows the format message; a good one is replaced by the real comparison. Example: both
   * formats valid but "abc12345" against "abc12346" leaves passwordsMatch false, shows the
   * disagreement text and keeps submit disabled.
   */
  @Override public void setEditable(EditText input, boolean editable) {
    if (input == pwInputEditText.getCleanableEditText()) {
      passwordErrorHint1.setVisibility(editable ? View.GONE : View.VISIBLE);
      pwInputValid = editable;
      if (pwInputValid && pwAgainFormatValid) {
        checkPasswordsMatch();
      }
      updateSignupButton();
    } else if (input == pwAgainInputEditText.getCleanableEditText()) {
      passwordsMatch = editable;
      pwAgainFormatValid = editable;
      if (passwordsMatch) {
        checkPasswordsMatch();
      } else {
        passwordErrorHint2.setText(R.string.user_password_format);
      }
      passwordErrorHint2.setVisibility(passwordsMatch ? View.GONE : View.VISIBLE);
      updateSignupButton();
    }
  }

  /**
   * Supplies the format rule for both password inputs: 8 to 20 non-space characters with at least
   * one digit and one letter. "abc12345" passes, "abcdefgh" fails for having no digit, and "ab1"
   * fails for length.
   */
  @Override public String getInputText() {
    return "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z\\S]{8,20}$";
  }

  /**
   * Requests a code for the presenter's current account and step; the request is tied to the
   * presenter's lifecycle.
   */
  @OnClick(R2.id.pwObtainCode) public void clickObtainCode() {
    presenter.repository.sendCodeWithSlide(presenter.phone, presenter.regionCode, presenter.email,
        presenter.step, presenter.accountType, null, false)
        .as(presenter.bindToLifecycle()).subscribe(new SetPasswordStateObserver(presenter));
  }

  /**
   * Checks run in order and only the first failure is reported: empty code, empty first password,
   * empty second password, then a mismatch, which shows the hint rather than a toast. The
   * invitation code is sent even when empty. Register errors go to the shared error consumer
   * before the success observer, and the keyboard is hidden once the request is started.
   */
  @OnClick(R2.id.signupcommit) public void clickSignup() {
    String verificationCode = TextUtil.getTrimmedText(msgCodeEditText);
    String password1 = TextUtil.getTrimmedText(pwInputEditText.getCleanableEditText());
    String password2 = TextUtil.getTrimmedText(pwAgainInputEditText.getCleanableEditText());
    if (TextUtils.isEmpty(verificationCode)) {
      AppUtils.showToastResource(R.string.captcha_cannot_null);
    } else if (TextUtils.isEmpty(password1)) {
      AppUtils.showToastResource(R.string.password_cannot_null);
    } else if (TextUtils.isEmpty(password2)) {
      AppUtils.showToastResource(R.string.password_cannot_null);
    } else if (!TextUtils.equals(password1, password2)) {
      passwordErrorHint2.setVisibility(View.VISIBLE);
      passwordErrorHint2.setText(R.string.user_password_disagreement);
    } else {
      String invitationCode = TextUtil.getTrimmedText(invitationCodeET);
      presenter.repository.api.register(ApiPaths.host, presenter.phone, presenter.regionCode,
          presenter.email, 2, verificationCode, password1, invitationCode)
          .doOnError(RegisterErrorConsumer.instance)
          .as(presenter.bindToLifecycle()).subscribe(new SignUpSuccessObserver(presenter));
      AppUtils.hideKeyboardSafely(getContext());
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The base runs onContentViewCreated, which sets up the fields and their watchers.
    super.onViewCreated(view, savedInstanceState);
    // The title and back button are set here, after the content view is ready; back pops this
    // fragment.
    titlebarView.setTitle(R.string.set_password);
    titlebarView.setBackViewClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        pop();
      }
    });
  }
}
