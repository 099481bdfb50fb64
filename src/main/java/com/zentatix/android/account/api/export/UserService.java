/*
 * Gives the rest of the app one shared IUserService whose every call is forwarded to whatever
 * getService returns at that moment. That target is the implementation that Router2 returns for
 * "/account/iuser", once the router is initialized and the lookup gives a non-null result. Until
 * then the target is an IUserServiceAdapter. So callers can ask for login state, profile fields
 * and binding flags at any time without a null check. Before the routed service is found, they get
 * fixed defaults such as false, 0 or null, and actions do nothing.
 */
package com.zentatix.android.account.api.export;

import android.content.Context;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.UserAuthStatus;
import com.zentatix.android.account.api.i.IUserService;
import com.zentatix.android.account.api.i.IUserServiceAdapter;

import app.router.Router2;

public class UserService implements IUserService {

    /**
     * Set by the first getInstance call and reused afterwards, so every caller of getInstance
     * shares this object.
     */
    public static UserService instance;

    /**
     * Answers every call while remoteService is null; its queries return fixed defaults and its
     * actions do nothing.
     */
    public IUserServiceAdapter defaultService = new IUserServiceAdapter();
    /**
     * Stays null until Router2 is initialized and the lookup returns a service; once set, it is
     * never looked up again.
     */
    public IUserService remoteService;

    /**
     * Creates the object only on the first call; later calls return the same one.
     */
    public static UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    /**
     * Tries the routed lookup at once; if Router2 is not initialized yet, the lookup is retried on
     * each later getService call.
     */
    private UserService() {
        getService();
    }

    // Falls back to the no-op adapter while the routed implementation is unavailable
    public final IUserService getService() {
        // Both tests are needed: the null test stops a found service from being looked up again,
        // and the initialized test keeps the router from being asked too early. Example: a call
        // before init returns the adapter, and the first call after init does the lookup that
        // later calls reuse.
        if (remoteService == null && Router2.initialized) {
            remoteService = (IUserService) Router2.getInstance().buildPostcard("/account/iuser").navigate();
        }
        // A lookup that yields null leaves remoteService null, so the adapter answers this call
        // and the next call tries again.
        return remoteService == null ? defaultService : remoteService;
    }

    /**
     * Does nothing and is not forwarded, so the delegate never receives this init call from here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public AppConfigData getAppConfig() {
        return getService().getAppConfig();
    }

    @Override
    public boolean isLogin() {
        return getService().isLogin();
    }

    @Override
    public boolean isRealNameVerified() {
        return getService().isRealNameVerified();
    }

    @Override
    public String getNickName() {
        return getService().getNickName();
    }

    @Override
    public String getEmail() {
        return getService().getEmail();
    }

    @Override
    public String getMobile() {
        return getService().getMobile();
    }

    @Override
    public boolean isRealNameAuthed() {
        return getService().isRealNameAuthed();
    }

    @Override
    public void logout() {
        getService().logout();
    }

    @Override
    public void setStep(int status) {
        getService().setStep(status);
    }

    @Override
    public int getUserLevel() {
        return getService().getUserLevel();
    }

    @Override
    public String getUid() {
        return getService().getUid();
    }

    @Override
    public boolean hasFundPassword() {
        return getService().hasFundPassword();
    }


    @Override
    public boolean isMobileBound() {
        return getService().isMobileBound();
    }

    @Override
    public void setGesturePasswordOpen(boolean enable) {
        getService().setGesturePasswordOpen(enable);
    }

    @Override
    public void setUserAuthStatus(UserAuthStatus val) {
        getService().setUserAuthStatus(val);
    }

    @Override
    public boolean isEmailBound() {
        return getService().isEmailBound();
    }

    @Override
    public boolean checkLogin(Context context) {
        return getService().checkLogin(context);
    }

    @Override
    public boolean isGesturePasswordOpen() {
        return getService().isGesturePasswordOpen();
    }

    @Override
    public void reloadConfigAndRates() {
        getService().reloadConfigAndRates();
    }

    @Override
    public boolean isFirstLogin() {
        return getService().isFirstLogin();
    }

    @Override
    public String getToken() {
        return getService().getToken();
    }

    @Override
    public boolean needBindSecurity() {
        return getService().needBindSecurity();
    }

    /**
     * From here to getCurrencySymbol, the targets are default methods that IUserServiceAdapter
     * does not override, so before lookup they give the interface defaults: false, 0, "0" for
     * getRate and "" for getCurrencySymbol.
     */
    @Override
    public boolean isPhoneBound() {
        return getService().isPhoneBound();
    }

    @Override
    public boolean hasBoundMobile() {
        return getService().hasBoundMobile();
    }

    @Override
    public boolean hasRegionCodeAndTutorialLink() {
        return getService().hasRegionCodeAndTutorialLink();
    }

    @Override
    public boolean isGoogleBound() {
        return getService().isGoogleBound();
    }

    @Override
    public int getVerifyFlag() {
        return getService().getVerifyFlag();
    }

    @Override
    public void setAuthStatus(UserAuthStatus status) {
        getService().setAuthStatus(status);
    }

    /**
     * Not declared in IUserService, so it can only be reached through a UserService reference; it
     * goes through setAuthStatus and so through the same getService choice.
     */
    public void updateAuthStatus(UserAuthStatus status) {
        setAuthStatus(status);
    }

    @Override
    public boolean isLoggedIn() {
        return getService().isLoggedIn();
    }

    @Override
    public boolean isFundPasswordSet() {
        return getService().isFundPasswordSet();
    }

    @Override
    public boolean hasBoundEmail() {
        return getService().hasBoundEmail();
    }

    @Override
    public boolean checkLoginState(Context context) {
        return getService().checkLoginState(context);
    }

    @Override
    public String getRate() {
        return getService().getRate();
    }

    @Override
    public String getCurrencySymbol() {
        return getService().getCurrencySymbol();
    }

    /**
     * Same result as getAppConfig, which is null while the adapter answers; callers must handle
     * null.
     */
    public AppConfigData getEntranceInfo() {
        return getAppConfig();
    }
}
