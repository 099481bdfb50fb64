/*
 * Shows the splash screen and keeps it until the required permissions are granted, then removes
 * itself from its parent's fragment manager. When the view is created with the permissions already
 * held, it hands TRUE straight to SplashResultConsumer; otherwise onResume starts a request. The
 * system's answer is folded into one Permission result, mapped by PermissionResultMapper with this
 * fragment's PermissionHelper and sent to the same consumer. The leaving flag makes sure the
 * removal is committed only once.
 */
package com.zentatix.android.main.ac;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.permissions.PermissionDialog;
import com.zentatix.android.main.R;

import app.ui.permission.Permission;
import app.ui.permission.PermissionHelper;
import app.ui.permission.PermissionResultMapper;
import f.d.a.n.mainfragment.SplashResultConsumer;

import io.reactivex.Observable;

/**
 * The cold-start splash over the main screen. It asks for the permissions the app needs
 * (PermissionHelper.REQUIRED_PERMISSIONS) and goes away once they are granted; a refusal shows
 * PermissionDialog, whose confirm button asks again (or opens the app's settings page after a
 * "don't ask again").
 */
public class SplashFragment extends MultipleFragment {

    /**
     * Request code for the permission request; results with any other code are passed to super and
     * ignored.
     */
    public static final int REQUEST_PERMISSIONS = 0x5A;

    public PermissionHelper permissionHelper;
    /**
     * Set when the removal has been committed; onSplashReady does nothing while it is set.
     */
    public boolean leaving;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.main_fragment_splash, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any request so the result mapper in onRequestPermissionsResult has it.
        permissionHelper = new PermissionHelper(this, null);
        if (PermissionHelper.hasRequiredPermissions()) {
            // Already granted: the consumer gets TRUE at once, without any request to the system.
            Observable.just((Object) Boolean.TRUE).subscribe(new SplashResultConsumer(this));
        }
    }

    /**
     * Asks the system for the required permissions; the answer comes to onRequestPermissionsResult.
     */
    public void requestPermissions() {
        requestPermissions(PermissionHelper.REQUIRED_PERMISSIONS, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // One combined result, as the mapper reads it: granted only when all are, and the
        // rationale flag set when any refused permission may still be asked for again.
        boolean granted = permissions.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            // A grantResults array shorter than permissions counts the missing entries as refused
            // instead of reading past its end.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        // The permission names are joined with commas into one Permission, so the mapper sees the
        // whole request as a single result.
        Observable.just((Object) new Permission(TextUtils.join(",", permissions), granted, rationale))
                .map(new PermissionResultMapper(permissionHelper))
                .subscribe(new SplashResultConsumer(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the app's settings page (the dialog's way after a "don't ask again"), granted there
        if (PermissionHelper.hasRequiredPermissions()) {
            // onSplashReady ignores a second call, so resuming while the removal is still pending
            // is harmless.
            onSplashReady();
        } else if (getActivity().getSupportFragmentManager().findFragmentByTag(PermissionDialog.class.getSimpleName()) == null) {
            // the first start, or back from there without the grant (no dialog up): ask, so a refusal shows the dialog again
            requestPermissions();
        }
    }

    /**
     * The permissions are settled: the splash leaves and the main screen below it shows.
     */
    public void onSplashReady() {
        // once: a resume right after the grant finds the removal still pending
        if (isAdded() && !leaving) {
            leaving = true;
            // commitAllowingStateLoss lets the removal go through even when state was already
            // saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
