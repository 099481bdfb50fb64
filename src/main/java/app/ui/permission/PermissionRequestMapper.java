package app.ui.permission;

import f.n.a.e_2;

import io.reactivex.functions.Function;

/**
 * Maps one permission result to Boolean, showing a dialog when it is refused.
 */
public class PermissionRequestMapper implements Function {

    public final PermissionHelper helper;

    public PermissionRequestMapper(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object apply(Object result) throws Exception {
        e_2 permission = (e_2) result;
        Boolean isGranted = Boolean.FALSE;
        // Only b yields TRUE; otherwise c decides the dialog argument.
        if (permission.b) {
            isGranted = Boolean.TRUE;
        } else if (permission.c) {
            PermissionHelper.showPermissionDialog(this.helper, false);
        } else {
            PermissionHelper.showPermissionDialog(this.helper, true);
        }
        return isGranted;
    }
}
