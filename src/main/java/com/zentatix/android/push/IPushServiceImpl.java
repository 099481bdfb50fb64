/*
 * Switches account-targeted pushes on or off by binding or unbinding this device in the cloud push
 * service. Both directions hand their result to a PushCallbackForwarder that wraps the matching
 * PushHelper callback.
 */
package com.zentatix.android.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.push.api.i.IPushService;
import com.zentatix.android.router.annotation.Router;

import app.push.BindAccountCallback;
import app.push.PushHelper;
import app.push.UnbindAccountCallback;
import f.d.a.push.init.PushCallbackForwarder;

/**
 * Pushes addressed to a user reach this device only while the device is bound to the user's
 * account: AccountManager turns it on when an account is stored and off on logout.
 */
@Router(path = "/push/helper")
public class IPushServiceImpl implements IPushService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (enabled) {
            String uid = UserService.getInstance().getUid();
            // Without a user id there is no account to bind to.
            if (!TextUtils.isEmpty(uid)) {
                pushService.bindAccount(uid, new PushCallbackForwarder(new BindAccountCallback(PushHelper.getInstance())));
            }
        } else {
            // Unbinding takes no user id, so it does not depend on a user still being signed in.
            pushService.unbindAccount(new PushCallbackForwarder(new UnbindAccountCallback(PushHelper.getInstance())));
        }
    }
}
