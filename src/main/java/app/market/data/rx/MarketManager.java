/*
 * Holds one shared set of market data for the app. A single eagerly created instance builds a
 * repository client and passes it to the spot, options and swap group managers. It also creates
 * two quote subscribers and a map from market code to MarketData, which the group managers fill by
 * calling cacheMarketData. subscribeAll fetches the swap, spot and options categories together and
 * hands each result to its own consumer. The instance also listens on the default EventBus and
 * repeats that fetch after a network event if any category is still empty.
 */
package app.market.data.rx;

import android.annotation.SuppressLint;

import app.common.util.AppUtils;
import app.market.chart.MapEntryHandler;
import app.market.kline.index.IndexHolder;
import app.market.view.CoinListener;
import app.pair.IntPair;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import market.kline.api.MarketRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketManager {

    /**
     * Initialized at class load, so the constructor below runs then and registers this object on
     * the EventBus before any caller reaches getInstance.
     */
    public static MarketManager instance = new MarketManager();

    public static MarketManager getInstance() {
        return instance;
    }

    public MarketRepository client;

    public SpotGroupManager spotManager;
    public OptionsGroupManager optionsManager;
    public SwapGroupManager swapManager;

    public SwapGroupFallbackManager swapFallbackManager;
    public MarketGroupRouter router = new MarketGroupRouter();
    public QuotesSubscriber quotesSubscriber;
    public TestnetQuotesSubscriber testnetQuotesSubscriber;

    /**
     * Keyed by MarketData.getCode(). cacheMarketData overwrites an entry when the same code
     * arrives again, so the latest fetch wins.
     */
    public Map<String, MarketData> marketDataByCode;

    public MarketManager() {
        quotesSubscriber = new QuotesSubscriber();
        testnetQuotesSubscriber = new TestnetQuotesSubscriber();
        marketDataByCode = new HashMap<>();
        client = new MarketRepository(false);
        spotManager = new SpotGroupManager(client);
        optionsManager = new OptionsGroupManager(client);
        swapManager = new SwapGroupManager(client);
        swapFallbackManager = new SwapGroupFallbackManager(client);
        // cache is declared further down, but assigning it here holds. Its declaration has no
        // initializer, so nothing resets it after the constructor body runs.
        cache = new IndexHolder();

        // From here on onNetworkChangeEvent receives IntPair events on the main thread.
        EventBus.getDefault().register(this);
    }

    public MarketData findMarketData(String code) {
        // Returns null both when the code is unknown and when nothing has been cached yet, so
        // callers cannot tell the two cases apart.
        if (!marketDataByCode.isEmpty()) {
            return marketDataByCode.get(code);
        }
        return null;
    }

    public String getMultiple(String code) {
        MarketData marketData = findMarketData(code);
        // An uncached code gives the string "0" instead of null.
        return marketData != null ? marketData.getMultiple() : "0";
    }

    @SuppressLint("CheckResult")
    public void subscribeAll() {
        // mergeArrayDelayError lets the other two fetches finish when one fails and reports the
        // error only after all complete. retry then resubscribes the whole merge while the
        // predicate allows, so all three categories are fetched again, not only the failed one.
        Observable.mergeArrayDelayError(new ObservableSource[]{
                client.fetchCategories("swap", null, null, null)
                        .doOnNext(new GroupMapsToStoreConsumer(this)),
                client.fetchCategories("spot", null, null, null)
                        .doOnNext(new DefaultSymbolSubscriber(this)),
                client.fetchCategories("options", null, null, null)
                        .doOnNext(new GroupMapsToEngineConsumer(this))})
                .retry(new StoreRetryPredicate(this))
                .subscribe();
    }


    /**
     * Fetches with no category filter and runs each emission through a broadcast consumer before
     * the caller sees it. Nothing is requested until the caller subscribes.
     */
    public Observable<MarketGroupMaps> fetchMarketGroups() {
        return client.fetchCategories(null, null, null, null)
                .doOnNext(new GroupMapsBroadcastConsumer(this));
    }


    public IndexHolder cache;

    /**
     * For each non-null item, apply is called with its own quote, and then the item replaces any
     * earlier entry with the same code. Null items are skipped, and a null or empty list leaves
     * the map unchanged.
     */
    public void cacheMarketData(List<MarketData> marketGroupData) {
        if (AppUtils.isListNotEmpty(marketGroupData)) {
            int count = marketGroupData.size();
            for (int i = 0; i < count; i++) {
                MarketData item = marketGroupData.get(i);
                if (item != null) {
                    item.apply(item.getQuote());
                    marketDataByCode.put(item.getCode(), item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(IntPair pair) {
        // Only pairs for which isOnlySecondSet holds can trigger a reload, and only when options
        // has no groups or spot or swap reports no data. The refetch then covers all three
        // categories, not just the empty one.
        if (pair != null && pair.isOnlySecondSet()) {
            boolean empty = optionsManager.groups.isEmpty() || !spotManager.hasData() || !swapManager.hasData();
            if (empty) {
                subscribeAll();
            }
        }
    }

    /**
     * A true flag routes to the testnet subscriber and false to the regular one. The key and
     * listener are passed on with a fixed true argument.
     */
    public void subscribeQuotes(String key, boolean enabled, CoinListener listener) {
        if (enabled) {
            testnetQuotesSubscriber.addListener(key, listener, true);
        } else {
            quotesSubscriber.addListener(key, listener, true);
        }
    }

    /**
     * Uses the same flag split as subscribeQuotes, so a listener reaches the same subscriber only
     * if both calls use the same flag.
     */
    public void requestHistory(List<? extends MapEntryHandler> dataList, int symbolSize, boolean enabled, CoinListener listener) {
        if (enabled) {
            testnetQuotesSubscriber.updateMarketItems(dataList, symbolSize, listener);
        } else {
            quotesSubscriber.updateMarketItems(dataList, symbolSize, listener);
        }
    }

    public void cancelSubscriptions(boolean enabled, CoinListener listener) {
        // Removes the listener only from the subscriber picked by the flag. A listener added under
        // the other flag stays registered there.
        if (enabled) {
            testnetQuotesSubscriber.removeListener(listener);
        } else {
            quotesSubscriber.removeListener(listener);
        }
    }

}
