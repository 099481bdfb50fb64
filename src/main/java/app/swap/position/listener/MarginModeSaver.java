/*
 * Stores the boolean it receives under "margin_mode_cross_dialog" in the default key-value store,
 * skipping the write when the store is not available.
 */
package app.swap.position.listener;

import app.util2.KeyValueStore;

import java.util.function.Consumer;

public final class MarginModeSaver implements Consumer {
    public static final MarginModeSaver INSTANCE = new MarginModeSaver();

    @Override
    public final void accept(Object value) {
        // A null or non-Boolean value fails here, before the store is touched.
        boolean checked = (Boolean) value;
        KeyValueStore store = KeyValueStore.createDefault();
        if (store.isAvailable()) {
            store.storage.putBoolean("margin_mode_cross_dialog", checked);
        }
    }
}
