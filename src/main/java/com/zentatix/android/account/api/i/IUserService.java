package com.zentatix.android.account.api.i;

import android.content.Context;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.UserAuthStatus;
import com.zentatix.android.router.template.IProvider;

/**
 * 用户相关操作/信息
 */
public interface IUserService extends IProvider {
    AppConfigData getAppConfig();

    boolean isLogin();

    boolean isRealNameVerified();

    String getNickName();

    String getEmail();

    String getMobile();

    boolean isRealNameAuthed();

    /**
     * True when the user still has to bind a security method.
     */
    boolean needBindSecurity();

    void reloadConfigAndRates();

    boolean isGesturePasswordOpen();

    /**
     * The meaning of the step value is left to the implementation.
     */
    void setStep(int step);

    int getUserLevel();

    String getUid();

    boolean hasFundPassword();

    boolean isMobileBound();

    void setGesturePasswordOpen(boolean open);

    void setUserAuthStatus(UserAuthStatus userAuthStatus);

    boolean isEmailBound();

    boolean checkLogin(Context context);

    void logout();

    boolean isFirstLogin();

    String getToken();

    // The account module's own service answers these; without it the user counts as signed out
    // with nothing bound (the defaults below).

    default boolean isPhoneBound() {
        return false;
    }

    default boolean hasBoundMobile() {
        return false;
    }

    default boolean isSwapTestNetEnabled() {
        return false;
    }

    default void refreshAccount(boolean notify) {
    }

    /** The cached domain config has both a region code and a tutorial link. */
    default boolean hasRegionCodeAndTutorialLink() {
        return false;
    }

    default boolean isGoogleBound() {
        return false;
    }

    default void setVerifyStep(int step) {
    }

    default int getVerifyFlag() {
        return 0;
    }

    default void setAuthStatus(UserAuthStatus status) {
    }

    default boolean isLoggedIn() {
        return false;
    }

    default boolean isFundPasswordSet() {
        return false;
    }

    default boolean hasBoundEmail() {
        return false;
    }

    /** True when signed in; otherwise the login screen opens. */
    default boolean checkLoginState(Context context) {
        return false;
    }

    /** The chosen fiat currency per USDT. */
    default String getRate() {
        return "0";
    }

    /** The chosen fiat currency's symbol. */
    default String getCurrencySymbol() {
        return "";
    }

    default String getDeviceId() {
        return null;
    }
}
