package app.launch;

/**
 * The app's hook into the HTTP client (AppConfig.holder): while it is set, requests carry the
 * user id cookie and the user and language headers.
 */
public class DefaultWsHook {
}
