/*
 * Collects the codes needed to turn on Google verification and submits them in one request. The
 * screen shows the code input for whichever channel the account has bound (mobile first, otherwise
 * email) and always the Google code input. A shared text watcher keeps the commit button enabled
 * only while every visible input has text. On commit, each input is format-checked, the codes are
 * gathered into a list and sent through the presenter's repository. The send-code buttons request
 * a fresh code for the matching channel.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.CF2;
import com.zentatix.android.account.presenter.SetGoogleVerificationStep2Presenter;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import account.callback.SetGoogleVerificationStep2BindObserver;
import account.callback.SetGoogleVerificationStep2Observer;
import account.callback.SetGoogleVerificationStep2ErrorObserver;
import app.account.manager.AccountManager;
import account.callbacks.GoogleVerificationCodeObserver;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class SetGoogleVerificationStep2Fragment extends MultipleFragment
    implements LifecycleContext, VerificationCodeLayout.CaptchaClickListener {

  @BindView(R2.id.emailLayout) public VerificationCodeLayout emailLayout;
  @BindView(R2.id.phoneLayout) public VerificationCodeLayout phoneLayout;
  @BindView(R2.id.googleLayout) public VerificationCodeLayout googleLayout;
  @BindView(R2.id.commitTV) public CommitButton commitTV;

  /**
   * Created in onCreate, before the content view exists, so onContentViewCreated can store the
   * secret on it and the click handlers can use its repository.
   */
  public SetGoogleVerificationStep2Presenter presenter;

  @Override public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_set_googleverification_step2_layout, null);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new SetGoogleVerificationStep2Presenter(this);

    CaptchaViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(CaptchaViewModel.class);
    viewModel.getCaptchaResult().observe(this, new GoogleVerificationCodeObserver(this));
  }

  /**
   * The fragment must be started with arguments holding "secret"; that value is later sent with
   * the Google code. When the mobile check passes the email input stays hidden even if email is
   * also bound.
   */
  @Override public void onContentViewCreated(View contentView) {
    if (AccountManager.getInstance().isMobileBound()) {
      phoneLayout.setVisibility(View.VISIBLE);
      phoneLayout.addTextWatcher(inputWatcher);
      phoneLayout.listener = this;
    } else if (AccountManager.getInstance().isEmailBound()) {
      emailLayout.setVisibility(View.VISIBLE);
      emailLayout.addTextWatcher(inputWatcher);
      emailLayout.listener = this;
    }
    googleLayout.setVisibility(View.VISIBLE);
    googleLayout.addTextWatcher(inputWatcher);
    presenter.secret = getArguments().getString("secret");

    commitTV.bind(this);
  }

  /**
   * Runs on each edit of any watched input. With mobile bound, typing only the Google code leaves
   * valid false until the phone code is also non-empty; with neither channel bound only the Google
   * code counts.
   */
  public EditTextWatcher inputWatcher = new EditTextWatcher() {
    @Override public void onTextUpdated() {
      boolean valid = !TextUtils.isEmpty(TextUtil.getTrimmedText(googleLayout.getCodeET()));
      if (AccountManager.getInstance().isMobileBound()) {
        valid &= !TextUtils.isEmpty(TextUtil.getTrimmedText(phoneLayout.getCodeET()));
      } else if (AccountManager.getInstance().isEmailBound()) {
        valid &= !TextUtils.isEmpty(TextUtil.getTrimmedText(emailLayout.getCodeET()));
      }
      commitTV.setEnabled(valid);
    }
  };

  /**
   * Validation stops at the first input that fails, so nothing is sent until every shown code
   * passes. The list is built with the bound channel's entry first and the Google entry last; only
   * the Google entry carries the secret.
   */
  @OnClick(R2.id.commitTV) public void clickCommit() {
    List<CF2> codes = new ArrayList<>();

    if (AccountManager.getInstance().isMobileBound()) {
      if (!FragmentUtils.validateCaptchaCode(phoneLayout.getCodeET(), phoneLayout.getFormatErrorHint())) {
        return;
      }

      String mobileCode = TextUtil.getTrimmedText(phoneLayout.getCodeET());
      final CF2 param = new CF2("mobile", mobileCode, null, null);
      codes.add(param);
    } else if (AccountManager.getInstance().isEmailBound()) {
      if (!FragmentUtils.validateCaptchaCode(emailLayout.getCodeET(), emailLayout.getFormatErrorHint())) {
        return;
      }

      String emailCode = TextUtil.getTrimmedText(emailLayout.getCodeET());
      CF2 param = new CF2("email", emailCode, null, null);
      codes.add(param);
    }

    if (!FragmentUtils.validateCaptchaCode(googleLayout.getCodeET(), googleLayout.getFormatErrorHint())) {
      return;
    }

    String googleCode = TextUtil.getTrimmedText(googleLayout.getCodeET());
    CF2 param = new CF2("google", googleCode, presenter.secret, null);
    codes.add(param);

    // The request is tied to the presenter's lifecycle so it is disposed with it, and the keyboard
    // is hidden right after it is started.
    presenter.repository.checkAuthBind(7, codes).as(presenter.bindToLifecycle())
        .subscribe(new SetGoogleVerificationStep2BindObserver(presenter, presenter.viewModel, 666));
    AppUtils.hideKeyboardSafely(getContext());
  }

  /**
   * Type 1 asks for an email code and type 2 for a mobile code, each with its own observer; any
   * other type does nothing.
   */
  @Override public void onCaptchaClick(View view, int type) {
    if (type == 1) {
      presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "email", false)
          .as(presenter.bindToLifecycle()).subscribe(new SetGoogleVerificationStep2Observer(presenter));
    } else if (type == 2) {
      presenter.repository.sendCodeByAuthType(null, null, null, presenter.captchaType, "mobile", false)
          .as(presenter.bindToLifecycle()).subscribe(new SetGoogleVerificationStep2ErrorObserver(presenter));
    }
  }
}
