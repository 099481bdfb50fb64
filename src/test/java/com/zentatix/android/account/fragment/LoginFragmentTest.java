/*
 * Holds the login helpers that the other account and asset tests reuse, plus one test of the login
 * itself. openLogin starts LoginActivity and finds its LoginFragment in the fragment manager.
 * logIn fills and submits that fragment's form, then supplies the captcha result through the
 * owner's SlideVerifyViewModel in place of the captcha dialog. logInThroughTheScreen chains a
 * session reset, the form and a wait until AccountManager reports a login.
 */
package com.zentatix.android.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.vm.SlideVerifyViewModel;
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
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/** A1: the login screen refuses a wrong password and logs in with the right one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class LoginFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    public static LoginFragment openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets the activity commit its fragment transactions, so the loop below can find
        // the LoginFragment.
        AppHarness.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                return (LoginFragment) f;
            }
        }
        // Fails the calling test at once when no LoginFragment is present, rather than returning
        // null.
        throw new AssertionError("no login fragment");
    }

    /** Types the credentials, taps log in and answers the captcha as its dialog does. */
    public static void logIn(LoginFragment login, String account, String password) {
        login.accountET.setText(account);
        login.passwordET.getCleanableEditText().setText(password);
        // The commit button is checked only after both fields are filled, so a form that keeps the
        // button disabled fails here instead of doing nothing.
        assertTrue(login.loginCommit.isEnabled());
        login.clickLoginCommit();
        // The captcha answer is posted after the click, so the step the click set waiting on the
        // slide params receives it.
        passCaptcha(login);
    }

    /** Answers the captcha of the screen OWNER as its dialog does. */
    public static void passCaptcha(LifecycleContext owner) {
        SlideParams captcha = new SlideParams();
        captcha.setReCaptcha("passed");
        // The SlideParams reaches the screen because the provider is asked for the view model of
        // that same owner. A different owner would get a different SlideVerifyViewModel, and the
        // answer would be lost.
        AppBootstrap.viewModelProviderForOwner(owner).get(SlideVerifyViewModel.class).getSlideParams().setValue(captcha);
    }

    /** The account manager outlives a test in this JVM: each test starts without a session. */
    public static void startLoggedOut() {
        // Saving a null account clears the session, so isLogin reads false before the next login.
        AccountManager.getInstance().saveAccount(null);
    }

    /** Logs in through the login screen, for the jobs that need a session. */
    public static void logInThroughTheScreen(String account, String password) throws Exception {
        startLoggedOut();
        logIn(openLogin(), account, password);
        // Returns only once AccountManager reports a session, so callers can open screens that
        // need one straight afterwards.
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordIsRefusedAndRightOneLogsIn() throws Exception {
        AppHarness.server.state.addUser("a1@example.com", "Right-pass1");
        startLoggedOut();
        final LoginFragment login = openLogin();

        // The same fragment handles the wrong and the right password, which shows the form still
        // works after a refusal.
        logIn(login, "a1@example.com", "wrong-pass");
        AppHarness.await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.getInstance().isLogin());

        logIn(login, "a1@example.com", "Right-pass1");
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
        assertEquals("a1@example.com", AccountManager.getInstance().getLoginName());
        assertTrue(login.getActivity().isFinishing());
    }
}
