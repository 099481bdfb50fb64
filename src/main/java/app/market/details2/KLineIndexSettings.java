/*
 * Keeps the kline chart's selected time type and its main, sub and volume indicator choices,
 * seeded from the shared MarketManager cache store. Each update method changes the local copy,
 * tells the optional listener, and writes the choice back to the cache store and to a default
 * KeyValueStore. The constructor also builds a table of period labels keyed by time-type id, each
 * with a label key, an interval length and a date format.
 */
package app.market.details2;

import android.util.SparseArray;

import com.zentatix.android.market.data.KLineIndexData;
import com.zentatix.android.market.data.kLineIndexGroup;

import f.d.a.l.datetime.DateFormats;
import app.market.data.rx.MarketManager;
import app.market.kline.index.IndexHolder;
import app.market.kline.index.KlineConstants;
import app.market.kline.index.TimeLabel;
import app.util2.KeyValueStore;

import java.util.Objects;

public class KLineIndexSettings {

    public String name;
    /**
     * Keyed by time-type id; both 3 and -1 map to the one-minute label.
     */
    public SparseArray<TimeLabel> periods;
    public int timeType;
    public kLineIndexGroup indexGroup;
    public KLineIndexListener listener;

    /**
     * The time type and index group are read from the shared store before the fields are set, so a
     * new instance starts from the last stored choice.
     */
    public KLineIndexSettings(String name, KLineIndexListener listener) {
        int timeType = MarketManager.instance.cache.store.getTimeType();
        kLineIndexGroup indexGroup = MarketManager.instance.cache.store.getIndex();
        this.name = name;
        this.timeType = timeType;
        this.indexGroup = indexGroup;
        this.listener = listener;
        periods = new SparseArray<>();
        int defaultTime = KlineConstants.DEFAULT_INTERVAL;
        periods.put(3, new TimeLabel(3, "kline-1min", 60000L, DateFormats.MONTH_DAY_TIME));
        periods.put(-1, new TimeLabel(-1, "kline-1min", 60000L, DateFormats.MONTH_DAY_TIME));
        periods.put(4, new TimeLabel(4, "kline-5min", KlineConstants.FIVE_MINUTE, DateFormats.MONTH_DAY_TIME));
        periods.put(5, new TimeLabel(5, "kline-15min", KlineConstants.FIFTEEN_MINUTE, DateFormats.MONTH_DAY_TIME));
        periods.put(6, new TimeLabel(6, "kline-30min", KlineConstants.THIRTY_MINUTE, DateFormats.MONTH_DAY_TIME));
        periods.put(2, new TimeLabel(2, "kline-60min", KlineConstants.SIXTY_MINUTE, DateFormats.MONTH_DAY_TIME));
        periods.put(7, new TimeLabel(7, "kline-4h", KlineConstants.FOUR_HOUR, DateFormats.MONTH_DAY_TIME));
        periods.put(8, new TimeLabel(8, "kline-8h", KlineConstants.EIGHT_HOUR, DateFormats.MONTH_DAY_TIME));
        // Day, week and month periods use a date-only format; shorter periods include month, day
        // and time.
        periods.put(1, new TimeLabel(1, "kline-1day", KlineConstants.ONE_DAY, DateFormats.DATE_ONLY));
        periods.put(9, new TimeLabel(9, "kline-1week", KlineConstants.ONE_WEEK, DateFormats.DATE_ONLY));
        periods.put(10, new TimeLabel(10, "kline-1month", KlineConstants.ONE_MONTH, DateFormats.DATE_ONLY));

    }

