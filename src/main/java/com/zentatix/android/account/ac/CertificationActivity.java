/*
 * Sets up the KYC screen: it wires the view model's LiveData to a renderer, then requests the user
 * profile with a presenter-bound observer. Two classes named CertificationObserver take part. The
 * app.account.observers one watches the LiveData on this activity, and the account.callback one
 * receives the network response.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.presenter.CertificationPresenter;
import com.zentatix.android.account.vm.CertificationViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.router.annotation.Router;

import app.account.observers.CertificationObserver;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import f.d.a.context.LifecycleContext;

/**
 * Real-name certification (KYC). Loads the user's certification profile, then shows the step that
 * fits its state: the form (not certified), in review, failed or certified.
 */
@Router(path = "/account/CertificationActivity")
public class CertificationActivity extends MultipleFragmentActivity implements LifecycleContext {

    public CertificationPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_certification_layout, null);
    }

    @Override
    public View createTitleBar() {
        return new TitlebarView(this, R.string.certification);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        presenter = new CertificationPresenter(this);
        CertificationViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(CertificationViewModel.class);
        // The LiveData is created only when the view model has none, so any existing value is
        // kept.
        if (viewModel.certificationData == null) {
            viewModel.certificationData = new MutableLiveData<>();
        }
        // Observing starts before the request, so the response is rendered however quickly it
        // arrives.
        viewModel.certificationData.observe(this, new CertificationObserver(this));
        presenter.repository.api.getUserProfile(ApiPaths.host)
                .as(presenter.bindLifecycle())
                .subscribe(new account.callback.CertificationObserver(presenter));
    }

    /**
     * LifecycleContext asks for a Context, and the activity is its own.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
