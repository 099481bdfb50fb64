/*
 * Answers the Consumer it receives by passing it the integer 200.
 */
package app.swap.position.listener;

import java.util.function.Consumer;

public final class OneClickNoticeAccepter implements Consumer {
    public static final OneClickNoticeAccepter INSTANCE = new OneClickNoticeAccepter();

    @Override
    public final void accept(Object value) {
        Consumer consumer = (Consumer) value;
        consumer.accept(200);
    }
}
