/*
 * Holds the state of the address-saving dialog: the withdraw auth rules, the address being saved
 * and the captcha view model taken from the host. The constructor replaces a null auth or a null
 * address parameter with an empty instance, so later reads of them do not throw. repository and
 * api are one helper under two names, and bindLifecycle exposes the inherited lifecycle binding to
 * callers.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.asset.data.AddAddressParamData;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.launch.AppBootstrap;
import app.rx.lifecycle.LifecycleBinder;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the password dialog that saves a new withdraw address: the address is checked
 * first, then saved with the codes the server asks for.
 */
public class AddAddressCheckPwdPresenter extends RxLifecyclePresenter {
    /** The verification-code scene for adding an address to the book. */
    public static final int SCENE_ADD_ADDRESS = 12;

    public AssetApiHelper repository = new AssetApiHelper();
    /**
     * The same helper instance as repository, so state kept on one is seen through the other.
     */
    public AssetApiHelper api = repository;
    public WithdrawConditionData.Auth auth;
    public AddAddressParamData addressParam;
    /**
     * Starts as the add-address scene code.
     */
    public int captchaResult = SCENE_ADD_ADDRESS;
    public CaptchaViewModel captchaViewModel;
    public IViewModel lifecycleContext;

    public AddAddressCheckPwdPresenter(LifecycleContext host, WithdrawConditionData.Auth auth,
                                       AddAddressParamData addressParam) {
        super(host);
        // A null auth becomes a fresh Auth, so hasMobileAuth and needEmailAuth never dereference
        // null.
        this.auth = auth != null ? auth : new WithdrawConditionData.Auth();
        this.addressParam = addressParam != null ? addressParam : new AddAddressParamData();
        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
        // The inherited viewModel reference is copied at construction, so a later reassignment of
        // viewModel does not reach this field.
        lifecycleContext = viewModel;
    }

    public <T> LifecycleBinder<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public boolean hasMobileAuth() {
        return auth.isMobile();
    }

    public boolean needEmailAuth() {
        return auth.isEmail();
    }
}
