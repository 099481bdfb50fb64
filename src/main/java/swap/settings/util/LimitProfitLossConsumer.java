/*
 * Saves a Boolean under the key limit_profit_loss_dialog in the default key-value store. A null
 * value counts as false, and nothing is written while the store is not ready.
 */
package swap.settings.util;

import app.util2.KeyValueStore;

import java.util.function.Consumer;

public final class LimitProfitLossConsumer implements Consumer
{
    public static final LimitProfitLossConsumer INSTANCE = new LimitProfitLossConsumer();

    @Override
    public final void accept(Object value)
    {
        // A value that is not a Boolean throws ClassCastException here.
        Boolean bool = (Boolean) value;
        boolean enabled = bool != null ? bool.booleanValue() : false;
        KeyValueStore store = KeyValueStore.createDefault();
        if (store.isReady()) {
            store.storage.putBoolean("limit_profit_loss_dialog", enabled);
        }
    }
}
