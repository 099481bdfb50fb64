/*
 * Creates an index record and fills it in the background from saved settings, keeping that same
 * record in store.
 */
package app.market.kline.index;

import com.zentatix.android.market.data.KLineIndexRecord;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexHolder {
    public KLineIndexRecord store;

    public final String stateKey(String key) {
        // For example, "kline_main_index" becomes "kline_main_index_state".
        return String.format("%1$s%2$s", key, "_state");
    }

    public IndexHolder() {
        // 在 IO 线程中把保存的指标设置填入 record
        Observable.just(store = new KLineIndexRecord()).map(new KLineIndexMapper(this)).onErrorReturnItem(new KLineIndexRecord()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
