package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import com.zentatix.android.account.api.data.AccountData;

import app.otc.callback.KycResultConsumer;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;

/**
 * Presenter that only holds the business type passed in by its screen; it issues no requests of
 * its own.
 */
public class KycPromptPresenter extends RxLifecyclePresenter {
    public String bizType;

    public KycPromptPresenter(LifecycleContext lc, String bizType) {
        super(lc);
        this.bizType = bizType;
    }

    /**
     * Reads the account again; KycResultConsumer stores its auth state and posts it to the
     * dialog's KycViewModel. Nothing is asked while signed out.
     */
    public void fetchAccountStatus() {
        Observable<AccountData> request = FragmentUtils.requestPayAccounts("0");
        if (request != null) {
            request.as(bindToLifecycle()).subscribe(new KycResultConsumer(this));
        }
    }
}
