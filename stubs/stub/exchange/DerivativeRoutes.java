package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the exchange server stand-in: the CalreRex (bull/bear) and AlveDor ("wellmaker")
 * products. Each has its symbol list, an order condition (the user's available balance of the
 * base asset), order placing that takes the stake from that balance, and pending/filled lists.
 * A stake that is not a positive number, or more than the available balance, is refused.
 */
public class DerivativeRoutes {

    /** Refused stake: not positive or above the available balance. */
    public static final int BAD_AMOUNT = 10002;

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
                s.put("duration", 60);
                if ("wellmaker".equals(product)) {
                    // AlveDor bounds the price on each side of the index.
                    JSONObject limit = new JSONObject(true);
                    limit.put("buy_down", "0.2");
                    limit.put("sell_up", "0.2");
                    s.put("price_limit_rate", limit);
                } else {
                    s.put("price_limit_rate", "0.01");
                }
                s.put("max_return_rate", "10");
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
                synchronized (server.state) {
                    BigDecimal[] usdt = user.balance("USDT");
                    if (usdt[0].compareTo(volume) < 0) {
                        throw new ApiException(BAD_AMOUNT, "insufficient balance");
                    }
                    // The stake is frozen while the order is open.
                    usdt[0] = usdt[0].subtract(volume);
                    usdt[1] = usdt[1].add(volume);
                }
                synchronized (DerivativeRoutes.this) {
                    o.id = String.valueOf(++lastId);
                    o.uid = user.uid;
                    o.product = product;
                    o.symbol = symbol;
                    o.direction = call.param("direction");
                    String price = call.param("price");
                    o.price = price == null || price.isEmpty() ? BigDecimal.ZERO : new BigDecimal(price);
                    o.volume = volume;
                    o.time = System.currentTimeMillis();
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
                        item.put("volume", o.volume.toPlainString());
                        item.put("expend_asset", o.volume.toPlainString());
                        item.put("base_asset", "USDT");
                        item.put("state", "pending".equals(o.state) ? 0 : 1);
                        item.put("created_at", o.time / 1000);
                        items.add(item);
                    }
                }
                JSONObject d = new JSONObject(true);
                d.put("items", items);
                JSONObject page = new JSONObject(true);
                page.put("prev", "");
                d.put("page", page);
                return d;
            }
        };
    }

    public synchronized int count(String uid, String product) {
        int n = 0;
        for (ProductOrder o : orders) {
            if (o.uid.equals(uid) && o.product.equals(product) && "pending".equals(o.state)) n++;
        }
        return n;
    }
}
