package com.zentatix.android.base.component.permissions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.main.ac.SplashFragment;

import app.ui.permission.PermissionDialogCallback;
import app.util.StringHelper;
import app.util2.AppInfo;

/**
 * Confirmation dialog for permissions. Both buttons do nothing unless a listener was passed to the
 * constructor.
 */
public class PermissionDialog extends BaseDialog implements View.OnClickListener {

    public PermissionListener listener;

    public PermissionDialog() {
    }

    public PermissionDialog(PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {
    }

    @Override
    public int getLayoutId(boolean isResume) {
        return R.layout.dialog_permission_confirm_layout;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel) {
            if(listener != null) {
                AppInfo.onPermissionRejected();
            }
        } else if(v.getId() == R.id.confirm) {
            if(listener != null) {
                // The listener must be a PermissionDialogCallback; any other PermissionListener
                // implementation throws ClassCastException here.
                PermissionDialogCallback callback = (PermissionDialogCallback)listener;
                // Closed in both branches: a refusal's next dialog (of this class) is dropped while
                // this one is shown, and a grant leaves the splash with nothing over the main screen.
                dismissDialog();
                // The flag is true after a "don't ask again" refusal (see PermissionRequestMapper).
                if (callback.showRationale) {
                    // Open the system settings page of this app
                    Uri uri = Uri.parse(StringHelper.newBuilder("package:").append(callback.helper.activity.getPackageName()).toString());
                    // Request code 100 is how the owning activity recognises the return from the
                    // app details settings page in onActivityResult.
                    callback.helper.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri), 100);
                } else {
                    ((SplashFragment) callback.helper.fragment).requestPermissions();
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        animationStyle = R.style.BaseDialog_AlphaAnimation;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both ids must exist in dialog_permission_confirm_layout, otherwise findViewById returns
        // null and this line throws.
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
    }
}
