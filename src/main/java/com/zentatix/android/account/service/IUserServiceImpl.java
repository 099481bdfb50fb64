/*
 * Answers user and session queries by reading the AccountManager singleton, so every call sees
 * that singleton's current account data, config cache and login state. Several methods are aliases
 * that forward to another method or repeat the same AccountManager call, so each pair always gives
 * the same answer. Reads of accountData and its attrs are guarded and fall back to false or 0 when
 * either is null, and writes are skipped in that case. Gesture-lock state is split between the
 * account's auth object and FragmentUtils storage.
 */
package com.zentatix.android.account.service;

import app.util3.FragmentUtils;

import android.content.Context;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.UserAuthStatus;
import com.zentatix.android.account.api.i.IUserService;
import com.zentatix.android.router.annotation.Router;

import domain.config.DomainSource;
import app.account.manager.AccountManager;
import app.account.manager.LogoutSubscriber;
import app.network.ApiPaths;

@Router(path = "/account/iuser")
public class IUserServiceImpl implements IUserService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean hasBoundMobile() {
        AccountManager manager = AccountManager.getInstance();
        // Uses the account's region code as the bound-mobile signal; when logged out an empty
        // string is checked instead, so the result is false, and when logged in any non-blank
        // region code gives true.
        return FragmentUtils.isNotBlank(manager.isLoggedIn() ? manager.accountData.getRegion_code() : "");
    }

    @Override
    public boolean isSwapTestNetEnabled() {
        AccountManager manager = AccountManager.getInstance();
        AccountData accountData = manager.accountData;
        // False unless accountData and its attrs both exist and the swap test-net flag is set.
        return accountData != null && accountData.getAttrs() != null && manager.accountData.getAttrs().isEnableSwapTestNet();
    }

    @Override
    public void refreshAccount(boolean notify) {
        // notify is passed through unchanged; the refresh itself happens inside AccountManager.
        AccountManager.getInstance().refreshAccount(notify);
    }

    @Override
    public boolean isPhoneBound() {
        return AccountManager.getInstance().isMobileBound();
    }

    /**
     * True when the cached config has both a region code and a tutorial link.
     */
    @Override
    public boolean hasRegionCodeAndTutorialLink() {
        DomainSource source = AccountManager.getInstance().configCache.getSource();
        return source != null && source.config != null && source.config.getRegion_code() != null && source.config.getTutorial_link() != null;
    }

    @Override
    public String getToken() {
        return AccountManager.getInstance().getAccessToken();
    }

    @Override
    public String getUid() {
        return AccountManager.getInstance().getUserId();
    }

    @Override
    public void setVerifyStep(int step) {
        AccountManager manager = AccountManager.getInstance();
        AccountData accountData = manager.accountData;
        if (accountData != null && accountData.getAttrs() != null) {
            // Stores the step in the attrs' open_profit_calc_mode field, the same field
            // getVerifyFlag reads; the value is dropped when no account data or attrs are loaded.
            manager.accountData.getAttrs().setOpen_profit_calc_mode(step);
        }
    }

    @Override
    public int getVerifyFlag() {
        AccountManager manager = AccountManager.getInstance();
        AccountData accountData = manager.accountData;
        // Returns 0 when account data or attrs are missing, so 0 can also mean that nothing is
        // loaded.
        return accountData != null && accountData.getAttrs() != null ? manager.accountData.getAttrs().getOpen_profit_calc_mode() : 0;
    }

    @Override
    public void setAuthStatus(UserAuthStatus status) {
        AccountManager manager = AccountManager.getInstance();
        // A null status, or no loaded account data, leaves everything unchanged.
        if (status != null) {
            AccountData accountData = manager.accountData;
            if (accountData != null) {
                accountData.setAuth(status);
            }
        }
    }

    @Override
    public boolean isLoggedIn() {
        return AccountManager.getInstance().isLoggedIn();
    }

    @Override
    public boolean isFundPasswordSet() {
        return AccountManager.getInstance().isTradePasswordSet();
    }

    @Override
    public boolean isRealNameAuthed() {
        return AccountManager.getInstance().isIdentityVerified();
    }

    @Override
    public boolean hasBoundEmail() {
        return AccountManager.getInstance().isEmailBound();
    }

    @Override
    public boolean isGoogleBound() {
        return AccountManager.getInstance().isGoogleAuthBound();
    }

    @Override
    public boolean checkLoginState(Context context) {
        return AccountManager.getInstance().checkLoginOrRedirect(context);
    }

    @Override
    public String getRate() {
        return AccountManager.getInstance().getExchangeRate().getRate();
    }

    @Override
    public String getCurrencySymbol() {
        return AccountManager.getInstance().getCurrencySymbol();
    }

    @Override
    public AppConfigData getAppConfig() {
        return AccountManager.getInstance().getAppConfig();
    }

    @Override
    public void logout() {
        // The outcome of the logout request is handled by a LogoutSubscriber built around the
        // singleton, not returned to the caller.
        AccountManager.getInstance().accountService.api.logout(ApiPaths.host, "logout").subscribe(new LogoutSubscriber(AccountManager.getInstance(), null));
    }

    @Override
    public void reloadConfigAndRates() {
        // Only calls clearCache; nothing is fetched in this method.
        AccountManager.getInstance().clearCache();
    }

    @Override
    public String getDeviceId() {
        return AccountManager.getInstance().getPhysicalID();
    }

    // The interface's own names; the methods above answer the same questions under the names
    // their callers use.

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLoggedIn();
    }

    @Override
    public boolean isRealNameVerified() {
        return AccountManager.getInstance().isIdentityVerified();
    }

    @Override
    public String getNickName() {
        return AccountManager.getInstance().getLoginName();
    }

    @Override
    public String getEmail() {
        return AccountManager.getInstance().getEmail();
    }

    @Override
    public String getMobile() {
        return AccountManager.getInstance().getMobile();
    }

    /**
     * True while no second factor (phone or Google authenticator) is bound.
     */
    @Override
    public boolean needBindSecurity() {
        AccountManager manager = AccountManager.getInstance();
        // Requires a login, so a logged-out user gets false even though nothing is bound.
        return manager.isLoggedIn() && !manager.isMobileBound() && !manager.isGoogleAuthBound();
    }

    @Override
    public boolean isGesturePasswordOpen() {
        // Reads the state from FragmentUtils, not from the auth object's gesture flag that
        // setGesturePasswordOpen also writes.
        return FragmentUtils.hasPatternPassword();
    }

    @Override
    public void setStep(int step) {
        // Alias of setVerifyStep, so it writes the same attrs field with the same null guard.
        setVerifyStep(step);
    }

    @Override
    public int getUserLevel() {
        // Alias of getVerifyFlag, including its 0 fallback.
        return getVerifyFlag();
    }

    @Override
    public boolean hasFundPassword() {
        return AccountManager.getInstance().isTradePasswordSet();
    }

    @Override
    public boolean isMobileBound() {
        return AccountManager.getInstance().isMobileBound();
    }

    /**
     * Turning the gesture lock off also forgets the stored pattern.
     */
    @Override
    public void setGesturePasswordOpen(boolean open) {
        AccountData accountData = AccountManager.getInstance().accountData;
        if (accountData != null && accountData.getAuth() != null) {
            // The auth flag changes only when account data and its auth object exist, but when
            // open is false the stored pattern below is cleared either way.
            accountData.getAuth().setGesture_pwd(open);
        }
        if (!open) {
            FragmentUtils.clearGesturePassword();
        }
    }

    @Override
    public void setUserAuthStatus(UserAuthStatus userAuthStatus) {
        // Forwards to setAuthStatus, so a null status or missing account data is ignored.
        setAuthStatus(userAuthStatus);
    }

    @Override
    public boolean isEmailBound() {
        return AccountManager.getInstance().isEmailBound();
    }

    @Override
    public boolean checkLogin(Context context) {
        return AccountManager.getInstance().checkLoginOrRedirect(context);
    }

    /**
     * True for an account that has not set any security option yet (no fund password, no second
     * factor).
     */
    @Override
    public boolean isFirstLogin() {
        AccountManager manager = AccountManager.getInstance();
        // needBindSecurity repeats the login check, so true needs a login, no trade password, no
        // bound mobile and no Google authenticator.
        return manager.isLoggedIn() && !manager.isTradePasswordSet() && needBindSecurity();
    }
}
