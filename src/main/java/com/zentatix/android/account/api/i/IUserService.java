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

    boolean isGoogleBound();

    /**
     * True when the user still has to bind a security method.
     */
    boolean needBindSecurity();

    void clearUserInfo();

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
}
