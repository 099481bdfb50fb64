/*
 * Drives the update check against the harness's local server: a release is set on
 * AppHarness.server.app and the main screen is opened. The test then follows the prompt, the
 * download and the installer intent. Both tests share the release object, so each sets its version
 * itself.
 */
package app.core.base.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.util2.AppInfo;
import com.zentatix.android.main.R;
import stub.exchange.AppRoutes;

/** V1: a newer release on the server is offered at launch, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class VersionCheckerTest {

    @BeforeClass
    public static void startServer() {
        // One server for the whole class, started before any test.
        AppHarness.startServer();
    }

    @Test
    public void newerReleaseIsOfferedAndDownloaded() throws Exception {
        AppRoutes release = AppHarness.server.app;
        // A version meant to be newer than the installed one; the apk URL points back to the same
        // server, so the download stays local.
        release.version = "99.1";
        release.apk = AppHarness.server.baseUrl() + AppRoutes.APK_PATH;
        release.description = "Faster charts";
        release.dialog = true;

        ActivityController<MainActivity> controller = AppHarness.openMain();
        AppHarness.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(VersionChecker.hasUpdate);
        assertEquals("99.1", VersionChecker.instance.latestEvent.version.getVersion());

        // Activities started during launch are cleared, so the next one started is the installer.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand the found intent out, since captured locals
        // must be effectively final.
        final Intent[] install = new Intent[1];
        AppHarness.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The apk is passed through a content URI of the app's provider, not a file path.
        assertEquals("com.zentatix.android.luckProvider", install[0].getData().getAuthority());
        // The server's apk body is the text naming the version, so reading the saved file back
        // shows the download landed at update/zentatix.apk.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update/zentatix.apk");
        assertEquals("zentatix-android-99.1.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** Rule: with no newer release, the drawer's check (not the quiet launch check) says the app is up to date. */
    @Test
    public void sameReleaseIsTheLatest() throws Exception {
        // Equal to the app's own version name, the server's release is not newer.
        AppHarness.server.app.version = AppInfo.getVersionName();
        ActivityController<MainActivity> controller = AppHarness.openMain();
        VersionChecker.instance.check(controller.get(), false);
        AppHarness.await(() -> controller.get().getString(R.string.version_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(VersionChecker.hasUpdate);
    }
}
