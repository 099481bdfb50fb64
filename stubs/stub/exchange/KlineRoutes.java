package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Part of the exchange server stand-in: K-line history. The candles are a random walk, the same
 * for one symbol and period, that ends at the symbol's price now; newest first, times in seconds.
 * An option's candles are its underlying's, priced as the option.
 */
public class KlineRoutes {

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        // live topics: "SYMBOL-kline-1min" ... carry the newest candle, "SYMBOL-transaction" the last deals
        for (final String label : new String[]{"kline-1min", "kline-5min", "kline-15min", "kline-30min", "kline-60min",
                "kline-4h", "kline-8h", "kline-1day", "kline-1week", "kline-1month"}) {
            server.ws.snapshots.put(label, new WsServer.Snapshot() {
                @Override
                public Object of(String symbol, String type) {
                    synchronized (state) {
                        JSONArray candles = candles(server, symbol, periodMillis(typeOf(label)), 1);
                        return candles == null ? null : candles.get(0);
                    }
                }
            });
        }
        server.ws.snapshots.put("transaction", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                ExchangeState.Market m = state.markets.get(symbol.toUpperCase());
                if (m == null) {
                    return null;
                }
                synchronized (state) {
                    return transactions(state, m, 20);
                }
            }
        });
        server.route("/pub/api/v1/hq/kline", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                int type = call.intParam("type", 3);
                int num = Math.max(1, Math.min(1000, call.intParam("num", 500)));
                synchronized (state) {
                    JSONArray candles = candles(server, call.required("symbol"), periodMillis(type), num);
                    if (candles == null) {
                        throw new ApiException(ApiException.NOT_FOUND, "Unknown symbol: " + call.param("symbol"));
                    }
                    return candles;
                }
            }
        });
    }

    /**
     * The market whose candles a series shows: a symbol, or a swap's mark price "SYMBOL_MP" (the
     * swap index details), which here follows the swap's price, or a coin's index "COIN_INDEX" (the
     * CalreRex page before its symbols load), which follows the coin's USDT pair.
     */
    public static ExchangeState.Market series(ExchangeState state, String symbol) {
        String key = symbol.toUpperCase();
        if (key.endsWith("_MP") && !state.markets.containsKey(key)) {
            key = key.substring(0, key.length() - 3);
        }
        if (key.endsWith("_INDEX") && !state.markets.containsKey(key)) {
            key = key.substring(0, key.length() - 6) + "_USDT";
        }
        return state.markets.get(key);
    }

    /** The candles of a series or of an option code (priced from its underlying's), null for an unknown symbol. */
    public static JSONArray candles(ExchangeServer server, String symbol, long period, int num) {
        ExchangeState.Market m = series(server.state, symbol);
        if (m != null) {
            return candles(m, period, num);
        }
        OptionsRoutes.OptionMarket o = server.options.find(symbol);
        return o == null ? null : server.options.candles(o, period, num);
    }

    /** A socket label ("kline-5min") back to the app's time type. */
    public static int typeOf(String label) {
        String[] labels = {"kline-1min", "kline-60min", "kline-1day", "kline-5min", "kline-15min", "kline-30min",
                "kline-4h", "kline-8h", "kline-1week", "kline-1month"};
        int[] types = {3, 2, 1, 4, 5, 6, 7, 8, 9, 10};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return types[i];
            }
        }
        return 3;
    }

    /** The latest deals around the price now, newest first; direction 1 buy, 2 sell. */
    public static JSONArray transactions(ExchangeState state, ExchangeState.Market m, int count) {
        JSONArray list = new JSONArray();
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            JSONObject t = new JSONObject(true);
            BigDecimal price = m.price.multiply(BigDecimal.valueOf(1 + (state.random.nextDouble() - 0.5) * 0.001));
            t.put("symbol", m.symbol);
            t.put("price", price.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
            t.put("volume", BigDecimal.valueOf(1 + state.random.nextInt(500)).movePointLeft(Math.min(m.volumePrecision, 2)).toPlainString());
            t.put("amount", t.getString("volume"));
            t.put("direction", 1 + state.random.nextInt(2));
            t.put("time_us", (now - i * 1500L) * 1000L);
            t.put("sn", String.valueOf(m.sn + i));
            list.add(t);
        }
        return list;
    }

    /** The app's time types (KLineIndexSettings.periods) to their length. */
    public static long periodMillis(int type) {
        switch (type) {
            case 4: return 5 * 60000L;
            case 5: return 15 * 60000L;
            case 6: return 30 * 60000L;
            case 2: return 60 * 60000L;
            case 7: return 4 * 3600000L;
            case 8: return 8 * 3600000L;
            case 1: return 24 * 3600000L;
            case 9: return 7 * 24 * 3600000L;
            case 10: return 30 * 24 * 3600000L;
            default: return 60000L;
        }
    }

    public static JSONArray candles(ExchangeState.Market m, long period, int num) {
        Random random = new Random((m.symbol + period).hashCode());
        long now = System.currentTimeMillis() / period * period;
        JSONArray list = new JSONArray();
        BigDecimal close = m.price;
        for (int i = 0; i < num; i++) {
            // walking back in time: this candle's open is the previous candle's close
            BigDecimal open = close.multiply(BigDecimal.valueOf(1 + (random.nextDouble() - 0.5) * 0.004));
            BigDecimal high = open.max(close).multiply(BigDecimal.valueOf(1 + random.nextDouble() * 0.001));
            BigDecimal low = open.min(close).multiply(BigDecimal.valueOf(1 - random.nextDouble() * 0.001));
            list.add(candle(m, now - i * period, open, close, high, low,
                    BigDecimal.valueOf(1 + random.nextInt(1000)).movePointLeft(Math.min(m.volumePrecision, 2))));
            close = open;
        }
        return list;
    }

    public static JSONObject candle(ExchangeState.Market m, long timeMillis, BigDecimal open, BigDecimal close,
                                    BigDecimal high, BigDecimal low, BigDecimal volume) {
        JSONObject c = new JSONObject(true);
        c.put("symbol", m.symbol);
        c.put("open", open.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        c.put("close", close.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        c.put("high", high.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        c.put("low", low.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        c.put("volume", volume.toPlainString());
        c.put("time", timeMillis / 1000L);
        return c;
    }
}
