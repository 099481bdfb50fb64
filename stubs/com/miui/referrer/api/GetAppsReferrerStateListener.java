package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi install-referrer SDK's listener (not served by any registry here).
 * AppsFlyer's SDK names it in a class of its own, which fails to load without it; the SDK's
 * client class is left out, so AppsFlyer finds no Xiaomi referrer and carries on without one.
 */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
