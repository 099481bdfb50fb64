package app.push;

/**
 * Mutable holder for a uri string, which PushPopupClickListener overwrites each time a
 * notification is opened.
 */
public class PushPayload {

    public String uri;
}
