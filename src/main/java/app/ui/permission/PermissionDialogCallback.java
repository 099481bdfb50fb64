/*
 * PermissionDialog listener that showPermissionDialog creates for each dialog, holding the helper
 * and the showRationale flag passed to it.
 */
package app.ui.permission;

import com.zentatix.android.base.component.permissions.PermissionDialog;

public class PermissionDialogCallback implements PermissionDialog.PermissionListener {
    public final boolean showRationale;
    public final PermissionHelper helper;

    public PermissionDialogCallback(PermissionHelper helper, boolean showRationale) {
        this.helper = helper;
        this.showRationale = showRationale;
    }

}
