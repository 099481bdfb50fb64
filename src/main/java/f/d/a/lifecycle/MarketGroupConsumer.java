/*
 * Shared singleton RxJava consumer that ignores the market group maps it receives and only clears
 * the account manager's cache each time a value arrives.
 */
package f.d.a.lifecycle;

import app.account.manager.AccountManager;
import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.functions.Consumer;

/**
 * 产品群组信息更新回调.<br>
 * 收到群组数据后清除账户缓存
 * @see MarketGroupMaps
 */
public final class MarketGroupConsumer implements Consumer<MarketGroupMaps> {
    public static final MarketGroupConsumer INSTANCE = new MarketGroupConsumer();

    /**
     * 群组信息更新
     * @param maps 群组信息集合
     */
    @Override
    public void accept(MarketGroupMaps maps) {
        AccountManager.getInstance().clearCache();
    }
}
