/*
 * Completes the Consumer it receives by calling it with the integer 200.
 */
package app.swap.position.listener;

import java.util.function.Consumer;

public final class UndoAllAccepter implements Consumer {
    public static final UndoAllAccepter INSTANCE = new UndoAllAccepter();

    @Override
    public final void accept(Object value) {
        Consumer consumer = (Consumer) value;
        consumer.accept(200);
    }
}
