package f.d.a.p.api;

import app.net.ServiceFactory;

/**
 * Each instance creates its own MessageApi service.
 */
public class MessageApiHolder {
    public MessageApi api = ServiceFactory.create(MessageApi.class);
}
