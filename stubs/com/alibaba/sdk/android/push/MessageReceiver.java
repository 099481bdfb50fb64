package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun push SDK's receiver (not served here). The SDK delivers pushes to it as
 * broadcasts; this one reads the same broadcast: extra "type" is "message" (with "messageId",
 * "title", "content") or a notification (with "title", "summary" and every other string extra as
 * the extra map), and calls the matching callback.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if ("message".equals(extras.getString("type"))) {
            onMessage(context, new CPushMessage(extras.getString("messageId"), extras.getString("title"),
                    extras.getString("content")));
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !"title".equals(key) && !"summary".equals(key) && !"type".equals(key)) {
                extraMap.put(key, (String) value);
            }
        }
        onNotification(context, extras.getString("title"), extras.getString("summary"), extraMap);
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
