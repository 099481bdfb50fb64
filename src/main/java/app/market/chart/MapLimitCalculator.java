/*
 * Picks a limit, stores it in value and returns itself for chaining. When enabled, an entry stored
 * under key wins; otherwise the default is capped by the numeric maximum, or the default is used
 * alone.
 */
package app.market.chart;

import android.text.TextUtils;

import app.util2.KeyValueStore;
import app.util2.NumberUtil;

public class MapLimitCalculator {

    public int value;
    public int defaultValue;

    public boolean enabled = true;
    public String key;

    public MapLimitCalculator() {
    }

    public MapLimitCalculator(boolean enabled) {
        this.enabled = enabled;
    }

    public MapLimitCalculator computeLimit(String maximum) {
        int res;
        if (enabled) {
            int keyValue = KeyValueStore.createDefault().getInt(key, -100);
            // -100 is the absence marker, so a stored -100 counts as missing; for example, a
            // default of 50 with a maximum of 30 yields 30.
            if (keyValue != -100) {
                res = keyValue;
            } else if (!TextUtils.isEmpty(maximum)) {
                int m = NumberUtil.toCeilInt(maximum);
                res = defaultValue <= m ? defaultValue : m;
            } else {
                res = defaultValue;
            }
        } else {
            res = defaultValue;
        }
        value = res;
        return this;
    }
}
