/*
 * Creates a MessageApi implementation through ServiceFactory whenever a holder is constructed.
 */
package f.d.a.p.api;

import app.network.ServiceFactory;

public class MessageApiHolder {
    public MessageApi api = ServiceFactory.create(MessageApi.class);
}
