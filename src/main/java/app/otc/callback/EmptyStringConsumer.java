/*
 * A shared, stateless consumer that discards each emitted String; a non-String value would fail
 * the cast.
 */
package app.otc.callback;

import io.reactivex.functions.Consumer;

public final class EmptyStringConsumer implements Consumer {
	public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

	@Override
	public final void accept(Object value) {
		String ignored = (String) value;
	}
}
