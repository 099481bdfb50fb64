/*
 * Maps one Permission result to a Boolean, but for a denied result it rechecks the three required
 * permissions at system level. They are checked in the order phone state, write storage, read
 * storage. The first one still missing shows the permission dialog and yields FALSE; if none is
 * missing the result is TRUE despite the denial. The do-while body runs once, and each break
 * leaves it for the return.
 */
package app.ui.permission;

import io.reactivex.functions.Function;

public class PermissionResultMapper implements Function {

    public final PermissionHelper helper;

    public PermissionResultMapper(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object apply(Object result) throws Exception {
        Permission permission = (Permission) result;
        Boolean isGranted = Boolean.FALSE;
        do {
            if (!permission.granted) {
                // The rationale branch passes false to the dialog, the other branch true; the permission
                // checks are the same.
                if (permission.shouldShowRequestPermissionRationale) {
                    if (!PermissionHelper.isGranted("android.permission.READ_PHONE_STATE")) {
                        PermissionHelper.showPermissionDialog(this.helper, false);
                        break;
                    } else if (!PermissionHelper.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PermissionHelper.showPermissionDialog(this.helper, false);
                        break;
                    } else if (!PermissionHelper.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                        PermissionHelper.showPermissionDialog(this.helper, false);
                        break;
                    }
                    isGranted = Boolean.TRUE;
                    break;
                } else if (!PermissionHelper.isGranted("android.permission.READ_PHONE_STATE")) {
                    PermissionHelper.showPermissionDialog(this.helper, true);
                    break;
                } else if (!PermissionHelper.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.showPermissionDialog(this.helper, true);
                    break;
                } else if (!PermissionHelper.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionHelper.showPermissionDialog(this.helper, true);
                    break;
                }
                isGranted = Boolean.TRUE;
                break;
            }
            // Reached only when the result itself was granted.
            isGranted = Boolean.TRUE;
        } while (0 != 0);
        return isGranted;
    }
}
