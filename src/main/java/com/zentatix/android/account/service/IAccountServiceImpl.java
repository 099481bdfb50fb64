/*
 * Routes the account calls registered under this router path to dialogs, the PictureSelector image
 * picker and an AccountService that is created on first use. UI methods build and show a dialog
 * from the given LifecycleContext or Context. Network methods return the AccountService's
 * Observable as is, so the caller decides when to subscribe and on which threads. The
 * accountManager field is created by whichever network method runs first, and both network methods
 * then reuse it.
 */
package com.zentatix.android.account.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.i.IAccountService;
import com.zentatix.android.account.debug.DevDialog;
import com.zentatix.android.account.dialog.SelectPhotoDialog;
import com.zentatix.android.account.dialog.VerifyFundPasswordDialog;
import com.zentatix.android.account.dialog.VoiceVerificationDialog;
import com.zentatix.android.router.annotation.Router;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.util3.FragmentUtils;

import app.network.ApiPaths;
import app.core.android.account.engine.ImageEngineFactory;
import app.account.api.AccountService;
import f.d.a.context.LifecycleContext;

import io.reactivex.Observable;

@Router(path = "/account/iservice")
public class IAccountServiceImpl implements IAccountService {
    /**
     * Null until fetchAccountData or sendVerifyCode first runs; whichever runs first creates it,
     * and both then share that one instance.
     */
    public AccountService accountManager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void showCaptcha(LifecycleContext context) {
        // Shows a new SelectPhotoDialog on each call; nothing here tracks or dismisses one shown
        // earlier.
        new SelectPhotoDialog().showWithCallback(context);
    }

    @Override
    public void submitVerify(LifecycleContext context, String account, int type, String countryCode) {
        VoiceVerificationDialog.newInstance(account, type, countryCode).setParentDialog(context);
    }

    @Override
    public boolean checkPasswordMatch(EditText editText1, TextView editText2) {
        return FragmentUtils.isTextEqual(editText1, editText2);
    }

    @Override
    public void showVerifyDialog(LifecycleContext context, int flag, int fromType) {
        VerifyFundPasswordDialog dialog = new VerifyFundPasswordDialog();
        // The dialog may already carry an arguments Bundle; reusing it keeps any entries it holds,
        // and a new Bundle is made only when none exists.
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("type", flag);
        args.putInt("from", fromType);
        dialog.setArguments(args);
        // parentDialog is assigned before showDialog, so it is already in place when the dialog
        // appears.
        dialog.parentDialog = context;
        dialog.showDialog(context.getContext());
    }

    @Override
    public Observable<AccountData> fetchAccountData(String countryCode) {
        if(accountManager == null){
            accountManager = new AccountService();
        }
        // Returns the Observable unsubscribed; subscribing and threading are left to the caller.
        return accountManager.api.getAccountInfo(ApiPaths.ACCOUNT_INFO, countryCode);
    }

    @Override
    public Observable<String> sendVerifyCode(String mobile, String expectedSmsSupplier, String ticket, int bizType, String countryCode) {
        if(accountManager == null){
            accountManager = new AccountService();
        }
        return accountManager.sendCodeByAuthType(mobile, expectedSmsSupplier, ticket, bizType, countryCode, false);
    }

    @Override
    public void selectImage(Activity activity, int mediaType, OnResultCallbackListener callbackListener) {
        // mediaType 2 opens the gallery and 1 opens the camera; any other value returns without
        // showing a picker or ever calling callbackListener.
        if(mediaType == 2){
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImageEngineFactory.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .isCamera(false)
                    .isCompress(true)
                    .isGif(false)
                    .forResult(callbackListener);
        }else if(mediaType == 1){
            // Uses the same single-image, compressed, non-GIF settings as the gallery branch, plus
            // isAndroidQTransform(true); the chosen image goes straight to callbackListener.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(ImageEngineFactory.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .isCamera(false)
                    .isCompress(true)
                    .isAndroidQTransform(true)
                    .isGif(false)
                    .forResult(callbackListener);
        }
    }

    @Override
    public void initAccount(Context context) {
        // Shows a DevDialog on every call; no account state is read or changed here.
        DevDialog dialog = new DevDialog();
        dialog.showDialog(context);
    }
}
