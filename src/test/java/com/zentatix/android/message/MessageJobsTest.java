/*
 * Robolectric tests of the message centre against the stub server: the home bell's unread dot, the
 * message list, marking one message read, its detail screen, and "all read". Each test logs in its
 * own account first, because the server keeps read state per user and the class shares one server.
 * The server's remaining unread messages are read back through the app's IMessageService, which is
 * found by its router path, so each check sees what the server recorded rather than what the list
 * shows.
 */
package com.zentatix.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.message.ac.MessageCenterActivity;
import com.zentatix.android.message.ac.MessageDetailActivity;
import com.zentatix.android.message.api.data.ZentatixMessage;
import com.zentatix.android.message.api.i.IMessageService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.common.util.AppUtils;
import app.router.Router2;
import app.util2.ViewUtil;

/** The message centre (J1, J2, J3), reached from the home tab's bell after a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MessageJobsTest {

    /**
     * One server for the whole class; each test's own login keeps its messages apart from the
     * others'.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** J3: the home bell shows the unread dot while the server has unread messages. */
    @Test
    public void homeShowsUnreadBadge() throws Exception {
        // A separate account, so reads made by other tests cannot clear its unread messages before
        // the dot is checked.
        AppHarness.logIn("j3@example.com", "Login-pass3");
        ActivityController<MainActivity> controller = AppHarness.openMain();
        // Tab 0 of the main fragment is the home page.
        final HomepageFragment home = (HomepageFragment) controller.get().mainFragment.tabFragments[0];
        AppHarness.await(() -> home.msgCircleIV.getVisibility() == View.VISIBLE);
    }

    /** J1 and J2: the bell opens the centre with the server's messages; a tap marks one read and opens its detail. */
    @Test
    public void centreListsMarksReadAndOpensDetail() throws Exception {
        AppHarness.logIn("j1@example.com", "Login-pass1");
        ActivityController<MainActivity> controller = AppHarness.openMain();
        MainActivity main = controller.get();
        HomepageFragment home = (HomepageFragment) main.mainFragment.tabFragments[0];
        home.msgInletIV.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        final MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, started).setup().get();
        // The seeded account has two messages, and the first is the unread "Welcome" with status
        // 0.
        AppHarness.await(() -> centre.adapter.getData().size() == 2);
        ZentatixMessage first = (ZentatixMessage) centre.adapter.getData().get(0);
        assertEquals("Welcome", first.getTitle());
        assertEquals(0, first.getStatus());

        // Half of Long.MIN_VALUE leaves room to subtract it from the current time without
        // overflow.
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2; // the app drops a second tap within 400 ms
        centre.adapter.onItemClickListener.onItemClick(centre.adapter, null, 0);
        final IMessageService service = (IMessageService) Router2.getInstance().buildPostcard("/message/service").navigate();
        // Only one message is left after the tap, which shows the server recorded the first
        // message as read.
        AppHarness.await(() -> AppHarness.get(service.fetchMessages()).getItems().size() == 1);
        // The detail activity is started by the tap on the centre, not on the main screen, so its
        // intent is taken from the centre's shadow.
        Intent detail = shadowOf(centre).getNextStartedActivity();
        MessageDetailActivity details = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("Welcome", details.tvTitle.getText().toString());
        assertEquals("Your account is ready.", details.tvContent.getText().toString());
    }

    /** J1: "all read" marks every message read on the server, with the app's message. */
    @Test
    public void allReadMarksEveryMessage() throws Exception {
        AppHarness.logIn("j1all@example.com", "Login-pass1");
        // Built directly without the main screen, since this test does not need the bell.
        final MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        AppHarness.await(() -> centre.adapter.getData().size() == 2);
        // titleActionTV is the title bar's "all read" action.
        AppHarness.tap(centre.findViewById(R.id.titleActionTV));
        final IMessageService service = (IMessageService) Router2.getInstance().buildPostcard("/message/service").navigate();
        AppHarness.await(() -> AppHarness.get(service.fetchMessages()).getItems().isEmpty());
        // the server marks them read before the app takes its answer and shows the message
        AppHarness.await(() -> AppUtils.getString(R.string.all_read_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
