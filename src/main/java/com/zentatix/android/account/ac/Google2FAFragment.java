/*
 * In onCreate, before any view exists, builds a Google2FAPresenter from the fragment arguments and
 * observes its captcha result with Google2FAObserver. Once the view is made, the code field gets a
 * watcher that sends the code through the presenter's repository as soon as it holds six
 * characters. Focus is requested in a posted task. The close icon hides the keyboard and pops this
 * fragment.
 */
package com.zentatix.android.account.ac;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.presenter.Google2FAPresenter;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;

import account.callback.Google2FACheckObserver;
import app.account.observers.Google2FAFocusTask;
import app.account.observers.Google2FAObserver;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import f.d.a.context.LifecycleContext;

/**
 * The login's second step when only a Google authenticator code is pending: six digits, checked
 * with check2fa together with the login hash. Arguments: "bw_vhash" and "auth_type".
 */
public class Google2FAFragment extends MultipleFragment implements LifecycleContext {

    public Google2FAPresenter presenter;

    public EditText googleVerifyET;
    public View closeIV;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_google_2fa_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to an empty bundle, which gives a null hash and the auth
        // type "google".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        presenter = new Google2FAPresenter(this, args.getString("bw_vhash"), args.getString("auth_type", "google"));
        // Created here when absent so that observe has a LiveData to attach to.
        if (presenter.captchaViewModel.captchaResult == null) {
            presenter.captchaViewModel.captchaResult = new MutableLiveData<>();
        }
        // Observed with the fragment as owner, so delivery follows the fragment's lifecycle.
        presenter.captchaViewModel.captchaResult.observe(this, new Google2FAObserver(this));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        googleVerifyET = contentView.findViewById(R.id.googleVerifyET);
        closeIV = contentView.findViewById(R.id.closeIV);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before popping, while the view is still attached.
                AppUtils.hideSoftKeyboard(getView());
                pop();
            }
        });
        googleVerifyET.addTextChangedListener(codeWatcher);
        // Posted so that focus is asked for after the field has been laid out.
        googleVerifyET.post(new Google2FAFocusTask(this));
    }

    /**
     * The code is sent as soon as six characters are in.
     */
    public final SimpleTextWatcher codeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String code = TextUtil.getTrimmedText(googleVerifyET);
            // Only the trimmed length is tested. Every edit that lands on exactly six characters
            // sends a new check; five or seven send nothing.
            if (!TextUtils.isEmpty(code) && code.length() == 6) {
                // The values 1, null, null and 666 are passed as they stand. The answer goes to
                // Google2FACheckObserver with the presenter and its view model, and
                // as(bindLifecycle()) ties the request to the presenter.
                presenter.repository.checkTwoFactor(1, code, null, null, presenter.verifyHash, presenter.authType)
                        .as(presenter.bindLifecycle())
                        .subscribe(new Google2FACheckObserver(presenter, presenter.viewModel, 666));
                // Hidden right after sending, without waiting for the answer.
                AppUtils.hideKeyboardSafely(getContext());
            }
        }
    };
}
