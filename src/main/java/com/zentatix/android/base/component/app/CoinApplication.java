package com.zentatix.android.base.component.app;

import android.app.Application;

import f.d.a.context.PresenterHost;
import f.d.a.lifecycle.ActivityMonitor;

/**
 * Subclasses must implement PresenterHost, and only a concrete subclass can be instantiated as the
 * app's Application.
 */
public abstract class CoinApplication extends Application implements PresenterHost {

    // The application names the PresenterHost members getRouter and clearLoginState.
    public abstract ActivityMonitor getRouter();

    public abstract void clearLoginState();

    @Override
    public ActivityMonitor getPresenter() {
        return getRouter();
    }

    /**
     * Releasing the host (a forced logout, a run-mode switch) drops the stored login.
     */
    @Override
    public void release() {
        clearLoginState();
    }
}
