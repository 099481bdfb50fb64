/*
 * Process-wide mutable session string, held in one static field.
 */
package app.core.network.api;

/**
 * The session that MainActivity restores from the stored account at start.
 */
public class RequestConfig {

    public static String session;
}
