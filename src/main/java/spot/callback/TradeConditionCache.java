/*
 * Holds a mutable map from string keys to trade condition data; it starts empty and is filled by
 * its users.
 */
package spot.callback;

import com.zentatix.android.spot.data.TradeConditionData;

import java.util.HashMap;
import java.util.Map;

public class TradeConditionCache {

  public Map<String, TradeConditionData> tradeConditions = new HashMap<>();

  public TradeConditionCache() {
  }
}
