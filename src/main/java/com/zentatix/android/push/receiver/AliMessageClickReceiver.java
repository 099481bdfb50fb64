/*
 * Handles taps on notifications built by AliMessageReceiver: it opens the carried URL, or a fixed
 * app link when that URL cannot be opened, then posts a click event on the default EventBus and
 * reports OPEN with the same extras.
 */
package com.zentatix.android.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.click.ClickCallbackHolder;
import app.common.util.AppUtils;
import app.push.PushHelper;

import org.greenrobot.eventbus.EventBus;

public class AliMessageClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Captured on entry, so the reported time comes before the navigation work.
        long eventTimestamp = System.currentTimeMillis();
        String type = intent.getStringExtra("type");
        String url = intent.getStringExtra("url");
        AppUtils.canOpenWeb(context, url);
        if (AppUtils.canOpenWeb(context,url)){
            AppUtils.openWebUrl(context, url);
        }else{
            AppUtils.openWebUrl( context,"zentatix://native/app");
        }
        EventBus.getDefault().post(new ClickCallbackHolder());

        String id = intent.getStringExtra("_id");
        PushHelper.instance.reportEvent("OPEN", eventTimestamp, url, type, id);
    }

}
