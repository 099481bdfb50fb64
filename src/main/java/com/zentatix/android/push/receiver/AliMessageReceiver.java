/*
 * Receives push callbacks from the Alibaba push SDK and posts the notification itself.
 * onNotification reads the extras map, may perform a forced logout, builds the notification
 * through one of two static builders chosen by API level, and then reports RECEIVE. Each built
 * notification carries click and delete PendingIntents aimed at AliMessageClickReceiver and
 * AliMessageDeleteReceiver with the same url, type and _id extras, so those receivers can report
 * OPEN and DISMISS for the same message. The other callbacks only log.
 */
package com.zentatix.android.push.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.zentatix.android.push.R;

import app.common.util.AppUtils;
import app.push.PushHelper;
import app.account.state.BinaryState;
import f.d.a.context.PresenterHost;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(final Context context, final CPushMessage cPushMessage) {
        Log.e("MPS_Receiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotification(final Context context, final String title, final String summary, final Map<String, String> extraMap) {
        final int version = Build.VERSION.SDK_INT;
        Log.e("MPS_Receiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // These defaults are what gets shown and reported when extraMap is null or a parse step
        // throws.
        long eventTimestamp = System.currentTimeMillis();

        String url = "";
        String type = "";
        String id = "";
        int appId = 0 ;
        boolean isForceLogout = false;
        try {
            if (extraMap != null) {
                // Only the key's presence matters, so any value, even an empty one, triggers the
                // forced logout below.
                isForceLogout = (extraMap.get("is_kick_msg") != null);
                if (extraMap.get("uri") == null) {
                    // With no uri key the url is null, and that null flows into both intents and
                    // the report.
                    url = null;
                } else {
                    url = extraMap.get("uri").trim();
                }

                // This must stay before the type and id reads. If the id key is missing or is not
                // an integer, parseInt throws and the catch runs. appId then stays 0 and type and
                // id stay empty, so extras {uri: a} still show a notification with id 0 and url a.
                appId = Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_"));
                // The event_start_timestamp value is what this receiver passes on as the type
                // extra.
                type =  extraMap.get("event_start_timestamp");
                id = extraMap.get("task_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The notification is shown and reported with whatever extras could be read
            if (isForceLogout) {
                // A forced logout shows a toast, releases the application context when it is a
                // PresenterHost, and posts BinaryState.off() on the default EventBus; the
                // notification is still shown afterwards.
                AppUtils.showToastResource(R.string.logout_tip);
                final Context appContext = context.getApplicationContext();
                if (appContext instanceof PresenterHost) {
                    ((PresenterHost) appContext).release();
                }
                EventBus.getDefault().post(BinaryState.off());
            }
            // API 26 is Android O, where a notification must name a channel.
            if (version >= 26) {
                showNotificationWithChannel(context, title, summary, url, appId, type, id);
            } else {
                showNotification(context, title, summary, url, appId, type, id);
            }

            PushHelper.instance.reportEvent("RECEIVE", eventTimestamp, url, type, id);
        }

    }

    /**
     * Pre-O builder. The id is both the notification id and the PendingIntent request code, so a
     * later notification with the same id replaces this one and, through FLAG_UPDATE_CURRENT, the
     * extras of its pending intents.
     */
    public static void showNotification(Context context, String title, String summary, String url, int id, String type, String orderId) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(summary);
        builder.setSmallIcon(R.drawable.ic_launcher);

        Intent intentDelete = new Intent(context, AliMessageDeleteReceiver.class);
        intentDelete.putExtra("url", url);
        intentDelete.putExtra("type", type);
        intentDelete.putExtra("_id", orderId);
        // The click and delete intents target different receiver classes, so sharing a request
        // code does not make them collide.
        PendingIntent pendingIntentDelete = PendingIntent.getBroadcast(context, id, intentDelete, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentClick = new Intent(context, AliMessageClickReceiver.class);
        intentClick.putExtra("url", url);
        intentClick.putExtra("type", type);
        intentClick.putExtra("_id", orderId);
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context, id, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntentClick);

        builder.setDeleteIntent(pendingIntentDelete);
        // Auto-cancel removes the notification once its content intent is used.
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showNotificationWithChannel(Context context, String title, String summary, String url, int id, String type, String orderId) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel("消息推送", title, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);

        manager.createNotificationChannel(channel);
        Notification.Builder builder = new Notification.Builder(context, channel.getId());

        builder.setContentTitle(title);
        builder.setContentText(summary);
        builder.setSmallIcon(R.drawable.ic_launcher);

        Intent intentDelete = new Intent(context, AliMessageDeleteReceiver.class);
        intentDelete.putExtra("url", url);
        intentDelete.putExtra("type", type);
        intentDelete.putExtra("_id", orderId);
        PendingIntent pendingIntentDelete = PendingIntent.getBroadcast(context, id, intentDelete, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentClick = new Intent(context, AliMessageClickReceiver.class);
        intentClick.putExtra("url", url);
        intentClick.putExtra("type", type);
        intentClick.putExtra("_id", orderId);
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context, id, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntentClick);

        builder.setDeleteIntent(pendingIntentDelete);
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    @Override
    public void onNotificationOpened(final Context context, final String s, final String s1, final String s2) {
        Log.e("MPS_Receiver", "onNotificationOpened, title: " + s + ", summary: " + s1 + ", extraMap:" + s2);
    }

    @Override
    public void onNotificationClickedWithNoAction(final Context context, final String s, final String s1, final String s2) {
        Log.e("MPS_Receiver", "onNotificationClickedWithNoAction, title: " + s + ", summary: " + s1 + ", extraMap:" + s2);
    }

    @Override
    public void onNotificationReceivedInApp(final Context context, final String s, final String s1, final Map<String, String> map, final int i, final String s2, final String s3) {
        Log.e("MPS_Receiver", "onNotificationReceivedInApp, title: " + s + ", summary: " + s1 + ", extraMap:" + map + ", openType:" + i + ", openActivity:" + s2 + ", openUrl:" + s3);
    }

    @Override
    public void onNotificationRemoved(final Context context, final String s) {
        Log.e("MPS_Receiver", "onNotificationRemoved");
    }
}
