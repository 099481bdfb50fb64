/*
 * RxJava mapping function that returns Boolean.TRUE for any input; the helper argument is not
 * kept.
 */
package app.ui.permission;

import io.reactivex.functions.Function;

public class AlwaysGrantedMapper implements Function {

    public AlwaysGrantedMapper(PermissionHelper helper) {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return Boolean.TRUE;
    }
}
