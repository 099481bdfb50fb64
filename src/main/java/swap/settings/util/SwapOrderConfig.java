/*
 * Holds order-entry preferences read from the default store. In limit-only mode the stored values
 * are skipped: the mode is fixed at 0 and the price type at limit.
 */
package swap.settings.util;

import app.util2.KeyValueStore;

/**
 * Configuration for swap order placement preferences.
 */
public class SwapOrderConfig {

    public boolean limitOnly;

    public int openPositionMode;
    public String priceType;

    public SwapOrderConfig(boolean limitOnly) {
        this.limitOnly = limitOnly;
        openPositionMode = !limitOnly ? KeyValueStore.createDefault().getInt("swap_open_position_mode", 0) : 0;
        priceType = !limitOnly ? KeyValueStore.createDefault().getStringWithDefault("swap_price_type", "limit") : "limit";
    }
}
