package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;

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
}
