/*
 * Holds what the fund-password dialog needs. It keeps the checks the server asks for and the
 * params to send. The dialog type also serves as the verification-code scene. A CaptchaViewModel
 * is fetched from the host's provider for the code steps. emailAuth and mobileAuth tell the dialog
 * which code fields to show. Null inputs are replaced by empty objects, so those two calls always
 * have an object to read.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.data.WithdrawParams;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the fund password dialog for a withdraw (type 10) or an internal transfer
 * (type 11): it holds the checks the server asks for and the params the dialog sends.
 */
public class WithdrawCheckPwdPresenter extends RxLifecyclePresenter {
    public static final int TYPE_WITHDRAW = 10;
    public static final int TYPE_TRANSFER = 11;

    public AssetApiHelper apiHelper = new AssetApiHelper();
    public WithdrawConditionData.Auth auth;
    public WithdrawParams withdrawParams;
    public int type;
    /** The verification-code scene: the same number as the dialog's type. */
    public int scene;
    public CaptchaViewModel captchaViewModel;
    public IViewModel view;

    public WithdrawCheckPwdPresenter(LifecycleContext host, WithdrawConditionData.Auth auth,
                                     WithdrawParams withdrawParams, int type) {
        super(host);
        // The empty substitutes keep emailAuth and mobileAuth from failing on a null auth. The
        // same holds for callers that read withdrawParams.
        this.auth = auth != null ? auth : new WithdrawConditionData.Auth();
        this.withdrawParams = withdrawParams != null ? withdrawParams : new WithdrawParams();
        this.type = type;
        // The scene is copied once here, so changing type later leaves scene as it was.
        this.scene = type;
        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
        // The same object as the base class's viewModel, kept under the name view for callers.
        view = viewModel;
    }

    public boolean emailAuth() {
        return auth.isEmail();
    }

    public boolean mobileAuth() {
        return auth.isMobile();
    }
}
