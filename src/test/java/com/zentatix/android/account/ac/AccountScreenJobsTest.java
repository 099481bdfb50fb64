/*
 * Drives the account screens in Robolectric: changing and resetting the fund password, the voice
 * code, the gesture lock, binding a phone, a mailbox and an authenticator, the profile, ID
 * certification, keeping the session and contact details. Each test adds its user to
 * AppHarness.server.state and logs in through the login screen. It then opens a screen directly or
 * by tapping from a parent screen, taking the launched activity through AppHarness.started, and
 * fills in the fields. Codes come from the server's own record through codeSentTo, and wrong()
 * makes one the server refuses. Most jobs first submit a wrong value and assert the server's user
 * is unchanged, then submit the right one and wait for the server's record.
 */
package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.zentatix.android.account.R;
import com.zentatix.android.account.dialog.ForgetPatternPasswordDialog;
import com.zentatix.android.account.dialog.SelectCertificateDialog;
import com.zentatix.android.account.dialog.SelectCountryDialog;
import com.zentatix.android.account.dialog.SelectPhotoDialog;
import com.zentatix.android.account.dialog.VoiceVerificationDialog;
import com.zentatix.android.account.dialog.WeixinQRcodeDialog;
import com.zentatix.android.account.fragment.AuthenticationFragment;
import com.zentatix.android.account.fragment.IDPhotoUploadFragment;
import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep1Fragment;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep2Fragment;
import com.zentatix.android.account.fragment.SignUpFragmentTest;
import com.zentatix.android.base.component.gesture.PatternLockerView;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.view.MainDrawerContentLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.network.http.core.AppConfig;

import stub.exchange.ExchangeServer;
import stub.exchange.ExchangeState;

