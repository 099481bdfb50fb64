/*
 * Declares account operations offered as an IProvider: account setup, image picking, sending a
 * verification code, fetching account data, showing verification and captcha dialogs, and checking
 * a password field. The two data calls return RxJava Observables, so their results come to
 * subscribers rather than as return values. The dialog and submit methods take a LifecycleContext,
 * while the others take plain Android types.
 */
package com.zentatix.android.account.api.i;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.router.template.IProvider;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import f.d.a.context.LifecycleContext;

import io.reactivex.Observable;

public interface IAccountService extends IProvider {

    void initAccount(Context context);

    void selectImage(Activity activity, int requestCode, OnResultCallbackListener listener);

    Observable<String> sendVerifyCode(String key, String etMobile, String s, int sendVerifyCodeType, String mCountry);

    Observable<AccountData> fetchAccountData(String loginName);

    void showVerifyDialog(LifecycleContext context, int verifyFlag, int i);

    boolean checkPasswordMatch(EditText passwordInput, TextView tvTip);

    void submitVerify(LifecycleContext context, String account, int inputPassword, String regionCode);

    void showCaptcha(LifecycleContext context);

}
