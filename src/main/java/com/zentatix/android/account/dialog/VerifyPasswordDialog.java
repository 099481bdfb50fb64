/*
 * A single password field drives this dialog: commit is enabled while the trimmed text is not
 * empty, and a click sends the password through the presenter's repository. The response goes to
 * VerifyPasswordObserver together with the presenter's view model. newInstance stores the flag in
 * the arguments, and onCreate reads it back into the presenter.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.presenter.VerifyPasswordPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;

import account.callback.VerifyPasswordObserver;
import app.base.textwatch.SimpleTextWatcher;
import app.network.ApiPaths;
import app.util2.TextUtil;
import f.d.a.context.LifecycleContext;

/**
 * Asks for the login password before the gesture lock is turned on (flag true) or off (flag
 * false). The password goes to /api/v1/user/verifypass; a pass is published through
 * VerifyLoginPwdViewModel with the flag, a wrong password shows the hint here.
 */
public class VerifyPasswordDialog extends BaseDialog implements LifecycleContext {

    public VerifyPasswordPresenter presenter;

    public PasswordEditText passwordET;
    public TextView errorHint;
    public CommitButton commitTV;
    public TextView closeIV;

    /**
     * Use this factory to pass the flag. A dialog built with the plain constructor has no
     * arguments, and onCreate then treats the flag as false.
     */
    public static VerifyPasswordDialog newInstance(boolean flag) {
        VerifyPasswordDialog dialog = new VerifyPasswordDialog();
        Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_verify_password_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key both give false.
        boolean flag = getArguments() != null && getArguments().getBoolean("flag");
        presenter = new VerifyPasswordPresenter(this, flag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordET = view.findViewById(R.id.passwordET);
        errorHint = view.findViewById(R.id.errorHint);
        commitTV = view.findViewById(R.id.commitTV);
        closeIV = view.findViewById(R.id.closeIV);

        passwordET.setHint(R.string.input_password_hint);
        commitTV.setEnabled(false);
        passwordET.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error hint, so a wrong-password message doesn't linger while
                // the user retypes.
                errorHint.setVisibility(View.GONE);
                // Example: "  " trims to empty and keeps commit disabled; " a " enables it.
                commitTV.setEnabled(!TextUtils.isEmpty(TextUtil.getTrimmedText(passwordET.getCleanableEditText())));
            }
        });
        commitTV.bind(this);
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading and trailing spaces are not sent as part of the password.
                String password = TextUtil.getTrimmedText(passwordET.getCleanableEditText());
                // The request goes to ApiPaths.host, and its subscription is bound to the
                // presenter's lifecycle. The number 666 is passed to the observer unchanged.
                presenter.repository.api.verifyPassword(ApiPaths.host, password)
                        .as(presenter.bindLifecycle())
                        .subscribe(new VerifyPasswordObserver(presenter, presenter.viewModel, 666));
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends nothing, so no result is published for the flag.
                dismissDialog();
            }
        });
    }
}
