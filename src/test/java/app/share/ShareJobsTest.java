/*
 * Runs the share sheet under Robolectric against the server that AppHarness starts: a plain link
 * share, the drawer's share-app card, a position card captured into an image, and saving that
 * image. Every test opens MainActivity logged out, with storage permissions granted and external
 * storage mounted. It builds the sheet through ShareHelper.ShareDialogBuilder, finds it by its
 * fragment tag after idling, and taps a target by its adapter position once the list has been laid
 * out. Image tests first wait for shareData.imageUri, because the capture finishes later than
 * show(). They then compare the stored bytes or uri with what the system share or the gallery
 * receives.
 */
package app.share;

import static com.zentatix.android.launch.AppHarness.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.view.MainDrawerContentLayout;
import com.zentatix.android.main.view.ShareAppLayout;
import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.share2.dialog.CommonShareDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.rebate.api.RebateInviteCodeRepository;

/**
 * The share sheet, sharing the app with an invite code, sharing a position card, saving the image.
 * The sheet's preview can't be decoded from its content uri here (the native decoder takes no file
 * descriptor), so the sheet is laid out before the capture arrives and its preview is not read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class ShareJobsTest {

    /**
     * The activity opened before each test; sheet() looks the dialog up in its fragment manager,
     * and closeMain ends it after the test.
     */
    MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any test opens the activity or logs in.
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    @Before
    public void openMain() {
        // the screenshot is kept only with the storage permission the user granted
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permissions above, a mounted external storage keeps the save path of
        // imageIsSavedToTheGallery open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = openMainLoggedOut();
    }

    /** The main screen without a session, with nothing started yet (the web tests' start too). */
    public static MainActivity openMainLoggedOut() {
        // The logged-out start has to come before the activity opens, so that MainActivity starts
        // without a session.
        LoginFragmentTest.startLoggedOut();
        MainActivity main = AppHarness.openMain().get();
        // Drops what the launch itself started, so getNextStartedActivity in a test returns the
        // chooser that a tap starts and not an earlier screen.
        shadowOf(app()).clearNextStartedActivities();
        return main;
    }

    CommonShareDialog sheet() {
        // Idling lets the show() transaction commit before the lookup; once the sheet has
        // dismissed itself the lookup returns null, which linkGoesToTheSystemShare asserts.
        AppHarness.idle();
        return (CommonShareDialog) main.getSupportFragmentManager().findFragmentByTag("CommonShareDialog");
    }

    /** Taps a target of the sheet, as the user does. */
    static void tap(CommonShareDialog sheet, int position) {
        ViewGroup list = sheet.recyclerView;
        // The RecyclerView binds no view holders until it is measured and laid out. Without this
        // pass, findViewHolderForAdapterPosition returns null and the click throws; the large
        // exact size makes room for the asked position.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 800);
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted (starting the chooser, dismissing the sheet) before the
        // caller asserts.
        AppHarness.idle();
    }

    /**
     * The sheet for a position card of a logged-in user, as the position, order and income lists
     * open it; the card is captured once it has its invite QR.
     */
    CommonShareDialog sharePosition(String account) throws Exception {
        AppHarness.logIn(account, "Share-pass3");
        // These fields only give the card content to capture; no test reads them back.
        SwapOPTData position = new SwapOPTData();
        position.setId("7");
        position.setName("BTCUSDT");
        position.setTrade("65000");
        position.setUser_avg_open_price("60000");
        position.setLeverage2("10");
        position.setProfit_rate("0.5");
        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
        // With screenshotMode and the card view wrapped in ScreenshotOptions, the sheet captures
        // that view into an image instead of sharing a link.
        builder.screenshotMode = true;
        builder.screenshotOptions = new ScreenshotOptions(new SwapPositionShareLayout(main, position));
        builder.build(main).show();
        CommonShareDialog sheet = sheet();
        // The capture ends asynchronously; returning before imageUri is set would leave the
        // callers reading a null uri.
        AppHarness.await(() -> sheet.shareData.imageUri != null);
        return sheet;
    }

    static byte[] read(Uri uri) throws Exception {
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time; read returns -1 at the end of the stream, which stops the
            // loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** O1: the sheet for a link offers the targets and hands the link to the system's share. */
    @Test
    public void linkGoesToTheSystemShare() {
        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
        builder.link = "https://example.com/activity/1";
        builder.build(main).show();
        CommonShareDialog sheet = sheet();
        // A link gets five targets, while the share-app sheet of appIsSharedWithTheInviteCode gets
        // six; position 4 is the system share here and in positionCardIsSharedAsAnImage.
        assertEquals(5, sheet.shareAdapter.getItemCount());

        tap(sheet, 4);
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, so the link is read
        // from that inner intent.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/activity/1", send.getStringExtra(Intent.EXTRA_TEXT));
        // After handing the link off, the sheet has dismissed itself.
        assertNull(sheet());
    }

    /** O2: the drawer's share-app card carries the user's invite code and its QR, captured for the sheet. */
    @Test
    public void appIsSharedWithTheInviteCode() throws Exception {
        AppHarness.logIn("o2@example.com", "Share-pass2").tradePassword = "Fund-pass2";
        // Refreshes the account from the server and waits for the session to be up before the
        // drawer is built, so the card can fetch the user's invite code.
        AccountManager.getInstance().refreshAccount(false);
        AppHarness.await(() -> com.zentatix.android.account.api.export.UserService.getInstance().isLoggedIn());
        MainDrawerContentLayout drawer = new MainDrawerContentLayout(main, null);
        main.addContentView(drawer, new ViewGroup.LayoutParams(-1, -1));
        // Advances the main looper 600 ms so that the drawer's delayed view binding has run before
        // its share-app item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        drawer.findViewById(R.id.mainShareAppLL).performClick();
        CommonShareDialog sheet = sheet();
        AppHarness.await(() -> sheet.shareData.imageUri != null);
        ShareAppLayout card = (ShareAppLayout) sheet.shareData.screenshotOptions.contentView;
        // Asks the server for the invite codes itself; the first entry's code, formatted into
        // main_invite_self, must be the card's title.
        String code = AppHarness.get(new RebateInviteCodeRepository().fetchInviteCodes()).getItem().get(0).getInvitation_code();
        assertEquals(AppUtils.getStringWithArgs(R.string.main_invite_self, code), card.titleText.getText().toString());
        // The card's QR image must have been drawn before the capture.
        assertNotNull(card.iconImage.getDrawable());
        // Only the preview area's visibility is checked; its image is not decoded.
        assertEquals(View.VISIBLE, sheet.previewLayout.getVisibility());
        assertEquals(6, sheet.shareAdapter.getItemCount());
    }

    /** O3: a position card is captured into an image, which the sheet shows in its preview area and shares. */
    @Test
    public void positionCardIsSharedAsAnImage() throws Exception {
        CommonShareDialog sheet = sharePosition("o3@example.com");
        assertEquals(View.VISIBLE, sheet.previewLayout.getVisibility());
        tap(sheet, 4);
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // EXTRA_STREAM must be the very uri the sheet captured; the uri is compared as a string
        // because imageUri is one.
        assertEquals(sheet.shareData.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /** O4: "save" copies the shared image into the gallery. */
    @Test
    public void imageIsSavedToTheGallery() throws Exception {
        CommonShareDialog sheet = sharePosition("o4@example.com");
        // The captured bytes, read before the save, are what the gallery must receive unchanged.
        byte[] image = read(Uri.parse(sheet.shareData.imageUri));
        // the gallery (MediaStore) of this device: its first row, and the file behind it
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Bytes written to gallery row 1 are collected in gallery, and a query on that row is
        // answered by DataCursor with a file path.
        shadowOf(main.getContentResolver()).registerOutputStream(row, gallery);
        shadowOf(main.getContentResolver()).setCursor(row, new DataCursor("/storage/emulated/0/DCIM/Camera/IMG_1.jpg"));

        // Position 5 is the save target of the image sheet.
        tap(sheet, 5);
        // The save runs asynchronously, so the test waits for its success toast before comparing
        // the bytes.
        AppHarness.await(() -> AppUtils.getString(R.string.save_photo_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(image, gallery.toByteArray());
    }

    /** The gallery's answer to the file path of a row. */
    static class DataCursor extends BaseCursor {
        final String path;
        boolean read;

        DataCursor(String path) {
            this.path = path;
        }

        /**
         * moveToFirst always reports a row, and every column name maps to index 0. As a result,
         * whatever column the caller reads by name, getString returns path.
         */
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            return 0;
        }

        @Override
        public int getColumnIndex(String column) {
            return 0;
        }

        @Override
        public String getString(int index) {
            return path;
        }

        /**
         * Closing does nothing, so the same cursor can answer repeated queries on the row.
         */
        @Override
        public void close() {
        }
    }
}
