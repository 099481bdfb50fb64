package com.zentatix.android.account.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.account.fragment.LoginFragment;
import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;

/** The account dialogs' jobs: the login's second step, codes, captcha, password checks, country. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AccountDialogJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static <T> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        AppHarness.await(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** A2: a user with the mail check on gets the security check after the password; a wrong code is refused. */
    @Test
    public void loginAsksForTheMailedCode() throws Exception {
        final String email = "a2@example.com";
        ExchangeState.User user = AppHarness.server.state.addUser(email, "Login-pass2");
        user.verifyStyles.add("email");
        LoginFragmentTest.startLoggedOut();
        LoginFragment login = LoginFragmentTest.openLogin();
        LoginFragmentTest.logIn(login, email, "Login-pass2");
        LoginSecurityCheckDialog check = shown(login.getActivity(), LoginSecurityCheckDialog.class);
        AppHarness.idle();
        assertTrue(check.emailLayout.isShown());

        check.onItemClick(check.emailLayout, 1);
        AppHarness.await(() -> AppHarness.server.state.lastCode(email) != null);
        String code = AppHarness.server.state.lastCode(email);
        check.emailLayout.getCodeET().setText(code.equals("000000") ? "111111" : "000000");
        check.clickCommit();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.getInstance().isLogin());

        check.emailLayout.getCodeET().setText(code);
        check.clickCommit();
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
        assertTrue(login.getActivity().isFinishing());
    }
}
