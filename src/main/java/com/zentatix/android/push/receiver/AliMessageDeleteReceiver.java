/*
 * Handles user dismissal of notifications built by AliMessageReceiver by reporting DISMISS with
 * the url, type and _id extras that were copied into the delete intent.
 */
package com.zentatix.android.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.push.PushHelper;

public class AliMessageDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stamped before logging so it reflects when the broadcast arrived.
        long eventTimestamp = System.currentTimeMillis();
        Log.e("MPS_Receiver_Delete", "移除了通知");
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("_id");

        PushHelper.instance.reportEvent("DISMISS", eventTimestamp, url, type, id);
    }

}
