/*
 * Supplies a do-nothing IUserService that UserService uses until its routed implementation is
 * found. Every overridden query returns false, 0 or null, and every action or setter does nothing,
 * so callers see a signed-out user with no profile data instead of a null service. Only the
 * abstract methods and init are overridden. The default methods of IUserService keep their own
 * bodies, such as getRate returning "0".
 */
package com.zentatix.android.account.api.i;

import android.content.Context;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.UserAuthStatus;

public class IUserServiceAdapter implements IUserService {
    @Override
    public AppConfigData getAppConfig() {
        // Null rather than an empty config object, so every caller that reads fields from it must
        // check for null first.
        return null;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public boolean isRealNameVerified() {
        return false;
    }

    @Override
    public String getNickName() {
        // Profile strings are null, not empty; string calls on them without a check would throw.
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public boolean isRealNameAuthed() {
        return false;
    }

    @Override
    public void logout() {

    }

    @Override
    public void setStep(int status) {

    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean hasFundPassword() {
        return false;
    }

    @Override
    public boolean isMobileBound() {
        return false;
    }

    @Override
    public void setGesturePasswordOpen(boolean isOpen) {

    }

    @Override
    public void setUserAuthStatus(UserAuthStatus userAuthStatus) {

    }

    @Override
    public boolean isEmailBound() {
        return false;
    }

    @Override
    public boolean checkLogin(Context context) {
        // Always false, so callers treat the user as not logged in.
        return false;
    }

    @Override
    public boolean isGesturePasswordOpen() {
        return false;
    }

    @Override
    public void reloadConfigAndRates() {

    }

    @Override
    public boolean isFirstLogin() {
        return false;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public boolean needBindSecurity() {
        return false;
    }

    /**
     * Overrides init from IProvider, since IUserService itself does not declare it; there is
     * nothing to set up.
     */
    @Override
    public void init(Context context) {

    }
}
