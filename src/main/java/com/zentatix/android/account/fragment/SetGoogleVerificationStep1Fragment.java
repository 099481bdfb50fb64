/*
 * First step of setting up Google verification. It requests account information when the view is
 * created, observes AccountDataViewModel through GoogleVerificationObserver, and lets the user
 * copy the text shown in qrCodeTextTV. clickNextStep moves to SetGoogleVerificationStep2Fragment
 * with secret as an argument, and does nothing while secret is empty. onCreate builds the
 * presenter because onContentViewCreated sends its request through it.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.presenter.SetGoogleVerificationStep1Presenter;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;

import account.callbacks.GoogleVerificationObserver;
import account.callback.SetGoogleVerificationStep1Observer;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.util2.TextUtil;

public class SetGoogleVerificationStep1Fragment extends MultipleFragment implements LifecycleContext {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R2.id.qrCodeIV)
    public ImageView qrCodeIV;
    @BindView(R2.id.qrCodeTextTV)
    public TextView qrCodeTextTV;

    public SetGoogleVerificationStep1Presenter presenter;

    /**
     * clickNextStep checks this with TextUtils.isEmpty, so both null and "" block the next step.
     */
    public String secret;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_set_googleverification_step1_layout, null);
    }

    @OnClick(2532)
    public void clickNextStep() {
        if (TextUtils.isEmpty(secret)) {
            return;
        }

        SetGoogleVerificationStep2Fragment fragment = new SetGoogleVerificationStep2Fragment();
        // A newly built fragment normally has no arguments, so a new Bundle is made. If one
        // already exists, it is reused and keeps its other keys.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("secret", secret);
        fragment.setArguments(arguments);
        start(fragment);
    }

    @OnClick(2607)
    public void clickCopy() {
        // Copies whatever qrCodeTextTV currently shows, and the success toast follows every call.
        AppUtils.copyToClipboard(getContext(), TextUtil.getViewString(qrCodeTextTV));
        AppUtils.showToast(AppUtils.getString(R.string.copy_success));
    }

    @Override
    public void onContentViewCreated(View rootView) {
        AccountDataViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(AccountDataViewModel.class);
        // Registered with the fragment as lifecycle owner, so updates reach
        // GoogleVerificationObserver only while this fragment is active.
        viewModel.getAccountData().observe(this, new GoogleVerificationObserver(this));

        presenter.repository.api.getAccountInfo(ApiPaths.PATH_PREFIX, "1").as(presenter.autoDispose())
                .subscribe(new SetGoogleVerificationStep1Observer(presenter));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so the presenter exists before onContentViewCreated uses it for the account
        // request.
        presenter = new SetGoogleVerificationStep1Presenter(this);
    }
}
