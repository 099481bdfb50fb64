/*
 * Maps one Permission result to Boolean.TRUE when granted; otherwise it shows the permission
 * dialog and yields Boolean.FALSE.
 */
package app.ui.permission;

import io.reactivex.functions.Function;

public class PermissionRequestMapper implements Function {

    public final PermissionHelper helper;

    public PermissionRequestMapper(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object apply(Object result) throws Exception {
        // Any input that is not a Permission throws ClassCastException here, failing the stream.
        Permission permission = (Permission) result;
        // FALSE stays the result on both denied branches; the dialog is only a side effect.
        Boolean isGranted = Boolean.FALSE;
        // Only a grant yields TRUE; otherwise the rationale flag decides the dialog argument.
        if (permission.granted) {
            isGranted = Boolean.TRUE;
        } else if (permission.shouldShowRequestPermissionRationale) {
            PermissionHelper.showPermissionDialog(this.helper, false);
        } else {
            PermissionHelper.showPermissionDialog(this.helper, true);
        }
        return isGranted;
    }
}
