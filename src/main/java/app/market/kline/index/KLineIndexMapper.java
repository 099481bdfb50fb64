/*
 * Maps a KLineIndexRecord by reading saved preferences and writing them into it. The saved values
 * are the time type and the main, volume and sub index, each index with an on/off state read from
 * the key built by IndexHolder.stateKey. The same record object is returned, mutated in place.
 */
package app.market.kline.index;

import com.zentatix.android.market.data.KLineIndexData;
import com.zentatix.android.market.data.KLineIndexRecord;

import app.util2.KeyValueStore;

import io.reactivex.functions.Function;

public final class KLineIndexMapper implements Function {
    public final IndexHolder owner;

    public KLineIndexMapper(IndexHolder owner) {
        this.owner = owner;
    }

    /**
     * 从本地存储读取K线时间类型和指标设置，写入记录
     */
    @Override
    public final Object apply(Object indexRecord) {
        KLineIndexRecord record = (KLineIndexRecord) indexRecord;
        // The default of -10 marks a missing value. Only a stored value above -10 overrides the
        // record's time type.
        int timeType = KeyValueStore.createDefault().getInt("kline_time_type", -10);
        if (-10 < timeType) {
            record.setTimeType(timeType);
        }
        int mainIndex = KeyValueStore.createDefault().getInt("kline_main_index", -1);
        // Indexes default to -1, and only positive values are applied, so 0 and a missing key both
        // leave the record's index as it was.
        if (mainIndex > 0) {
            // A missing state reads as 2, so the flag is true only when 1 was stored.
            int mainIndexState = KeyValueStore.createDefault().getInt(owner.stateKey("kline_main_index"), 2);
            record.getIndex().setMainIndex(new KLineIndexData(mainIndex, (mainIndexState == 1)));
        }
        int volIndex = KeyValueStore.createDefault().getInt("kline_vol_index", -1);
        if (volIndex > 0) {
            int volIndexState = KeyValueStore.createDefault().getInt(owner.stateKey("kline_vol_index"), 2);
            record.getIndex().setVolIndex(new KLineIndexData(volIndex, (volIndexState == 1)));
        }
        int subIndex = KeyValueStore.createDefault().getInt("kline_sub_index", -1);
        if (subIndex > 0) {
            int subIndexState = KeyValueStore.createDefault().getInt(owner.stateKey("kline_sub_index"), 2);
            record.getIndex().setSubIndex(new KLineIndexData(subIndex, (1 == subIndexState)));
        }
        return record;
    }
}
