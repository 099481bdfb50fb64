/*
 * Reads the order book volume calculation modes for the main and test networks from default
 * storage when each instance is built, with 0 as the default.
 */
package spot.orderbook.config;

import app.util2.KeyValueStore;

public class OrderBookVolumeConfig {
  public int volumeCal = KeyValueStore.createDefault().getInt("spot_orderbook_vol_cal", 0);
  public int volumeCalTestnet =
      KeyValueStore.createDefault().getInt("spot_orderbook_vol_cal_testnet", 0);
}
