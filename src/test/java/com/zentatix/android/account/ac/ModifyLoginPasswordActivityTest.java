/*
 * Drives the login-password change screen end to end against the shared server. A user is added to
 * the server state and logged in through the login screen, and the screen asks for a mailed code,
 * which the test reads back from the server. The commit is tried first with a wrong current
 * password and then with the right one; only the second may change the stored password, end the
 * session and open the login screen.
 */
package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;

/** A7: change the login password with the mailed code; a wrong current password is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class ModifyLoginPasswordActivityTest {

    /**
     * Runs once for the class, because the login, code and commit requests all go to this server.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        final String email = "a7@example.com";
        ExchangeState.User user = AppHarness.server.state.addUser(email, "Login-pass7");
        LoginFragmentTest.logInThroughTheScreen(email, "Login-pass7");

        ModifyLoginPasswordActivity activity = Robolectric.buildActivity(ModifyLoginPasswordActivity.class).setup().get();
        AppHarness.idle();
        // Requesting the code must come before codeSentTo, which reads the code the server sent.
        activity.onCaptchaClick(activity.emailLayout, 1);
        activity.emailLayout.getCodeET().setText(AccountScreenJobsTest.codeSentTo(email));
        activity.newPasswordET.getCleanableEditText().setText("New-pass77");
        activity.confirmNewPasswordET.getCleanableEditText().setText("New-pass77");

        activity.originalPasswordET.getCleanableEditText().setText("Not-mine7");
        activity.clickCommit(activity.commitTV);
        AppHarness.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record is checked directly, so the refusal is proven on the server and not
        // only by the toast.
        assertEquals("Login-pass7", user.password);

        activity.originalPasswordET.getCleanableEditText().setText("Login-pass7");
        activity.clickCommit(activity.commitTV);
        // A successful change ends the session, so the wait is on logout rather than on a toast.
        AppHarness.await(() -> !AccountManager.getInstance().isLogin());
        assertEquals("New-pass77", user.password);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
