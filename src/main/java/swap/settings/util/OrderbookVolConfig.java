/*
 * Reads the stored order book volume calculation settings for the main and test networks, each
 * defaulting to 0.
 */
package swap.settings.util;

import app.util2.KeyValueStore;

public class OrderbookVolConfig {

    public int orderbookVolCal;
    public int orderbookVolCalTestnet;


    public OrderbookVolConfig() {
        orderbookVolCal = KeyValueStore.createDefault().getInt("swap_orderbook_vol_cal", 0);
        orderbookVolCalTestnet = KeyValueStore.createDefault().getInt("swap_orderbook_vol_cal_testnet", 0);
    }
}
