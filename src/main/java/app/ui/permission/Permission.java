/*
 * An immutable record of one permission's name, whether it was granted and whether a rationale may
 * be shown.
 */
package app.ui.permission;

/**
 * The outcome of one runtime-permission request, as the request mappers read it.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    // False after a refusal with "don't ask again": only the settings page can grant it then.
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
