/*
 * Bundles the per-client values an instance carries, alongside the process-wide static
 * accessToken, which belongs to no instance.
 */
package app.network.http.core;

/**
 * What the HTTP client sends about the app with every request (see RetryInterceptor). The token
 * is process-wide: AccountManager sets it on login and logout.
 */
public class AppConfig {

    /** Access token of the logged-in account, "" when logged out. */
    public static String accessToken = "";

    /** The app's hook into the client; the user and language headers are sent only once it is set. */
    public Object holder;

    public String clientType = "android";

    public String versionCode;

    public String userAgent;

    public String deviceId;

    /**
     * clientType is not a parameter, so every instance starts with "android" unless a caller
     * overwrites the public field.
     */
    public AppConfig(Object holder, String versionCode, String userAgent, String deviceId) {
        this.holder = holder;
        this.versionCode = versionCode;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }
}
