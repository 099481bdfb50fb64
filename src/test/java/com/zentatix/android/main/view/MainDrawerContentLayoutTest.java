package com.zentatix.android.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;

/** A21: log out from the side drawer ends the session on the server and in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MainDrawerContentLayoutTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        AppHarness.server.state.addUser("a21@example.com", "Login-pass21");
        LoginFragmentTest.logInThroughTheScreen("a21@example.com", "Login-pass21");
        final String token = AccountManager.getInstance().getAccessToken();
        assertNotNull(AppHarness.server.state.session(token));

        org.robolectric.android.controller.ActivityController<MainActivity> controller = AppHarness.openMain();
        MainActivity main = controller.get();
        MainDrawerContentLayout drawer = new MainDrawerContentLayout(main, null);
        main.addContentView(drawer, new android.view.ViewGroup.LayoutParams(-1, -1));
        // the drawer binds its views half a second after it is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        drawer.accountLogout.performClick();
        AppHarness.await(() -> !AccountManager.getInstance().isLogin());
        assertNull(AppHarness.server.state.session(token));
        assertEquals(AppUtils.getString(com.zentatix.android.main.R.string.logout_success), ShadowToast.getTextOfLatestToast());
    }
}
