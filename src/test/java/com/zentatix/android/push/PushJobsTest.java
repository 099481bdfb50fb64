/*
 * Drives the push flow end to end against the harness server. The receiver is fed intents shaped
 * like SDK deliveries, and the notifications it posts are read back from Robolectric's
 * NotificationManager shadow. The server is started once for the class, so the push events and
 * uploaded tokens it records add up across tests. events() counts the events by type, and the
 * tests poll those counts instead of reading them once, because the reports arrive asynchronously.
 * Account binding is checked through PushServiceFactory.service.account, which login sets and
 * which logout or a kick message clears to null.
 */
package com.zentatix.android.push;

import static com.zentatix.android.launch.AppHarness.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.push.receiver.AliMessageReceiver;
import com.zentatix.android.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.account.manager.LogoutSubscriber;
import app.lib.net.api.ApiParams;
import app.push.PushHelper;

/** Push: registration and token upload, a notification shown, opened and dismissed, push on/off with the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class PushJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** The push analysis events the server got of one type. */
    static long events(String type) {
        // The list is counted under the report's lock because another thread can append to it
        // while the stream runs.
        List<Map<String, String>> all = AppHarness.server.report.pushEvents;
        synchronized (AppHarness.server.report) {
            return all.stream().filter(e -> type.equals(e.get("event_type"))).count();
        }
    }

    /** A notification as the push SDK delivers it to the app's receiver. */
    static Notification deliver(String title, String uri, int id, String... extras) throws Exception {
        // events are reported to the statistics host of the app's config, which the start fetches
        AppHarness.await(() -> UserService.getInstance().getAppConfig().getStatics_base_uri() != null);
        // The receiver is called directly with this intent rather than through a broadcast.
        Intent push = new Intent(app(), AliMessageReceiver.class);
        push.putExtra("title", title);
        push.putExtra("summary", "BTC is up");
        push.putExtra("uri", uri);
        // The id goes in as a string extra and is the same int used below to look up the posted
        // notification; a mismatch would make getNotification return null.
        push.putExtra("_ALIYUN_NOTIFICATION_ID_", String.valueOf(id));
        push.putExtra("task_id", "task-" + id);
        // Extras are taken two at a time as key and value, so ("is_kick_msg", "1") adds one extra.
        // An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        new AliMessageReceiver().onReceive(app(), push);
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** P1: the start opens the push channel and uploads its device id; a restart uploads it again. */
    @Test
    public void startRegistersAndUploadsTheToken() throws Exception {
        // The device id comes from the helper's token provider and must be non-empty. Otherwise
        // the contains check below would have nothing real to match.
        final String deviceId = PushHelper.getInstance().tokenProvider.getDeviceId2();
        assertTrue(deviceId.length() > 0);
        AppHarness.await(() -> AppHarness.server.app.pushTokens.contains(deviceId));
        // Besides reaching the server, the uploaded id is also kept in the app's push preferences
        // under push_token_key.
        assertEquals(deviceId, app().getSharedPreferences("sp_zentatix_push_config", 0).getString("push_token_key", null));
        // The count is taken before the second upload, so the await needs a new upload and not the
        // one made at start.
        int before = Collections.frequency(AppHarness.server.app.pushTokens, deviceId);
        PushHelper.getInstance().uploadPushToken();
        AppHarness.await(() -> Collections.frequency(AppHarness.server.app.pushTokens, deviceId) > before);
    }

    /** P2 + P3: a push shows a notification; tapping it opens its page, swiping reports it; both reported. */
    @Test
    public void notificationIsShownOpenedAndDismissed() throws Exception {
        Notification shown = deliver("Price alert", "https://example.com/news/1", 7);
        assertEquals("Price alert", shown.extras.getString(Notification.EXTRA_TITLE));
        // RECEIVE reaches the server asynchronously, so its count is awaited rather than asserted.
        AppHarness.await(() -> events("RECEIVE") == 1);

        // Sending the content intent stands for the tap; idle runs the main looper so the
        // resulting activity start is recorded.
        shown.contentIntent.send();
        AppHarness.idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/news/1", started.getStringExtra("url"));
        AppHarness.await(() -> events("OPEN") == 1);

        // The second push carries no uri. Only its deleteIntent is used, and sending it stands for
        // a swipe away.
        PendingIntent delete = deliver("Second", null, 8).deleteIntent;
        delete.send();
        AppHarness.idle();
        AppHarness.await(() -> events("DISMISS") == 1);
    }

    /** P4: storing the account binds this device to the user for pushes; logging out unbinds it. */
    @Test
    public void pushFollowsTheAccount() throws Exception {
        AppHarness.logIn("p4@example.com", "Push-pass4");
        // Login binds the push account to the user's uid; the next assert rules out both being
        // empty.
        assertEquals(UserService.getInstance().getUid(), PushServiceFactory.service.account);
        assertTrue(PushServiceFactory.service.account.length() > 0);

        // Logs out through the account API, then passes the result to a LogoutSubscriber so the
        // app's own logout handling runs and clears the binding.
        AppHarness.get(AccountManager.getInstance().accountService.api.logout(ApiParams.EMPTY, "logout")
                .doOnNext(new LogoutSubscriber(AccountManager.getInstance(), null)::onNext));
        assertNull(PushServiceFactory.service.account);
    }

    /** Rule: a push that says the account was signed in elsewhere logs this device out and unbinds it. */
    @Test
    public void kickMessageLogsOut() throws Exception {
        AppHarness.logIn("kick@example.com", "Push-kick1");
        // The is_kick_msg=1 extra marks the push as a kick. The receiver is expected to show the
        // logout toast, drop the login and unbind the account.
        deliver("Signed in elsewhere", null, 9, "is_kick_msg", "1");
        assertEquals(AppUtils.getString(R.string.logout_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLogin());
        assertNull(PushServiceFactory.service.account);
    }
}
