package com.zentatix.android.main.ac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.activity.fragmentation.SupportActivity;
import com.zentatix.android.base.component.permissions.PermissionDialog;
import com.zentatix.android.main.R;

import app.ui.permission.PermissionHelper;
import app.util2.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The splash's permission step: it asks for the permissions the app needs, stays (with the
 * explaining dialog) while they are refused, and leaves once they are granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashFragmentTest {

    public static class Host extends SupportActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void splashLeavesOnlyOnceThePermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // what BWApplication.attachBaseContext sets before anything runs
        AppContext.application = app;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SplashFragment splash = new SplashFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, splash).commitNow();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(PermissionHelper.REQUIRED_PERMISSIONS, request.requestedPermissions);

        int denied = PackageManager.PERMISSION_DENIED;
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
        idle();
        assertTrue(splash.isAdded());
        assertTrue(hasDialog(host));

        // the user grants them on the second ask (the dialog's confirm asks again)
        shadowOf(app).grantPermissions(PermissionHelper.REQUIRED_PERMISSIONS);
        splash.requestPermissions();
        idle();
        request = shadowOf(host).getLastRequestedPermission();
        int granted = PackageManager.PERMISSION_GRANTED;
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted, granted, granted});
        idle();
        assertFalse(splash.isAdded());
    }

    static boolean hasDialog(Host host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialog) {
                return true;
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
