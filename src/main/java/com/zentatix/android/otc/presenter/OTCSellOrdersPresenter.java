/*
 * Reuses the buy order presenter unchanged and only exposes two of its members under other names:
 * a callback field and a subscription key.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.otc.data.OTCOrderInfoData;

import f.d.a.context.LifecycleContext;
import app.websocket.callback.ReceiveCallback;

/**
 * The sell order detail: the buy order detail's presenter (the order whose id is the label, kept
 * current from the "otc-state-change" pushes), under the names the sell screen's callers use.
 */
public class OTCSellOrdersPresenter extends OTCBuyOrdersPresenter {
    /**
     * Copied once, right after the parent constructor returns, so a later reassignment of
     * orderInfoCallback does not reach this field.
     */
    public ReceiveCallback<OTCOrderInfoData> orderListener = orderInfoCallback;

    public OTCSellOrdersPresenter(LifecycleContext lc, String label) {
        super(lc, label);
    }

    public final String getSubscriptionKey() {
        return getSubscriberId();
    }
}
