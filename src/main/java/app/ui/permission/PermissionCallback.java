/*
 * Empty interface; PermissionHelper only stores an instance of it in its callback field.
 */
package app.ui.permission;

public interface PermissionCallback {
}
