/*
 * Drives four account dialogs end to end against the test server: a second login step that asks
 * for a mailed code, a password check before the gesture lock, a country picker that feeds the
 * phone form, and a slider check. Each test seeds a user in AppHarness.server.state and reaches
 * its screen through LoginFragmentTest's helpers. It finds the dialog with AppHarness.dialog, then
 * tries a wrong input before the right one, so the refusal and the success are both checked on the
 * same dialog instance.
 */
package com.zentatix.android.account.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.account.ac.AccountScreenJobsTest;
import com.zentatix.android.account.R;
import com.zentatix.android.account.ac.GesturesPasswordSettingActivity;
import com.zentatix.android.account.ac.PhoneVerificationActivity;
import com.zentatix.android.account.ac.SafetyManagementActivity;

import com.zentatix.android.account.fragment.LoginFragment;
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

/** The account dialogs' jobs: the login's second step, codes, captcha, password checks, country. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AccountDialogJobsTest {

    /**
     * Runs once for the class, before any test, and every test here talks to the server it starts.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** A2: a user with the mail check on gets the security check after the password; a wrong code is refused. */
    @Test
    public void loginAsksForTheMailedCode() throws Exception {
        final String email = "a2@example.com";
        ExchangeState.User user = AppHarness.server.state.addUser(email, "Login-pass2");
        // This entry in verifyStyles is the only setup that differs from a plain login, and the
        // security check dialog looked up below depends on it.
        user.verifyStyles.add("email");
        LoginFragmentTest.startLoggedOut();
        LoginFragment login = LoginFragmentTest.openLogin();
        LoginFragmentTest.logIn(login, email, "Login-pass2");
        // The dialog is looked up on the login's activity after the password step. Idling
        // afterwards lets it lay out before emailLayout's visibility is read.
        LoginSecurityCheckDialog check = AppHarness.dialog(login.getActivity(), LoginSecurityCheckDialog.class);
        AppHarness.idle();
        assertTrue(check.emailLayout.isShown());

        // Clicking the email item is what makes a code get issued. codeSentTo reads that code for
        // the address, so the click must come first.
        check.onItemClick(check.emailLayout, 1);
        String code = AccountScreenJobsTest.codeSentTo(email);
        // The wrong code is typed first, so the refusal toast and the logged-out state are checked
        // before the right code goes into the same field.
        check.emailLayout.getCodeET().setText(AccountScreenJobsTest.wrong(code));
        check.clickCommit();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.getInstance().isLogin());

        check.emailLayout.getCodeET().setText(code);
        check.clickCommit();
        // isFinishing shows that the login activity closes itself once the right code completes
        // the login.
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
        assertTrue(login.getActivity().isFinishing());
    }

    /** A11: the security centre asks for the login password before the gesture lock is set; a wrong one is refused. */
    @Test
    public void gestureLockAsksForTheLoginPassword() throws Exception {
        AppHarness.server.state.addUser("a11@example.com", "Login-pass11");
        LoginFragmentTest.logInThroughTheScreen("a11@example.com", "Login-pass11");
        SafetyManagementActivity centre = Robolectric.buildActivity(SafetyManagementActivity.class).setup().get();
        AppHarness.idle();
        centre.gesturePasswordOptions.performClick();
        VerifyPasswordDialog verify = AppHarness.dialog(centre, VerifyPasswordDialog.class);
        AppHarness.idle();

        verify.passwordET.getCleanableEditText().setText("Not-mine11");
        verify.commitTV.performClick();
        AppHarness.await(() -> verify.errorHint.getVisibility() == View.VISIBLE);
        assertEquals(centre.getString(R.string.login_password_error_hint), verify.errorHint.getText().toString());
        // A wrong password must start no activity, so getNextStartedActivity finds none here.
        assertEquals(null, shadowOf(centre).getNextStartedActivity());

        verify.passwordET.getCleanableEditText().setText("Login-pass11");
        verify.commitTV.performClick();
        // peekNextStartedActivity looks without consuming the intent, so the assertion below can
        // still take it with getNextStartedActivity.
        AppHarness.await(() -> shadowOf(centre).peekNextStartedActivity() != null);
        assertEquals(GesturesPasswordSettingActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        // isAdded being false shows the dialog dismissed itself once the password was accepted.
        assertFalse(verify.isAdded());
    }

    /** A19: the phone form's dial code comes from the country picked in the server's list, found by a search. */
    @Test
    public void choosesTheCountry() throws Exception {
        AppHarness.server.state.addUser("a19@example.com", "Login-pass19");
        LoginFragmentTest.logInThroughTheScreen("a19@example.com", "Login-pass19");
        PhoneVerificationActivity form = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        AppHarness.idle();
        form.areaCodeTV.performClick();
        SelectCountryDialog picker = AppHarness.dialog(form, SelectCountryDialog.class);
        // The picker fills from the server's list asynchronously. Four entries are expected before
        // filtering, and the search below must cut them to one.
        AppHarness.await(() -> picker.adapter.getItemCount() == 4);

        picker.searchCountryET.setText("Singa");
        AppHarness.idle();
        assertEquals(1, picker.adapter.getItemCount());
        // The search list is measured and laid out by hand so that
        // findViewHolderForAdapterPosition(0) returns a bound holder to click rather than null.
        picker.searchRecyclerView.measure(0, 0);
        picker.searchRecyclerView.layout(0, 0, 480, 800);
        picker.searchRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHarness.idle();
        assertEquals("+65", form.areaCodeTV.getText().toString());
        // Both the shown dial code and the presenter's regionCode come from the one entry picked,
        // so the test checks the text and the state behind it.
        assertEquals("SG", form.presenter.regionCode);
        assertFalse(picker.isAdded());
    }

    /** A6: in the config's region CN the login asks for the slider; the vendor page's pass hands its ticket on and the login goes through. */
    @Test
    public void loginGoesOnWhenTheSliderPasses() throws Exception {
        AppHarness.server.state.addUser("a6@example.com", "Login-pass6");
        LoginFragmentTest.startLoggedOut();
        LoginFragment login = LoginFragmentTest.openLogin();
        login.accountET.setText("a6@example.com");
        login.passwordET.getCleanableEditText().setText("Login-pass6");
        AppHarness.tap(login.loginCommit);
        SliderValidatorDialog slider = AppHarness.dialog(login.getActivity(), SliderValidatorDialog.class);
        AppHarness.idle();
        // The session is still empty while the slider is open: the login does not go through until
        // the slider reports a result.
        assertFalse(AccountManager.getInstance().isLogin());

        // slider.new JsBridge() builds the inner class bound to this dialog instance, so the
        // success JSON reaches the dialog that is on screen.
        slider.new JsBridge().validateSuccess("{\"randstr\":\"r6\",\"ticket\":\"t6\"}"); // as the vendor page calls svInterface
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
        assertFalse(slider.isAdded());
        assertTrue(login.getActivity().isFinishing());
    }
}
