/*
 * One long scenario drives the splash's permission flow through Robolectric's shadows. Each
 * refusal is delivered the way the system returns permission results, after
 * shouldShowRequestPermissionRationale has been set for every required permission. That flag is
 * what separates the ask-again dialog from the dialog that leads to the settings page. refuse
 * always reads the last request made, so a new request must exist before each call. Pausing and
 * resuming the controller stands for leaving to the settings page and coming back. A final grant
 * on the application's shadow stands for the user's grant there.
 */
package com.zentatix.android.main.ac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.permissions.PermissionDialog;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.ui.permission.PermissionDialogCallback;
import app.ui.permission.PermissionHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * I5: the first start asks for the permissions the app needs. A refusal shows the dialog whose
 * confirm asks again; after a "don't ask again" it opens the app's settings page: back from there
 * without them, the splash asks again; once they are granted there it leaves with no dialog over
 * the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SplashFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** The user refuses the system's request; RATIONALE is whether the system may still ask again. */
    static void refuse(MainActivity main, boolean rationale) {
        // The last request the activity made; the assert shows it asks for exactly
        // REQUIRED_PERMISSIONS, in that order.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(PermissionHelper.REQUIRED_PERMISSIONS, request.requestedPermissions);
        for (String permission : PermissionHelper.REQUIRED_PERMISSIONS) {
            // The flag is set for every required permission, so the app sees the same answer
            // whichever one it checks.
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        int denied = PackageManager.PERMISSION_DENIED;
        // answered as the system answers, which also ends the request (a new one may follow)
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{denied, denied, denied});
        // The who-string is the prefix Activity uses for permission results, so the activity
        // routes this answer to its permission callback just as a real answer would be routed.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        AppHarness.idle();
    }

    @Test
    public void refusedTwiceTheDialogOpensTheSettingsWhereTheGrantLetsTheAppIn() throws Exception {
        // the launcher as a new install opens it: nothing granted yet
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.idle();
        MainActivity main = controller.get();
        // The splash is found now so that its removal can be checked at the very end.
        SplashFragment splash = AppHarness.find(main.getSupportFragmentManager(), SplashFragment.class);

        refuse(main, true);
        // A refusal the system may still ask about again brings up the dialog whose confirm asks
        // once more.
        PermissionDialog askAgain = AppHarness.dialog(main, PermissionDialog.class);
        AppHarness.idle();
        AppHarness.tap(askAgain.getView().findViewById(R.id.confirm));
        // Confirming removes the dialog while the new system request is made.
        assertFalse(askAgain.isAdded());

        refuse(main, false); // "don't ask again"
        PermissionDialog settings = AppHarness.dialog(main, PermissionDialog.class);
        // After a "don't ask again" refusal, the dialog's callback carries showRationale as true,
        // the flag of the variant that leads to the settings page.
        assertTrue(((PermissionDialogCallback) settings.listener).showRationale);
        AppHarness.idle();
        AppHarness.tap(settings.getView().findViewById(R.id.confirm));
        // Its confirm starts the app details settings page, shown by the action of the started
        // intent.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // back without the grant: asked again, and the refusal's dialog leads to the settings page again
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Pause then resume stands for going out to the settings page and coming back.
        controller.pause().resume();
        AppHarness.idle();
        // A request other than the one saved before shows that the return really asked again.
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        refuse(main, false);
        settings = AppHarness.dialog(main, PermissionDialog.class);
        AppHarness.idle();
        AppHarness.tap(settings.getView().findViewById(R.id.confirm));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // granted on the settings page, then back to the app
        shadowOf(AppHarness.app()).grantPermissions(PermissionHelper.REQUIRED_PERMISSIONS);
        controller.pause().resume();
        AppHarness.idle();
        // With all permissions granted, the splash has left and no PermissionDialog remains under
        // its simple-name tag.
        assertFalse(splash.isAdded());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PermissionDialog.class.getSimpleName()));
    }
}
