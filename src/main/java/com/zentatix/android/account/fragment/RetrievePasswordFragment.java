/*
 * Lets a user start a password reset by entering an e-mail address or phone number, checking its
 * format, and then opening a verification dialog chosen by the configured region. The presenter is
 * created in onCreate and receives the checked account in clickNextStep. onContentViewCreated
 * hooks up the field watcher, the focus highlight and a LiveData observer on SlideVerifyViewModel.
 * The single entry field decides both whether the error hint shows and whether the next-step
 * button is enabled.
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
import com.zentatix.android.account.presenter.RetrievePasswordPresenter;
import com.zentatix.android.account.vm.SlideVerifyViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CleanableEditText;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;

import account.callbacks.RetrievePasswordCaptchaObserver;
import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class RetrievePasswordFragment extends MultipleFragment implements LifecycleContext {
    @BindView(R2.id.nextStepCommit)
    public CommitButton nextStepCommit;

    @BindView(R2.id.highlightLayout)
    public HighlightLayout highlightLayout;
    @BindView(R2.id.retrievePwdET)
    public CleanableEditText retrievePwdET;
    @BindView(R2.id.retrievePwdErrorHint)
    public TextView retrievePwdErrorHint;

    /**
     * Created in onCreate; clickNextStep writes the checked account into it before any dialog
     * opens.
     */
    public RetrievePasswordPresenter presenter;

    @OnClick(R2.id.retrievePwdCloseIV)
    public void clickClose() {
        popFragment();
        AppUtils.hideSoftKeyboard(getView());
    }

    @OnClick(R2.id.nextStepCommit)
    public void clickNextStep() {
        String account = TextUtil.getTrimmedText(retrievePwdET);
        // the account may be either an e-mail address or a phone number
        boolean success = AppUtils.isEmailFormat(account);
        // Mobile format is tried only when the e-mail check fails, so either format is enough.
        // Input matching neither keeps success false, which shows the hint and opens no dialog.
        if (!success) {
            success = AppUtils.isMobileFormat(account);
        }
        retrievePwdErrorHint.setVisibility(success ? View.GONE : View.VISIBLE);
        if (success) {
            // Stored on the presenter before a dialog is shown, so the presenter already holds it
            // while the dialog is open.
            presenter.account = account;
            // Only a region code equal to "CN" gets the slider dialog. Any other value, including
            // null, gets the reCAPTCHA dialog, because TextUtils.equals treats null as unequal to
            // "CN".
            if (TextUtils.equals(AccountManager.getInstance().getAppConfig().getRegion_code(), "CN")) {
                SliderValidatorDialog dialog = new SliderValidatorDialog(null);
                dialog.setCancelable(false);
                dialog.callback = this;
                dialog.showDialog(getContext());
            } else {
                GoogleReCaptchaDialog dialog = new GoogleReCaptchaDialog();
                dialog.setCancelable(false);
                dialog.callback = this;
                dialog.showDialog(getContext());
            }
        }
    }

    /**
     * Watches retrievePwdET. Every edit hides the error hint, and the next-step button is enabled
     * only while isNullText reports text present, so deleting the last character disables it
     * again.
     */
    public SimpleTextWatcher passwordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtil.isNullText(s)) {
                ViewUtil.setVisible(retrievePwdErrorHint, false);
                nextStepCommit.setEnabled(false);
            } else {
                ViewUtil.setVisible(retrievePwdErrorHint, false);
                nextStepCommit.setEnabled(true);
            }
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_retrieve_password_layout, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        nextStepCommit.bind(this);
        retrievePwdET.addTextChangedListener(passwordWatcher);
        highlightLayout.setupFocusHighlight(retrievePwdET);

        SlideVerifyViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(SlideVerifyViewModel.class);
        // Observed with the fragment as lifecycle owner, so RetrievePasswordCaptchaObserver gets
        // slide params only while this fragment is active.
        viewModel.getSlideParams().observe(this, new RetrievePasswordCaptchaObserver(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before onContentViewCreated and any click handler read it.
        presenter = new RetrievePasswordPresenter(this);
    }
}
