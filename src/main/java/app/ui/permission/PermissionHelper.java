/*
 * Checks the storage and phone-state runtime permissions and shows a PermissionDialog when they
 * are missing. The static checks read grant state through AppContext.application with the app's
 * own pid and uid, so they need no helper instance. The dialog does need a helper, for the
 * activity it is shown on. The RxJava mappers in this package call showPermissionDialog for denied
 * results.
 */
package app.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.AppContext;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.permissions.PermissionDialog;

import java.util.Objects;

public class PermissionHelper {

    public Activity activity;

    // The fragment that asks, when built from one; PermissionDialog sends the retry to it.
    public Fragment fragment;

    public PermissionCallback callback;
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * getActivity() is read here, so an unattached fragment leaves activity null when a dialog is
     * later shown.
     */
    public PermissionHelper(@NonNull Fragment fragment, PermissionCallback callback) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        this.callback = callback;

    }

    /**
     * On this path fragment stays null.
     */
    public PermissionHelper(@NonNull FragmentActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = null;
    }

    public static void showPermissionDialog(PermissionHelper helper, boolean showRationale) {
        Objects.requireNonNull(helper);
        BaseDialog baseDialog;
        // A failure in the dialog constructor is printed and swallowed, so no dialog appears and
        // the caller is not told.
        try {
            baseDialog = new PermissionDialog(new PermissionDialogCallback(helper, showRationale));
        } catch (Exception e) {
            e.printStackTrace();
            baseDialog = null;
        }
        if (baseDialog != null) {
            baseDialog.showDialog(helper.activity);
        }
    }

    public static boolean hasRequiredPermissions() {

        // Stops at the first permission not granted, checking phone state before the two storage
        // permissions.
        return (isGranted(Manifest.permission.READ_PHONE_STATE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    public static boolean isGranted(String permission) {
        // PermissionChecker can also return an app-op denial code, which this equality test treats
        // as not granted; AppContext.application must be set before any call.
        return PermissionChecker.checkPermission(AppContext.application,
                permission
                , Process.myPid(), Process.myUid()
                , AppContext.application.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
