/*
 * Receives trade conditions and stores them as the spot trading presenter's current condition. The
 * view is told to show them, and non-null ones are cached under the presenter's current symbol.
 */
package spot.callback;

import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * 交易条件消费者
 */
public final class TradeConditionConsumer implements Consumer<TradeConditionData> {
    public final SpotTradingPresenter presenter;

    public TradeConditionConsumer(SpotTradingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(TradeConditionData data) {
        SpotTradingPresenter presenter = this.presenter;
        // A null condition is still stored and shown; only the cache step skips it.
        presenter.condition = data;
        presenter.view.showCondition(data);
        TradeConditionCache cache = presenter.conditionCache;
        String symbol = presenter.getSymbol();
        // A missing cache throws here, after the condition was already stored and shown.
        Objects.requireNonNull(cache);
        // 按交易对缓存交易条件
        if (data != null) {
            // Keyed by the symbol read at accept time, so a later result for the same symbol
            // overwrites the entry.
            cache.tradeConditions.put(symbol, data);
        }
    }
}
