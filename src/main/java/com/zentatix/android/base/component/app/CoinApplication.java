package com.zentatix.android.base.component.app;

import android.app.Application;

import f.d.a.context.PresenterHost;

/**
 * Subclasses must implement PresenterHost, and only a concrete subclass can be instantiated as the
 * app's Application.
 */
public abstract class CoinApplication extends Application implements PresenterHost {
}
