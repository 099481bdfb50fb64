/*
 * Keeps a static guide flag and saves a coin search history string under home_search_coin_history.
 */
package app.home.util;

import app.util2.KeyValueStore;

public class CoinHistoryTracker {
    public static boolean guideShown = false;

    public static void recordCoinSearch(String history) {
        KeyValueStore defaultStore = KeyValueStore.createDefault();
        // The write is skipped when the default store is not available.
        if (defaultStore.isAvailable()) {
            defaultStore.putString("home_search_coin_history", history);
        }
    }
}
