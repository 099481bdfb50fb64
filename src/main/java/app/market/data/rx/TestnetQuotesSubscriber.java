/*
 * Implements the quote-subscription hooks of AbstractCoinDataCache over the socket from
 * OptionSocketFactory instead of IMManager. Symbols are sent as "sub" or "unsub" requests of type
 * "quote", tagged with this cache's key as request id, and the send goes through coinDataListener.
 * MarketManager picks this subscriber when its flag is true.
 */
package app.market.data.rx;

import app.common.util.AppUtils;
import app.util.StringHelper;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;

import com.zentatix.android.account.api.export.UserService;

import java.util.List;

public class TestnetQuotesSubscriber extends AbstractCoinDataCache {

    @Override
    public void refreshSubscriptions() {
        boolean enabled = UserService.getInstance().isLogin();
        if (enabled) {
            // The factory's subscriber may be null. In that case authentication is skipped for
            // this refresh.
            if (OptionSocketFactory.getInstance().subscriber != null) {
                OptionSocketFactory.getInstance().subscriber.sendAuth();
            }
        }
    }

    @Override
    public void subscribeSymbols(List<String> symbols) {
        // A null or empty list sends nothing.
        if (symbols != null && !symbols.isEmpty()) {
            AppUtils.logErrorVerbose("TestnetQOManager", StringHelper.newBuilder("订阅>>>>>>")
                    .append(symbols.toString())
                    .toString());
            WsRequest wsRequest = OptionSocketFactory.getInstance().newRequest();
            wsRequest.data.setAction("sub");
            wsRequest.data.setType("quote");
            wsRequest.requestId = TestnetQuotesSubscriber.this.getCacheKey();
            wsRequest.data.setSymbol(symbols);
            // Only subscribe requests register this object as listener; unsubscribe requests set
            // useSymbols instead.
            wsRequest.listener = this;
            wsRequest.send(coinDataListener);
        }
    }

    @Override
    public void unsubscribeSymbols(List<String> symbols) {
        if (symbols != null && !symbols.isEmpty()) {
            AppUtils.logErrorVerbose("TestnetQOManager", StringHelper.newBuilder("取消订阅<<<<<<<<")
                    .append(symbols.toString())
                    .toString());
            WsRequest wsRequest = OptionSocketFactory.getInstance().newRequest();
            wsRequest.data.setAction("unsub");
            wsRequest.data.setType("quote");
            wsRequest.requestId = TestnetQuotesSubscriber.this.getCacheKey();
            wsRequest.data.setSymbol(symbols);
            wsRequest.useSymbols = true;
            wsRequest.send(coinDataListener);
        }
    }
}
