/*
 * Dialog with a confirm button that reports a positive result to the GoogleCaptchaFA2ViewModel
 * owned by callback, then dismisses itself.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.vm.GoogleCaptchaFA2ViewModel;
import com.zentatix.android.base.component.dialog.BaseDialog;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;

public class GoogleCaptchaFA2Dialog extends BaseDialog implements View.OnClickListener {
    public TextView confirmButton;
    /**
     * Owner of the view model that receives the result; it must be set before the button is
     * clicked.
     */
    public LifecycleContext callback;

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_fa2_google_captcha_layout;
    }

    @Override
    public void onClick(View v) {
        GoogleCaptchaFA2ViewModel viewModel = AppBootstrap.viewModelProviderForOwner(callback).get(GoogleCaptchaFA2ViewModel.class);
        // captchaResult is created on first use, so the setValue below never hits null.
        if (viewModel.captchaResult == null) {
            viewModel.captchaResult = new MutableLiveData<>();
        }
        // setValue must run on the main thread, which holds for a click handler; active observers
        // receive true.
        viewModel.captchaResult.setValue(true);
        dismissDialog2();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.confirmBtn);
        confirmButton.setOnClickListener(this);
    }
}
