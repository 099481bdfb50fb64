/*
 * Caches the latest CoinData for each key and passes each update to the CoinListener lists kept
 * under the coin's map id, asking subclasses to subscribe or unsubscribe symbols as keys gain or
 * lose listeners. New values enter through coinDataListener, are stored in coinDataByMapId, and
 * then go to every listener under data.getMapId(). addListener and updateMarketItems register
 * listeners and trigger subscriptions. removeListener and removeEmptyListeners drop keys whose
 * lists end up empty and pass those keys to unsubscribeSymbols. On a socket failure, every key
 * that still has listeners is subscribed again before refreshSubscriptions runs; neither HashMap
 * is guarded by any locking here.
 */
package app.market.data.rx;

import android.text.TextUtils;

import app.market.chart.MapEntryHandler;
import app.market.orderbook.NoopListener;
import app.market.orderbook.ValueReceiver;
import app.market.view.CoinListener;
import app.websocket.SocketResult;

import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractCoinDataCache extends NoopListener {

    /**
     * A key that has a list here stays subscribed; once its list is empty, the removal sweeps
     * below delete the key and pass it to unsubscribeSymbols.
     */
    public HashMap<String, List<CoinListener>> listenersByMapId = new HashMap<>();
    /**
     * Holds the latest value per key; coinDataListener writes it under the coin's symbol, and
     * addListener and updateMarketItems read it by map id.
     */
    public Map<String, CoinData> coinDataByMapId = new HashMap<>();

    public abstract void subscribeSymbols(List<String> symbols);
    public abstract void unsubscribeSymbols(List<String> symbols);
    public abstract void refreshSubscriptions();

    public String getCacheKey() {
        // Built from hashCode, so two instances share a key only if their hash codes collide or a
        // subclass overrides hashCode.
        return String.valueOf(this.hashCode());
    }

    /**
     * Ignores null values; otherwise it caches the value before broadcasting it, so a listener
     * that reads coinDataByMapId inside onCoinData already sees the new entry.
     */
    public ValueReceiver coinDataListener = new ValueReceiver<CoinData>() {
        @Override
        public void onValue(CoinData o) {
            CoinData coinData = (CoinData) o;
            if (coinData != null) {
                coinDataByMapId.put(coinData.getSymbol(), coinData);
                notifyCoinUpdated(coinData);
            }
        }
    };

    /**
     * data must be non-null because getMapId is called on it. The loop runs from the last index
     * down, so a listener that removes itself from this list during onCoinData does not shift the
     * indexes still to be visited.
     */
    public final void notifyCoinUpdated(CoinData data) {
        List<CoinListener> listeners = listenersByMapId.get(data.getMapId());
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (int i = listeners.size() - 1; i >= 0; i--) {
            CoinListener listener = listeners.get(i);
            listener.onCoinData(data);
        }
    }

    /**
     * Adds the listener under mapId once; equals-based contains skips duplicates. With
     * notifyForCache, any cached value for mapId is pushed to every listener under that key, not
     * only the new one, and mapId is subscribed as a one-element list. Without it, subscribing is
     * left to the caller; updateMarketItems does this in one batch.
     */
    public final void addListener(String mapId, CoinListener listener, boolean notifyForCache) {
        if (listener == null) {
            return;
        }

        List<CoinListener> listeners = listenersByMapId.get(mapId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listeners.add(listener);
            listenersByMapId.put(mapId, listeners);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (notifyForCache) {
            // A null or empty mapId skips the cache replay but is still added to the list passed
            // to subscribeSymbols below.
            if (!TextUtils.isEmpty(mapId)) {
                CoinData data = coinDataByMapId.get(mapId);
                if (data != null) {
                    notifyCoinUpdated(data);
                }
            }
            ArrayList<String> symbols = new ArrayList<>(1);
            symbols.add(mapId);
            subscribeSymbols(symbols);
        }
    }

    /**
     * For each item with a map id, this registers the listener without subscribing, copies any
     * cached CoinData onto the item, and fills the shared MarketManager map for MarketData items.
     * It then subscribes all collected ids in one call. The int mapId is only passed on to
     * onIndexes. Example: items with ids A, empty and B, where only B is cached. A and B get the
     * listener and are subscribed, B is applied, and onIndexes runs once.
     */
    public void updateMarketItems(List<? extends MapEntryHandler> items, int mapId, CoinListener listener) {
        if (items == null || items.isEmpty() || listener == null) {
            return;
        }

        ArrayList<String> symbols = new ArrayList<>(items.size());
        Map<String, MarketData> marketDataByMapId = MarketManager.instance.marketDataByCode;

        boolean dataNotify = false;
        for (int i = 0; i < items.size(); i++) {
            MapEntryHandler data = items.get(i);

            String symbolMapId = data.getMapId();

            if (!TextUtils.isEmpty(symbolMapId)) {
                addListener(symbolMapId, listener, false);
                CoinData coinData = coinDataByMapId.get(symbolMapId);
                if (coinData != null) {
                    data.apply(coinData);
                    dataNotify = true;
                }
                // An entry already in the shared map wins; an item only fills a key that is
                // missing.
                if (!marketDataByMapId.containsKey(symbolMapId) && data instanceof MarketData) {
                    marketDataByMapId.put(symbolMapId, (MarketData) data);
                }
                symbols.add(symbolMapId);
            }
        }

        // onIndexes fires only when at least one item received cached data, so a batch with no
        // cache hits produces no callback.
        if (dataNotify) {
            listener.onIndexes(items, mapId);
        }

        // Called even when no item had a map id; in that case the list is empty.
        subscribeSymbols(symbols);
    }

    /**
     * Takes the listener out of every key's list, then drops and unsubscribes every key whose list
     * is now null or empty. This includes keys that were already empty before the call. When no
     * key is dropped, removedSymbols stays null and that null is what unsubscribeSymbols receives.
     */
    public void removeListener(CoinListener listener) {
        if (listener == null) {
            return;
        }

        Iterator<Map.Entry<String, List<CoinListener>>> iterator = listenersByMapId.entrySet().iterator();
        if (iterator == null) {
            return;
        }

        List<String> removedSymbols = null;
        while (iterator.hasNext()) {
            Map.Entry<String, List<CoinListener>> entry = iterator.next();
            List<CoinListener> listeners = entry.getValue();
            String key = entry.getKey();
            if (listeners != null && listeners.contains(listener)) {
                listeners.remove(listener);
            }
            if (listeners == null || listeners.isEmpty()) {
                if (removedSymbols == null) {
                    removedSymbols = new ArrayList<>();
                }
                removedSymbols.add(key);
                // Removing through the iterator lets the HashMap shrink while it is being walked
                // without a ConcurrentModificationException.
                iterator.remove();
            }
        }

        unsubscribeSymbols(removedSymbols);
    }

    /**
     * Runs the same sweep as removeListener but removes no listener; it only prunes keys whose
     * lists are null or empty and passes them, or null if there are none, to unsubscribeSymbols.
     */
    public void removeEmptyListeners() {
        Iterator<Map.Entry<String, List<CoinListener>>> iterator = listenersByMapId.entrySet().iterator();
        if (iterator == null) {
            return;
        }

        List<String> removedSymbols = null;
        while (iterator.hasNext()) {
            Map.Entry<String, List<CoinListener>> entry = iterator.next();
            List<CoinListener> listeners = entry.getValue();
            String key = entry.getKey();
            if (listeners == null || listeners.isEmpty()) {
                if (removedSymbols == null) {
                    removedSymbols = new ArrayList<>();
                }
                removedSymbols.add(key);
                iterator.remove();
            }
        }

        unsubscribeSymbols(removedSymbols);
    }

    @Override
    public void onFailure(SocketResult result) {
        // Subscribes a new ArrayList copied from the key set rather than the live keySet view,
        // then calls refreshSubscriptions whether or not any keys existed.
        if (!listenersByMapId.isEmpty()) {
            Set<String> symbols = listenersByMapId.keySet();
            subscribeSymbols(new ArrayList<>(symbols));
        }
        refreshSubscriptions();
    }
}
