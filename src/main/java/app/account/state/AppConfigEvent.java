package app.account.state;

/**
 * Posted on the EventBus when a domain source has loaded the app config.
 */
public class AppConfigEvent {
}