/** The account screens' jobs, each opened as the app opens it and run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AccountScreenJobsTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test adds its own user to its state.
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        // Closes the main activity after each test, so the next one opens it afresh.
        AppHarness.closeMain();
    }

    /** A user with the given login, logged in through the login screen. */
    static ExchangeState.User loggedIn(String email, String mobile, String fundPassword) throws Exception {
        // Every user gets the login password "Login-pass1"; a null mobile or fund password leaves
        // that binding for the test to make.
        ExchangeState.User user = AppHarness.server.state.addUser(email, "Login-pass1");
        user.mobile = mobile;
        user.tradePassword = fundPassword;
        // Logging in through the screen leaves the app holding the session as after a real login.
        LoginFragmentTest.logInThroughTheScreen(email, "Login-pass1");
        return user;
    }

    /** The code the server last mailed or texted TO, once sent. */
    public static String codeSentTo(String to) throws Exception {
        // The code is sent by a request that ends after the tap, so lastCode stays null for a
        // while; the second call returns the code once it is there.
        AppHarness.await(() -> AppHarness.server.state.lastCode(to) != null);
        return AppHarness.server.state.lastCode(to);
    }

    /** A code other than CODE, which the server refuses. */
    public static String wrong(String code) {
        // Always six digits and never equal to code: "000000" gives "111111", and any other code,
        // such as "482913", gives "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    /** A9: from the fund password centre, change it with the old one and the texted code; a wrong old one is refused. */
    @Test
    public void changesTheFundPassword() throws Exception {
        final ExchangeState.User user = loggedIn("a9@example.com", "13900000009", "Fund-pass9");
        // setup() runs the activity through create, start and resume; the idle lets its loading
        // finish before the item is tapped.
        SetMoneyPasswordActivity centre = Robolectric.buildActivity(SetMoneyPasswordActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(centre.findViewById(R.id.modifyItemLayout));
        MoneyPasswordModifyActivity modify = AppHarness.started(centre, MoneyPasswordModifyActivity.class);
        // This user has a phone bound, and the phone code field is the one shown.
        assertTrue(modify.phoneLayout.isShown());

        modify.phoneLayout.getObtainCodeTV().performClick();
        modify.phoneLayout.getCodeET().setText(codeSentTo(user.mobile));
        modify.newPasswordET.getCleanableEditText().setText("Fund-new99");
        modify.confirmNewPasswordET.getCleanableEditText().setText("Fund-new99");
        // Every field is filled, so commit is enabled, but the old password is wrong; the server
        // refuses and the stored fund password stays.
        modify.originalPasswordET.getCleanableEditText().setText("Not-mine9");
        assertTrue(modify.commitTV.isEnabled());
        modify.clickCommit(modify.commitTV);
        AppHarness.await(() -> "Wrong fund password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Fund-pass9", user.tradePassword);

        // Only the old password changes; the texted code from the first attempt is sent again and
        // still accepted.
        modify.originalPasswordET.getCleanableEditText().setText("Fund-pass9");
        modify.clickCommit(modify.commitTV);
        AppHarness.await(() -> "Fund-new99".equals(user.tradePassword));
        // The screen finishes after a successful change.
        AppHarness.await(modify::isFinishing);
    }

    /** A10: from the fund password centre, reset a forgotten one with the mailed code; a wrong code is refused. */
    @Test
    public void resetsAForgottenFundPassword() throws Exception {
        // No phone is bound, so the code goes to the mailbox and the email field is the one shown.
        final ExchangeState.User user = loggedIn("a10@example.com", null, "Fund-pass10");
        SetMoneyPasswordActivity centre = Robolectric.buildActivity(SetMoneyPasswordActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(centre.findViewById(R.id.forgotItemLayout));
        MoneyPasswordForgetActivity forget = AppHarness.started(centre, MoneyPasswordForgetActivity.class);
        assertTrue(forget.emailLayout.isShown());

        forget.emailLayout.obtainCodeTV.performClick();
        String code = codeSentTo(user.email);
        forget.setPasswordET.getCleanableEditText().setText("Fund-new10");
        forget.confirmNewPasswordET.getCleanableEditText().setText("Fund-new10");
        // The right new passwords with a wrong code; the refusal must leave the stored password
        // unchanged.
        forget.emailLayout.getCodeET().setText(wrong(code));
        assertTrue(forget.commitTV.isEnabled());
        forget.clickCommit(forget.commitTV);
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Fund-pass10", user.tradePassword);

        // The real code still works after the refused attempt.
        forget.emailLayout.getCodeET().setText(code);
        forget.clickCommit(forget.commitTV);
        AppHarness.await(() -> "Fund-new10".equals(user.tradePassword));
        AppHarness.await(forget::isFinishing);
    }

    /** A5: the voice code: the dialog asks, the server calls the bound phone, the screen's countdowns start. */
    @Test
    public void sendsTheCodeByVoiceCall() throws Exception {
        final ExchangeState.User user = loggedIn("a5@example.com", "13900000005", "Fund-pass5");
        MoneyPasswordForgetActivity forget = Robolectric.buildActivity(MoneyPasswordForgetActivity.class).setup().get();
        AppHarness.idle();
        assertEquals(View.VISIBLE, forget.voiceVerificationTV.getVisibility());
        forget.voiceVerificationTV.performClick();
        VoiceVerificationDialog voice = AppHarness.dialog(forget, VoiceVerificationDialog.class);
        AppHarness.idle();
        // Confirming the dialog makes the server send a code to the bound phone.
        voice.confirmButton.performClick();
        AppHarness.await(() -> AppHarness.server.state.lastCode(user.mobile) != null);
        // The voice link stays disabled while its countdown runs, and the tip toast is shown.
        AppHarness.await(() -> !forget.voiceVerificationTV.isEnabled()
                && AppUtils.getString(R.string.voice_verification_tip1).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Draws a pattern over the lock's cells (numbered 1 to 9) as a finger would. */
    static void draw(PatternLockerView lock, int... cells) {
        // All events share one timestamp. The pattern is DOWN on the first cell's centre, MOVE on
        // each next cell and UP on the last. Cells count from 1, so draw(lock, 1, 2, 3, 6, 9)
        // touches children 0, 1, 2, 5 and 8.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            View cell = lock.getChildAt(cells[i] - 1);
            float x = (cell.getLeft() + cell.getRight()) / 2f;
            float y = (cell.getTop() + cell.getBottom()) / 2f;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** A user with a gesture lock set by drawing it twice, at the lock that the next start shows. */
    static GesturesPasswordActivity lockedStart(String email) throws Exception {
        loggedIn(email, null, null);
        GesturesPasswordSettingActivity setting = Robolectric.buildActivity(GesturesPasswordSettingActivity.class).setup().get();
        AppHarness.idle();
        // The setting screen needs the same pattern twice; the second, matching draw saves it and
        // finishes the screen.
        draw(setting.patternLockerView, 1, 2, 3, 6, 9);
        draw(setting.patternLockerView, 1, 2, 3, 6, 9);
        assertTrue(setting.isFinishing());
        // Opening the main screen afterwards starts the lock screen, which is returned for the
        // test to draw on.
        return AppHarness.started(AppHarness.openMain().get(), GesturesPasswordActivity.class);
    }

    /** A16: a gesture lock set by drawing it twice locks the next start until it is drawn again. */
    @Test
    public void gestureLockGuardsTheNextStart() throws Exception {
        GesturesPasswordActivity lock = lockedStart("a16@example.com");
        assertTrue(lock.patternLockerView.isShown());
        // A wrong pattern shows the error hint and leaves the lock screen open.
        draw(lock.patternLockerView, 1, 4, 7, 8);
        assertEquals(View.VISIBLE, lock.gesturesPasswordErrorHint.getVisibility());
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the error shows for a second
        draw(lock.patternLockerView, 1, 2, 3, 6, 9);
        // The right pattern closes the lock and keeps the session.
        assertTrue(lock.isFinishing());
        assertTrue(AccountManager.getInstance().isLogin());
    }

    /** A13: from the security centre, bind a phone with its texted code and the mailed one; a wrong code is refused. */
    @Test
    public void bindsAPhone() throws Exception {
        final ExchangeState.User user = loggedIn("a13@example.com", null, null);
        SafetyManagementActivity centre = Robolectric.buildActivity(SafetyManagementActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(centre.findViewById(R.id.phoneVerifyItemLayout));
        PhoneVerificationActivity bind = AppHarness.started(centre, PhoneVerificationActivity.class);
        assertTrue(bind.emailLayout.isShown());

        // A new number is entered. Its texted code and the mailed code are both requested, with an
        // idle between the two taps.
        bind.phoneNumberET.setText("13900000013");
        bind.phoneLayout.getObtainCodeTV().performClick();
        AppHarness.idle();
        bind.emailLayout.getObtainCodeTV().performClick();
        String texted = codeSentTo("13900000013");
        // A wrong texted code with the right mailed code is refused, and the server still has no
        // phone for the user.
        bind.phoneLayout.getCodeET().setText(wrong(texted));
        bind.emailLayout.getCodeET().setText(codeSentTo(user.email));
        assertTrue(bind.commitTV.isEnabled());
        bind.clickCommit(bind.commitTV);
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, user.mobile);

        bind.phoneLayout.getCodeET().setText(texted);
        bind.clickCommit(bind.commitTV);
        AppHarness.await(() -> "13900000013".equals(user.mobile));
        AppHarness.await(bind::isFinishing);
        // After binding, the app's account also reports the phone as bound.
        assertTrue(AccountManager.getInstance().isMobileBound());
    }

    /** A14: a user who signed up by phone binds a mailbox with the code sent to it and the texted one. */
    @Test
    public void bindsAnEmail() throws Exception {
        // The login given is a phone number; the test later reads the user's mobile and expects no
        // email on the server.
        final ExchangeState.User user = AppHarness.server.state.addUser("13900000014", "Login-pass14");
        LoginFragmentTest.logInThroughTheScreen("13900000014", "Login-pass14");
        SafetyManagementActivity centre = Robolectric.buildActivity(SafetyManagementActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(centre.findViewById(R.id.emailVerifyItemLayout));
        EmailVerificationActivity bind = AppHarness.started(centre, EmailVerificationActivity.class);
        assertTrue(bind.phoneLayout.isShown());

        bind.emailAddressET.setText("a14@example.com");
        bind.emailLayout.getObtainCodeTV().performClick();
        AppHarness.idle();
        bind.phoneLayout.getObtainCodeTV().performClick();
        String mailed = codeSentTo("a14@example.com");
        bind.emailLayout.getCodeET().setText(wrong(mailed));
        bind.phoneLayout.getCodeET().setText(codeSentTo(user.mobile));
        assertTrue(bind.commitTV.isEnabled());
        // This screen is committed through a click on commitTV instead of clickCommit.
        bind.commitTV.performClick();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, user.email);

        bind.emailLayout.getCodeET().setText(mailed);
        // Idles so that the changed code field has been handled before the second commit.
        AppHarness.idle();
        bind.commitTV.performClick();
        AppHarness.await(() -> "a14@example.com".equals(user.email));
        AppHarness.await(bind::isFinishing);
    }

    /** A15: bind the authenticator to the secret the server hands out, confirmed with its code and the mailed one. */
    @Test
    public void bindsGoogleAuthenticator() throws Exception {
        final ExchangeState.User user = loggedIn("a15@example.com", null, null);
        SafetyManagementActivity centre = Robolectric.buildActivity(SafetyManagementActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(centre.findViewById(R.id.googleVerifyItemLayout));
        final GoogleVerificationActivity bind = AppHarness.started(centre, GoogleVerificationActivity.class);
        final SetGoogleVerificationStep1Fragment step1 = AppHarness.find(bind.getSupportFragmentManager(), SetGoogleVerificationStep1Fragment.class);
        // Waits until the server has issued a secret and step 1 shows exactly that secret; it is
        // kept to look up the authenticator code.
        AppHarness.await(() -> user.googleSecret != null && user.googleSecret.contentEquals(step1.qrCodeTextTV.getText()));
        final String secret = user.googleSecret;
        AppHarness.idle();
        // Step 2 is added after the click, so the test waits for the fragment and its view before
        // using its fields.
        step1.getView().findViewById(R.id.nextStepTV).performClick();
        AppHarness.await(() -> AppHarness.find(bind.getSupportFragmentManager(), SetGoogleVerificationStep2Fragment.class) != null
                && AppHarness.find(bind.getSupportFragmentManager(), SetGoogleVerificationStep2Fragment.class).getView() != null);
        SetGoogleVerificationStep2Fragment step2 = AppHarness.find(bind.getSupportFragmentManager(), SetGoogleVerificationStep2Fragment.class);
        AppHarness.idle();

        step2.emailLayout.getObtainCodeTV().performClick();
        step2.emailLayout.getCodeET().setText(codeSentTo(user.email));
        String shown = AppHarness.server.state.lastCode("google:" + secret); // what the authenticator app shows
        // The authenticator code is made wrong while the mailed code stays right, so only that
        // field causes the refusal.
        step2.googleLayout.getCodeET().setText(wrong(shown));
        assertTrue(step2.commitTV.isEnabled());
        step2.clickCommit();
        AppHarness.await(() -> "Wrong Google verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave the server with no authenticator code for the user.
        assertEquals(null, user.googleCode);

        step2.googleLayout.getCodeET().setText(shown);
        step2.clickCommit();
        AppHarness.await(() -> shown.equals(user.googleCode));
        // After success, the app's account also reports the authenticator as bound.
        AppHarness.await(() -> AccountManager.getInstance().isGoogleAuthBound());
    }

    /** Picks the first country the open country dialog of OWNER finds for NAME. */
    static void pickCountry(FragmentActivity owner, String name) throws Exception {
        final SelectCountryDialog country = AppHarness.dialog(owner, SelectCountryDialog.class);
        // Waits for the full list of four countries before searching. The search results are
        // measured and laid out so that row 0 has a view holder to click.
        AppHarness.await(() -> country.adapter.getItemCount() == 4);
        country.searchCountryET.setText(name);
        AppHarness.idle();
        country.searchRecyclerView.measure(0, 0);
        country.searchRecyclerView.layout(0, 0, 480, 800);
        country.searchRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHarness.idle();
    }

    /** A18: the profile shows the account as the server has it now: mailbox, masked phone, the sign-up country (not the bound phone's), certification state. */
    @Test
    public void showsThePersonalProfile() throws Exception {
        final ExchangeState.User user = AppHarness.server.state.addUser("a18@example.com", "Login-pass1");
        user.regionCode = user.regCountry = "US"; // signed up in the United States
        LoginFragmentTest.logInThroughTheScreen("a18@example.com", "Login-pass1");
        // then binds a phone of China
        PhoneVerificationActivity bind = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        AppHarness.idle();
        AppHarness.tap(bind.areaCodeTV);
        pickCountry(bind, "China");
        assertEquals("+86", bind.areaCodeTV.getText().toString());
        bind.phoneNumberET.setText("13912345618");
        bind.phoneLayout.getObtainCodeTV().performClick();
        AppHarness.idle();
        bind.emailLayout.getObtainCodeTV().performClick();
        bind.phoneLayout.getCodeET().setText(codeSentTo("13912345618"));
        bind.emailLayout.getCodeET().setText(codeSentTo(user.email));
        bind.clickCommit(bind.commitTV);
        AppHarness.await(() -> "13912345618".equals(user.mobile));
        // Binding a Chinese phone moves the region code to CN, while regCountry stays US; the
        // profile must still show US.
        assertEquals("CN", user.regionCode);
        // and is certified since
        user.profile.put("realname", "Ann Lee");
        user.profile.put("idcard", "A18-0001");
        // With verifyFlag "0" the profile shows the state in_review.
        user.verifyFlag = "0";
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The masked phone keeps the first three and last two digits: 13912345618 shows as
        // 139******18.
        AppHarness.await(() -> "139******18".contentEquals(profile.phoneTextTV.getText()));
        assertEquals("a18@example.com", profile.emailTextTV.getText().toString());
        assertEquals("US", profile.countryTextTV.getText().toString());
        assertEquals(AppUtils.getString(R.string.in_review), profile.authStateTextTV.getText().toString());
        assertEquals("Ann Lee", profile.authNameTextTV.getText().toString());
        assertEquals("A18-0001", profile.authIDNumberTextTV.getText().toString());
    }

    /** Picks a photo for one slot of the upload screen: the slot's source dialog, then the picker's answer. */
    static void pickPhoto(IDPhotoUploadFragment upload, View slot) throws Exception {
        // Clicking a slot opens its source dialog; choosing the album then waits for the picker's
        // answer.
        slot.performClick();
        SelectPhotoDialog source = AppHarness.dialog(upload.getActivity(), SelectPhotoDialog.class);
        AppHarness.idle();
        source.photoAlbumTV.performClick();
        AppHarness.idle();
        File photo = File.createTempFile("idphoto", ".jpg");
        // A four-byte file named .jpg is enough for the upload to take it as a photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the file to the upload screen's listener, as the picker would deliver it.
        upload.resultListener.onResult(Collections.singletonList(media)); // as the gallery answers
    }

    /** A17: from the profile, certify with an ID card: type, country, name, number, three photos uploaded, then in review. */
    @Test
    public void certifiesWithIdPhotos() throws Exception {
        final ExchangeState.User user = loggedIn("a17@example.com", null, null);
        final PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // A new user's profile shows unauthentication, and tapping that state opens certification.
        AppHarness.await(() -> AppUtils.getString(R.string.unauthentication).contentEquals(profile.authStateTextTV.getText()));
        AppHarness.tap(profile.authStateTextTV);
        final CertificationActivity kyc = AppHarness.started(profile, CertificationActivity.class);
        AppHarness.await(() -> AppHarness.find(kyc.getSupportFragmentManager(), AuthenticationFragment.class) != null
                && AppHarness.find(kyc.getSupportFragmentManager(), AuthenticationFragment.class).getView() != null);
        final AuthenticationFragment form = AppHarness.find(kyc.getSupportFragmentManager(), AuthenticationFragment.class);
        AppHarness.idle();

        form.getView().findViewById(R.id.certificateItemLayout).performClick();
        SelectCertificateDialog type = AppHarness.dialog(kyc, SelectCertificateDialog.class);
        AppHarness.idle();
        // Choosing the ID card is what the server later stores as idcard_type "1".
        type.idCardTV.performClick();
        AppHarness.idle();
        form.getView().findViewById(R.id.nationalityItemLayout).performClick();
        // The search for "Hong" picks the first match, which the server stores as region code HK.
        pickCountry(kyc, "Hong");
        form.realNameOptions.setText("Bo Chan");
        form.numberOptions.setText("HK-17017");
        form.stepCommit.performClick();
        AppHarness.await(() -> AppHarness.find(kyc.getSupportFragmentManager(), IDPhotoUploadFragment.class) != null
                && AppHarness.find(kyc.getSupportFragmentManager(), IDPhotoUploadFragment.class).getView() != null);
        final IDPhotoUploadFragment upload = AppHarness.find(kyc.getSupportFragmentManager(), IDPhotoUploadFragment.class);
        AppHarness.idle();

        pickPhoto(upload, upload.uploadPhotoSurfaceLayout);
        AppHarness.await(() -> upload.presenter.certificationParams.getPic1() != null);
        pickPhoto(upload, upload.uploadNESurfaceLayout);
        AppHarness.await(() -> upload.presenter.certificationParams.getPic2() != null);
        // Two photos are not enough; commit is enabled only once the third slot is filled.
        assertFalse(upload.commit.isEnabled());
        pickPhoto(upload, upload.uploadHandheldImgIV);
        AppHarness.await(upload.commit::isEnabled);
        assertEquals(View.GONE, upload.submitSuccessHintLayout.getVisibility());
        upload.commit.performClick();
        // A successful submit shows the hint; the server then holds the form's values and the user
        // is in review.
        AppHarness.await(() -> upload.submitSuccessHintLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", user.verifyFlag);
        assertEquals("HK", user.profile.get("region_code"));
        assertEquals("1", user.profile.get("idcard_type"));
        assertEquals("Bo Chan", user.profile.get("realname"));
        // The third photo's value kept by the presenter is what the server stored.
        assertEquals(upload.presenter.certificationParams.getPic3(), user.profile.get("pic3"));
    }

    /** A20: the session outlives the process: the next start restores the account, whose token the server still takes. */
    @Test
    public void theNextStartKeepsTheSession() throws Exception {
        final ExchangeState.User user = loggedIn("a20@example.com", null, null);
        String token = AccountManager.getInstance().getAccessToken();
        user.mobile = "13900000020"; // bound on another device meanwhile
        // a new process: nothing in memory, only what the app stored
        AccountManager.instance = null;
        // With the account and the in-memory token cleared, only what the app stored can restore
        // the session.
        AppConfig.accessToken = "";

        ActivityController<MainActivity> started = AppHarness.openMain();
        assertTrue(AccountManager.getInstance().isLogin());
        // The start restored the same token the login gave.
        assertEquals(token, AppConfig.accessToken);
        // The refresh succeeds only if the server still takes the restored token; it then brings
        // the phone bound on the server.
        AccountManager.getInstance().refreshAccount(false);
        AppHarness.await(() -> AccountManager.getInstance().isMobileBound());
        assertEquals("13900000020", AccountManager.getInstance().getMobile());
    }

    /** A22: contact us from the side drawer: the service's addresses from the server, the WeChat account's QR dialog. */
    @Test
    public void showsHowToContactUs() throws Exception {
        ActivityController<MainActivity> started = AppHarness.openMain();
        MainActivity main = started.get();
        MainDrawerContentLayout drawer = new MainDrawerContentLayout(main, null);
        main.addContentView(drawer, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the drawer binds its views after half a second
        drawer.findViewById(R.id.mainAboutUsCollapseLL).performClick();
        final ContactUsActivity contact = AppHarness.started(main, ContactUsActivity.class);
        // The contact details come from the server, so the test waits until the mailbox text
        // arrives.
        AppHarness.await(() -> "support@exchange.example".contentEquals(contact.emailText.getText()));
        assertEquals("https://t.me/exchange_en", contact.enTitle);

        contact.weixinLayout.performClick();
        // The service account's dialog shows the account name the server gave.
        WeixinQRcodeDialog weixin = AppHarness.dialog(contact, WeixinQRcodeDialog.class);
        AppHarness.idle();
        assertEquals("exchange_service", weixin.weixinNameTV.getText().toString());
    }

    // ---- rules the jobs rest on

    /** A16 rule: "forgot the pattern" ends the session on the server too, and login opens. */
    @Test
    public void forgettingTheGestureLogsOut() throws Exception {
        GesturesPasswordActivity lock = lockedStart("a16b@example.com");
        String token = AccountManager.getInstance().getAccessToken();
        AppHarness.tap(lock.forgetPatternPwdTV);
        ForgetPatternPasswordDialog forget = AppHarness.dialog(lock, ForgetPatternPasswordDialog.class);
        AppHarness.idle();
        // Confirming "forgot" must end the session in the app and on the server, finish the lock
        // and open LoginActivity.
        forget.confirmButton.performClick();
        AppHarness.await(() -> !AccountManager.getInstance().isLogin());
        // The server no longer knows the old token.
        assertNull(AppHarness.server.state.session(token));
        assertTrue(lock.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** A16 rule: the fifth wrong pattern logs out as "forgot" does. */
    @Test
    public void theFifthWrongPatternLogsOut() throws Exception {
        GesturesPasswordActivity lock = lockedStart("a16c@example.com");
        String token = AccountManager.getInstance().getAccessToken();
        // Draws the wrong pattern MAX_ATTEMPTS times, idling a second after each so the error hint
        // has cleared before the next draw.
        for (int i = 0; i < GesturesPasswordActivity.MAX_ATTEMPTS; i++) {
            draw(lock.patternLockerView, 1, 4, 7, 8);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the error shows for a second
        }
        AppHarness.await(() -> !AccountManager.getInstance().isLogin());
        assertNull(AppHarness.server.state.session(token));
        assertTrue(lock.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** A16 rule: the fifth wrong pattern logs out in the app also when the server's logout fails (the pattern is gone). */
    @Test
    public void theFifthWrongPatternLogsOutWhenTheServerFails() throws Exception {
        GesturesPasswordActivity lock = lockedStart("a16d@example.com");
        // The real logout route is kept so the finally block can restore it for later tests;
        // meanwhile every logout call throws.
        ExchangeServer.Route logout = AppHarness.server.routes.get("/api/v1/user/logout");
        AppHarness.server.route("/api/v1/user/logout", call -> {
            throw new IllegalStateException("out of order");
        });
        try {
            for (int i = 0; i < GesturesPasswordActivity.MAX_ATTEMPTS; i++) {
                draw(lock.patternLockerView, 1, 4, 7, 8);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the error shows for a second
            }
            // Even with the server's logout failing, the app must end its own session.
            AppHarness.await(() -> !AccountManager.getInstance().isLogin());
        } finally {
            AppHarness.server.route("/api/v1/user/logout", logout);
        }
        // Without a working server logout, only the app side is checked: the lock finishes and
        // LoginActivity opens.
        assertTrue(lock.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
