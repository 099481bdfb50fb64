/*
 * Requests a voice verification code for a phone number and reports the outcome to the host. The
 * constructor stores type, phone, region code and code and casts the host to VoiceView.
 * requestVoiceCode then sends them through AccountService, showing a toast and calling
 * onVerificationSucceeded on success, or calling onVerificationFailed after the base error
 * handling.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.R;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class VoiceVerificationPresenter extends RxLifecyclePresenter {

    public AccountService repository = new AccountService();

    public int type;
    public String phone;
    public String regionCode;
    public String code;

    public VoiceView view;

    public VoiceVerificationPresenter(LifecycleContext host, int type, String phone, String regionCode, String code) {
        super(host);
        this.type = type;
        this.phone = phone;
        this.regionCode = regionCode;
        this.code = code;
        // The host must implement VoiceView, otherwise construction throws ClassCastException.
        this.view = (VoiceView) host;
    }

    public void requestVoiceCode() {
        // Always true here and passed as the final argument of sendCodeWithSlideAndHash.
        boolean voiceType = true;

        // The two nulls and "mobile" are fixed; only phone, regionCode, type and code come from
        // the presenter's fields.
        repository.sendCodeWithSlideAndHash(phone, regionCode, null, type, "mobile", code, null, voiceType)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<String>(viewModel, 666) {
                    @Override
                    public void showError(int errorCode, String errorMsg, Throwable throwable) {
                        // The base error handling runs first, and only then is the view told the
                        // request failed.
                        super.showError(errorCode, errorMsg, throwable);
                        view.onVerificationFailed();
                    }

                    @Override
                    public void onNext(String t) {
                        // The toast is shown before the view is notified of success.
                        AppUtils.showToastResource(R.string.voice_verification_tip1);
                        view.onVerificationSucceeded();
                    }
                });
    }

    /**
     * Implemented by the host; requestVoiceCode calls one of its two callbacks for each response
     * it handles.
     */
    public interface VoiceView extends LifecycleContext {

        void onVerificationSucceeded();

        void onVerificationFailed();
    }
}
