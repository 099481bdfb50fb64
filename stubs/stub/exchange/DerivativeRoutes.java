package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the exchange server stand-in: the CalreRex (bull/bear) and AlveDor ("wellmaker")
 * products. Each has its symbol list, an order condition (the user's available balance of the
 * base asset), order placing that freezes what the order costs, and pending/filled lists.
 * A volume that is not a positive number, or a cost above the available balance, is refused.
 * On each tick ({@link #tick}) a CalreRex order settles at its expiry from the index move and
 * an AlveDor order fills, as a limit order, when the price reaches it.
 */
public class DerivativeRoutes {

    /** Refused stake: not positive or above the available balance. */
    public static final int BAD_AMOUNT = 10002;
    /** A CalreRex contract's life in seconds, from its placing to its settling. */
    public static final int DURATION = 60;
    /** A CalreRex payout is at most this many times its stake. */
    public static final BigDecimal MAX_RETURN = BigDecimal.TEN;

    public static class ProductOrder {
        public String id;
        public String uid;
        public String product;
        public String symbol;
        public String direction;
        public BigDecimal price;
        public BigDecimal volume;
        public String state = "pending";
        public long time;
        /** What the order froze while open: that much of the asset. */
        public String frozenAsset;
        public BigDecimal frozen;
        /** CalreRex: the index at placing, its expiry (ms), the index it settled at and its P&L. */
        public BigDecimal strike = BigDecimal.ZERO;
        public long expire;
        public BigDecimal settlePrice;
        public BigDecimal profit;
    }

    public final List<ProductOrder> orders = new ArrayList<>();
    public long lastId;

    public static DerivativeRoutes install(ExchangeServer server) {
        DerivativeRoutes routes = new DerivativeRoutes();
        routes.product(server, "calrerex", "/api/v1/calrerex/position/pending", "/api/v1/calrerex/position/filled");
        routes.product(server, "wellmaker", "/api/v1/wellmaker/order/pending", "/api/v1/wellmaker/order/filled");
        server.route("/api/v1/wellmaker/statistics", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                ExchangeState.User user = call.user();
                // the share card's figures: how many AlveDor orders the user has made
                int num = 0;
                synchronized (routes) {
                    for (ProductOrder o : routes.orders) {
                        if (o.uid.equals(user.uid) && "wellmaker".equals(o.product)) num++;
                    }
                }
                JSONObject d = new JSONObject(true);
                d.put("num", String.valueOf(num));
                return d;
            }
        });
        // CalreRex's "info" and "quote" topics answer by what the symbol names (the trade page and the
        // calculator ask each with the other kind): a contract code its quote, the index price of
        // its spot pair and the share of it a rise or a fall costs; an index code that pair's quote.
        final WsServer.Snapshot spotQuote = server.ws.snapshots.get("quote");
        WsServer.Snapshot bySymbol = new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                if (!symbol.endsWith("-calrerex")) return spotQuote.of(symbol, type);
                ExchangeState.Market m = server.state.markets.get(symbol.substring(0, symbol.indexOf('-')) + "_USDT");
                if (m == null) return null;
                JSONObject d = new JSONObject(true);
                synchronized (server.state) {
                    d.put("symbol", symbol);
                    d.put("index_price", m.price.toPlainString());
                }
                d.put("call_price_ratio", "0.01");
                d.put("put_price_ratio", "0.01");
                d.put("multiplier", "1");
                d.put("timestamp", System.currentTimeMillis());
                return d;
            }
        };
        server.ws.snapshots.put("info", bySymbol);
        server.ws.snapshots.put("quote", bySymbol);
        return routes;
    }

    /** Symbols of a product: the server's spot markets with a USDT quote, one product each. */
    public JSONArray symbols(ExchangeServer server, String product) {
        JSONArray list = new JSONArray();
        synchronized (server.state) {
            for (ExchangeState.Market m : server.state.markets.values()) {
                if (!"spot".equals(m.market) || !"USDT".equals(m.quote)) continue;
                JSONObject s = new JSONObject(true);
                s.put("code", m.base + "-" + product);
                s.put("name", m.base + "/" + m.quote);
                s.put("index_code", m.symbol);
                s.put("base_asset", m.quote);
                s.put("quote_asset", m.base);
                s.put("price_precision", m.pricePrecision);
                s.put("volume_precision", 2);
                s.put("duration", DURATION);
                if ("wellmaker".equals(product)) {
                    // AlveDor bounds the price on each side of the index.
                    JSONObject limit = new JSONObject(true);
                    limit.put("buy_down", "0.2");
                    limit.put("sell_up", "0.2");
                    s.put("price_limit_rate", limit);
                } else {
                    s.put("price_limit_rate", "0.01");
                }
                s.put("max_return_rate", MAX_RETURN.toPlainString());
                s.put("multiplier", "1");
                list.add(s);
            }
        }
        return list;
    }

    public void product(final ExchangeServer server, final String product, String pendingPath, String filledPath) {
        server.route("/pub/api/v1/" + product + "/symbol/all", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                return symbols(server, product);
            }
        });
        server.route("/api/v1/" + product + "/order/condition", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                ExchangeState.User user = call.user();
                JSONObject d = new JSONObject(true);
                d.put("base_asset", "USDT");
                synchronized (server.state) {
                    d.put("base_available", user.balance("USDT")[0].toPlainString());
                    // an AlveDor sell is of the coin
                    String symbol = call.param("symbol");
                    if (symbol != null && !symbol.isEmpty()) {
                        d.put("quote_asset", coin(symbol));
                        d.put("quote_available", user.balance(coin(symbol))[0].toPlainString());
                    }
                }
                d.put("position_qty", count(user.uid, product));
                d.put("price_precision", 2);
                d.put("volume_precision", 2);
                d.put("price_limit_rate", "0.01");
                return d;
            }
        });
        server.route("/api/v1/" + product + "/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                ExchangeState.User user = call.user();
                String symbol = call.required("symbol");
                BigDecimal volume;
                try {
                    volume = new BigDecimal(call.required("volume"));
                } catch (NumberFormatException e) {
                    throw new ApiException(BAD_AMOUNT, "amount is not a number");
                }
                if (volume.signum() <= 0) {
                    throw new ApiException(BAD_AMOUNT, "amount must be positive");
                }
                ProductOrder o = new ProductOrder();
                String price = call.param("price");
                o.price = price == null || price.isEmpty() ? BigDecimal.ZERO : new BigDecimal(price);
                o.direction = call.param("direction");
                // A CalreRex volume is its stake in USDT; an AlveDor buy costs price × volume USDT,
                // a sell its volume of the coin.
                boolean wellmaker = "wellmaker".equals(product);
                o.frozenAsset = wellmaker && "sell".equals(o.direction) ? coin(symbol) : "USDT";
                o.frozen = wellmaker && "buy".equals(o.direction) ? o.price.multiply(volume) : volume;
                synchronized (server.state) {
                    BigDecimal[] held = user.balance(o.frozenAsset);
                    if (held[0].compareTo(o.frozen) < 0) {
                        throw new ApiException(BAD_AMOUNT, "insufficient balance");
                    }
                    // The cost is frozen while the order is open.
                    held[0] = held[0].subtract(o.frozen);
                    held[1] = held[1].add(o.frozen);
                    ExchangeState.Market m = server.state.markets.get(coin(symbol) + "_USDT");
                    if (m != null) {
                        o.strike = m.price;
                    }
                }
                synchronized (DerivativeRoutes.this) {
                    o.id = String.valueOf(++lastId);
                    o.uid = user.uid;
                    o.product = product;
                    o.symbol = symbol;
                    o.volume = volume;
                    o.time = System.currentTimeMillis();
                    o.expire = o.time + DURATION * 1000L;
                    orders.add(o);
                }
                return o.id;
            }
        });
        server.route(pendingPath, list(product, "pending"));
        server.route(filledPath, list(product, "filled"));
    }

    public ExchangeServer.Route list(final String product, final String state) {
        return new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                ExchangeState.User user = call.user();
                String symbol = call.param("symbol");
                JSONArray items = new JSONArray();
                synchronized (DerivativeRoutes.this) {
                    for (int i = orders.size() - 1; i >= 0; i--) {
                        ProductOrder o = orders.get(i);
                        if (!o.uid.equals(user.uid) || !o.product.equals(product) || !o.state.equals(state)) continue;
                        if (symbol != null && !symbol.isEmpty() && !symbol.equals(o.symbol)) continue;
                        JSONObject item = new JSONObject(true);
                        item.put("id", o.id);
                        item.put("symbol", o.symbol);
                        item.put("direction", o.direction);
                        item.put("order_price", o.price.toPlainString());
                        item.put("base_asset", "USDT");
                        item.put("quote_asset", coin(o.symbol));
                        item.put("created_at", o.time / 1000);
                        item.put("expire_time", o.expire);
                        if ("calrerex".equals(product)) {
                            // the list reads volume as contracts of order_price each, expend_asset as the stake
                            item.put("volume", contracts(o).toPlainString());
                            item.put("expend_asset", o.volume.toPlainString());
                            item.put("strike_price", o.strike.toPlainString());
                            item.put("max_profit", o.volume.multiply(MAX_RETURN.subtract(BigDecimal.ONE)).toPlainString());
                            item.put("state", "pending".equals(o.state) ? 1 : 2);
                            if (o.profit != null) {
                                item.put("settle_index_price", o.settlePrice.toPlainString());
                                item.put("profit", o.profit.toPlainString());
                            }
                        } else {
                            item.put("price", o.price.toPlainString());
                            item.put("volume", o.volume.toPlainString());
                            item.put("order_amount", o.price.multiply(o.volume).toPlainString());
                            item.put("index_price", o.strike.toPlainString());
                            item.put("state", "pending".equals(o.state) ? 0 : 1);
                            if (!"pending".equals(o.state)) {
                                item.put("match_state", 1);
                                item.put("match_price", o.price.toPlainString());
                                item.put("match_volume", o.volume.toPlainString());
                            }
                        }
                        items.add(item);
                    }
                }
                return SpotRoutes.page(items);
            }
        };
    }

    /** The coin of a product's symbol ("ETH-calrerex": ETH). */
    public static String coin(String symbol) {
        return symbol.split("-")[0];
    }

    /** A CalreRex order's contracts: its stake over its price (none without a price). */
    public static BigDecimal contracts(ProductOrder o) {
        return o.price.signum() > 0 ? o.volume.divide(o.price, 4, RoundingMode.DOWN) : BigDecimal.ZERO;
    }

    /**
     * Each second, after the prices move: a CalreRex order past its expiry settles from its
     * index's move beyond the strike, each contract paying that move (capped at MAX_RETURN
     * times the stake); an AlveDor order fills at its price once the price reaches it, as a
     * spot limit order does. Either way what it froze is released and the proceeds are paid.
     */
    public void tick(ExchangeState state) {
        long now = System.currentTimeMillis();
        synchronized (state) {
            synchronized (this) {
                for (ProductOrder o : orders) {
                    ExchangeState.Market m = state.markets.get(coin(o.symbol) + "_USDT");
                    ExchangeState.User user = state.usersByUid.get(o.uid);
                    if (!"pending".equals(o.state) || m == null || user == null) continue;
                    BigDecimal[] held = user.balance(o.frozenAsset);
                    boolean buy = "buy".equals(o.direction);
                    if ("calrerex".equals(o.product)) {
                        if (now < o.expire) continue;
                        BigDecimal move = "call".equals(o.direction) ? m.price.subtract(o.strike) : o.strike.subtract(m.price);
                        BigDecimal payout = move.max(BigDecimal.ZERO).multiply(contracts(o))
                                .min(o.volume.multiply(MAX_RETURN)).setScale(4, RoundingMode.DOWN);
                        held[1] = held[1].subtract(o.frozen);
                        held[0] = held[0].add(payout);
                        o.settlePrice = m.price;
                        o.profit = payout.subtract(o.volume);
                    } else if (buy ? m.price.compareTo(o.price) <= 0 : m.price.compareTo(o.price) >= 0) {
                        held[1] = held[1].subtract(o.frozen);
                        BigDecimal[] got = user.balance(buy ? coin(o.symbol) : "USDT");
                        got[0] = got[0].add(buy ? o.volume : o.price.multiply(o.volume));
                    } else {
                        continue;
                    }
                    o.state = "filled";
                }
            }
        }
    }

    public synchronized int count(String uid, String product) {
        int n = 0;
        for (ProductOrder o : orders) {
            if (o.uid.equals(uid) && o.product.equals(product) && "pending".equals(o.state)) n++;
        }
        return n;
    }
}
