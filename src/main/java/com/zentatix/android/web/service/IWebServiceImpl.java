/*
 * Sorts links by scheme. http and https urls are web pages; everything else goes to
 * DeepLinkRouter, as a dry run for tryOpenUrl and for real for openUrl. Both methods refuse empty
 * urls.
 */
package com.zentatix.android.web.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zentatix.android.router.annotation.Router;
import com.zentatix.android.web.api.i.IWebService;

import app.common.util.AppUtils;
import app.web.route.DeepLink;
import app.web.route.DeepLinkRouter;

/**
 * Web pages (http/https) go to WebActivity; app deep links go to DeepLinkRouter, which opens
 * their native screen.
 */
@Router(path = "/web/service")
public class IWebServiceImpl implements IWebService {

    /**
     * Nothing to set up; init only satisfies IProvider.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean tryOpenUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (isWebPage(url)) {
            return true;
        }
        // A dry run: the router only reports whether it knows the link.
        DeepLinkRouter router = new DeepLinkRouter(context, new DeepLink(Uri.parse(url)));
        router.dispatch(false);
        return router.handled;
    }

    @Override
    public void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isWebPage(url)) {
            AppUtils.openWebActivity(context, url);
        } else {
            new DeepLinkRouter(context, new DeepLink(Uri.parse(url))).dispatch(true);
        }
    }

    private static boolean isWebPage(String url) {
        // The scheme is compared ignoring case, so "HTTPS" urls count as web pages. A url without
        // a scheme gives null and goes to the deep link router.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