    /**
     * The order is local group, then listener, then shared store and persistence. A null index is
     * still set locally and sent to the listener, but nothing is stored. requireNonNull throws if
     * the cache holder is missing, and by then the listener has already run.
     */
    public void updateMainIndex(KLineIndexData mainIndex) {
        indexGroup.setMainIndex(mainIndex);
        KLineIndexListener listener = this.listener;
        if (listener != null) {
            listener.onMainIndexChanged(mainIndex);
        }
        IndexHolder indexHolder = MarketManager.instance.cache;
        Objects.requireNonNull(indexHolder);
        if (mainIndex != null) {
            indexHolder.store.getIndex().setMainIndex(mainIndex);
            KeyValueStore keyValueStore = KeyValueStore.createDefault();
            int index = mainIndex.getIndex();
            // The numeric index is written only when the store reports itself available.
            if (keyValueStore.isAvailable()) {
                keyValueStore.putInt("kline_main_index", index);
            }
            // The visibility flag is written under the holder's state key without the availability
            // check: 1 when visible, 2 when hidden.
            KeyValueStore.createDefault().putInt(indexHolder.stateKey("kline_main_index"), (mainIndex.isVisible() ? 1 : 2));
        }
    }

    /**
     * Follows the same steps as updateMainIndex, using the sub-index setters and the
     * kline_sub_index keys.
     */
    public void updateSubIndex(KLineIndexData subIndex) {
        indexGroup.setSubIndex(subIndex);
        KLineIndexListener listener = this.listener;
        if (listener != null) {
            listener.onSubIndexChanged(subIndex);
        }
        IndexHolder indexHolder = MarketManager.instance.cache;
        Objects.requireNonNull(indexHolder);
        if (subIndex != null) {
            indexHolder.store.getIndex().setSubIndex(subIndex);
            KeyValueStore keyValueStore = KeyValueStore.createDefault();
            int index = subIndex.getIndex();
            if (keyValueStore.isAvailable()) {
                keyValueStore.putInt("kline_sub_index", index);
            }
            KeyValueStore.createDefault().putInt(indexHolder.stateKey("kline_sub_index"), (subIndex.isVisible() ? 1 : 2));
        }
    }

    /**
     * Follows the same steps as updateMainIndex for the volume index, under the kline_vol_index
     * keys.
     */
    public void updateVolIndex(KLineIndexData volIndex) {
        indexGroup.setVolIndex(volIndex);
        KLineIndexListener listener = this.listener;
        if (listener != null) {
            listener.onVolIndexChanged(volIndex);
        }
        IndexHolder indexHolder = MarketManager.instance.cache;
        Objects.requireNonNull(indexHolder);
        if (volIndex != null) {
            indexHolder.store.getIndex().setVolIndex(volIndex);
            KeyValueStore keyValueStore = KeyValueStore.createDefault();
            int index = volIndex.getIndex();
            if (keyValueStore.isAvailable()) {
                keyValueStore.putInt("kline_vol_index", index);
            }
            KeyValueStore.createDefault().putInt(indexHolder.stateKey("kline_vol_index"), (volIndex.isVisible() ? 1 : 2));
        }
    }

    /**
     * Unlike the index updates, the time type is stored and persisted before the listener hears of
     * it, and there is no null case to skip.
     */
    public void updateTimeType(int timeType) {
        this.timeType = timeType;
        MarketManager.instance.cache.store.setTimeType(timeType);
        KeyValueStore keyValueStore = KeyValueStore.createDefault();
        if (keyValueStore.isAvailable()) {
            keyValueStore.putInt("kline_time_type", timeType);
        }
        KLineIndexListener listener = this.listener;
        if (listener != null) {
            listener.onTimeTypeChanged(timeType);
        }
    }


    /**
     * Callbacks for chart setting changes. This class fires only the four change callbacks, never
     * onIndexReset or onFullScreenClick.
     */
    public interface KLineIndexListener {

        void onMainIndexChanged(KLineIndexData indexData);

        void onSubIndexChanged(KLineIndexData indexData);

        void onVolIndexChanged(KLineIndexData indexData);

        void onTimeTypeChanged(int timeType);

        void onIndexReset();

        /**
         * The full-screen button: the chart turns to landscape.
         */
        void onFullScreenClick();
    }
}
