/*
 * Contract for the app-wide link opener. tryOpenUrl only checks whether a url is handled and
 * openUrl acts on it, so callers can check first and fall back when the check fails.
 */
package com.zentatix.android.web.api.i;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

/**
 * Opens links from anywhere in the app (push, banners, messages): web pages in the in-app
 * browser, app deep links on their native screens.
 */
public interface IWebService extends IProvider {

    /**
     * Whether openUrl can show this url; opens nothing.
     */
    boolean tryOpenUrl(Context context, String url);

    void openUrl(Context context, String url);
}
