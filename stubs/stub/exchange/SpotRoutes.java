package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the exchange server stand-in: the spot order endpoints (the app's TradingOrderApi). The
 * order paths are shared with the swap area and told apart by "market": a call for "spot" is
 * answered here, any other goes on to the route that was there before.
 *
 * The app names a pair's pricing coin "base" and the traded coin "quote" (BTC_USDT: base USDT,
 * quote BTC), so the condition and the orders sent to it use that naming. A limit or stop order
 * freezes what it may spend (a buy the price times the volume of the pricing coin, a sell the
 * volume of the coin) and waits as pending; on each tick a stop order triggers when the price
 * crosses its trigger, and a limit (or triggered stop) order fills at its price when the price
 * reaches it. A market order fills at once at the current price. An order costing more than is
 * available is refused with "Insufficient balance". Each change of a user's orders is pushed to
 * the user's sessions on the topic USER_SPOT-order_change_symbols, which the order lists wait for.
 */
public class SpotRoutes {
    public static final int INSUFFICIENT_BALANCE = 11010101;

    public static class SpotOrder {
        public String oid;
        public String uid;
        public String symbol;
        /** "buy" or "sell". */
        public String direction;
        /** "limit" or "market". */
        public String orderType;
        public BigDecimal price;
        public BigDecimal volume;
        /** Trigger price of a stop order, or null; "up" or "down" from the price at placing. */
        public BigDecimal triPrice;
        public String triDirection;
        public boolean triggered;
        /** What the order holds frozen (pricing coin for a buy, the coin for a sell). */
        public BigDecimal frozen = BigDecimal.ZERO;
        public BigDecimal matchVolume = BigDecimal.ZERO;
        public BigDecimal matchAmount = BigDecimal.ZERO;
        /** 0 pending, 4 cancelled, 5 filled: the history opens the deal detail of 4 and 5. */
        public int state;
        public long time;
        public long matchTime;
    }

    public final List<SpotOrder> orders = new ArrayList<>();
    public long lastId = 0;
    public ExchangeServer server;

    public static SpotRoutes install(final ExchangeServer server) {
        final SpotRoutes spot = new SpotRoutes();
        spot.server = server;
        final ExchangeState state = server.state;

        // The spot page's depthN asks for its book grouped N decimals coarser than the pair's price.
        final WsServer.Snapshot depth = server.ws.snapshots.get("depth");
        server.ws.snapshots.put("depth", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                Object book = depth.of(symbol, type);
                ExchangeState.Market m = state.markets.get(symbol.toUpperCase());
                String coarser = type.replaceAll("^depth", "");
                if (!(book instanceof JSONObject) || m == null || !"spot".equals(m.market)
                        || !coarser.matches("[1-9][0-9]*")) {
                    return book;
                }
                int scale = m.pricePrecision - Integer.parseInt(coarser);
                JSONObject grouped = (JSONObject) book;
                grouped.put("bid", group(grouped.getJSONArray("bid"), scale, RoundingMode.DOWN));
                grouped.put("ask", group(grouped.getJSONArray("ask"), scale, RoundingMode.UP));
                return grouped;
            }
        });

        branch(server, "spot", "/api/v1/order/condition", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return spot.condition(user, market(state, call.required("symbol")));
                }
            }
        });

        branch(server, "spot", "/api/v1/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return spot.place(state, user, call);
                }
            }
        });

        ExchangeServer.Route list = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return spot.list(state, user, call, call.path.endsWith("/pending"));
                }
            }
        };
        branch(server, "spot", "/api/v1/order/pending", list);
        branch(server, "spot", "/api/v1/order/filled", list);

        branch(server, "spot", "/api/v1/order/matches", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONArray items = new JSONArray();
                    for (int i = spot.orders.size() - 1; i >= 0; i--) {
                        SpotOrder o = spot.orders.get(i);
                        if (o.uid.equals(user.uid) && o.matchVolume.signum() > 0 && spot.matches(o, call)) {
                            items.add(matchJson(state, o));
                        }
                    }
                    return page(items);
                }
            }
        });

        branch(server, "spot", "/api/v1/order/cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    int cancelled = 0;
                    for (String oid : call.required("oid").split(",")) {
                        SpotOrder o = spot.find(user, oid.trim());
                        if (o != null && o.state == 0) {
                            spot.cancel(state, user, o);
                            cancelled++;
                        }
                    }
                    if (cancelled == 0) {
                        throw new ApiException(ApiException.NOT_FOUND, "Order not found");
                    }
                    return "";
                }
            }
        });

        branch(server, "spot", "/api/v1/order/symbol_batch_cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    for (String symbol : call.required("symbol").split(",")) {
                        String s = normalize(symbol.trim());
                        for (SpotOrder o : spot.orders) {
                            if (o.uid.equals(user.uid) && o.state == 0 && o.symbol.equals(s)) {
                                spot.cancel(state, user, o);
                            }
                        }
                    }
                    return "";
                }
            }
        });
        return spot;
    }

    /** Answers calls for the market ("spot", "options") with the given route, the others with the route before. */
    public static void branch(ExchangeServer server, final String market, String path, final ExchangeServer.Route marketRoute) {
        final ExchangeServer.Route other = server.routes.get(path);
        server.route(path, new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                if (market.equals(call.param("market")) || other == null) {
                    return marketRoute.handle(call);
                }
                return other.handle(call);
            }
        });
    }

    /** [price, volume] levels with their prices rounded to the scale, the volumes of a price added. */
    public static JSONArray group(JSONArray levels, int scale, RoundingMode rounding) {
        java.util.Map<String, BigDecimal> volumes = new java.util.LinkedHashMap<>();
        for (int i = 0; i < levels.size(); i++) {
            JSONArray level = levels.getJSONArray(i);
            String price = new BigDecimal(level.getString(0)).setScale(scale, rounding).toPlainString();
            BigDecimal volume = volumes.get(price);
            volumes.put(price, new BigDecimal(level.getString(1)).add(volume == null ? BigDecimal.ZERO : volume));
        }
        JSONArray grouped = new JSONArray();
        for (java.util.Map.Entry<String, BigDecimal> e : volumes.entrySet()) {
            JSONArray level = new JSONArray();
            level.add(e.getKey());
            level.add(e.getValue().toPlainString());
            grouped.add(level);
        }
        return grouped;
    }

    /** The app writes pairs as "BTC_USDT", as the stand-in's markets are named. */
    public static String normalize(String symbol) {
        return symbol == null ? null : symbol.toUpperCase();
    }

    public static ExchangeState.Market market(ExchangeState state, String symbol) {
        ExchangeState.Market m = symbol == null ? null : state.markets.get(symbol.toUpperCase());
        if (m == null) {
            m = state.markets.get(normalize(symbol));
        }
        if (m == null || !"spot".equals(m.market)) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Unknown trading pair");
        }
        return m;
    }

    public JSONObject condition(ExchangeState.User user, ExchangeState.Market m) {
        JSONObject c = new JSONObject(true);
        c.put("base_asset", m.quote);
        c.put("base_available", user.balance(m.quote)[0].toPlainString());
        c.put("quote_asset", m.base);
        c.put("quote_available", user.balance(m.base)[0].toPlainString());
        c.put("price_precision", m.pricePrecision);
        c.put("volume_precision", m.volumePrecision);
        c.put("amount_precision", m.pricePrecision);
        c.put("min_volume", BigDecimal.ONE.movePointLeft(m.volumePrecision).toPlainString());
        c.put("min_amount", "1");
        return c;
    }

    public JSONObject place(ExchangeState state, ExchangeState.User user, ApiCall call) {
        ExchangeState.Market m = market(state, call.required("symbol"));
        String direction = call.required("direction");
        if (!"buy".equals(direction) && !"sell".equals(direction)) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Direction must be buy or sell");
        }
        String orderType = call.param("order_type") == null ? "limit" : call.param("order_type");
        boolean isMarket = "market".equals(orderType);
        BigDecimal volume = SwapRoutes.decimal(call.required("volume"));
        if (volume.signum() <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Volume must be positive");
        }
        BigDecimal price = isMarket ? m.price : SwapRoutes.decimal(call.required("price"));
        if (price.signum() <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Price must be positive");
        }
        boolean buy = "buy".equals(direction);
        // A buy spends the pricing coin, a sell the traded coin
        BigDecimal[] paying = user.balance(buy ? m.quote : m.base);
        BigDecimal cost = buy ? price.multiply(volume).setScale(8, RoundingMode.UP) : volume;
        if (cost.compareTo(paying[0]) > 0) {
            throw new ApiException(INSUFFICIENT_BALANCE, "Insufficient balance");
        }
        SpotOrder o = new SpotOrder();
        o.oid = String.valueOf(++lastId);
        o.uid = user.uid;
        o.symbol = m.symbol;
        o.direction = direction;
        o.orderType = orderType;
        o.price = price;
        o.volume = volume;
        o.time = System.currentTimeMillis() / 1000;
        if (call.param("tri_price") != null) {
            o.triPrice = SwapRoutes.decimal(call.param("tri_price"));
            o.triDirection = o.triPrice.compareTo(m.price) >= 0 ? "up" : "down";
        }
        paying[0] = paying[0].subtract(cost);
        paying[1] = paying[1].add(cost);
        o.frozen = cost;
        if (isMarket) {
            fill(state, user, o);
        }
        orders.add(o);
        changed(user, o.symbol);
        JSONObject result = new JSONObject(true);
        result.put("oid", o.oid);
        return result;
    }

    public void cancel(ExchangeState state, ExchangeState.User user, SpotOrder o) {
        ExchangeState.Market m = state.markets.get(o.symbol);
        BigDecimal[] held = user.balance("buy".equals(o.direction) ? m.quote : m.base);
        held[0] = held[0].add(o.frozen);
        held[1] = held[1].subtract(o.frozen);
        o.frozen = BigDecimal.ZERO;
        o.state = 4;
        changed(user, o.symbol);
    }

    /** Fills the whole order at its price: the frozen coin goes, the other coin comes. */
    public void fill(ExchangeState state, ExchangeState.User user, SpotOrder o) {
        ExchangeState.Market m = state.markets.get(o.symbol);
        boolean buy = "buy".equals(o.direction);
        BigDecimal[] held = user.balance(buy ? m.quote : m.base);
        held[1] = held[1].subtract(o.frozen);
        BigDecimal[] receiving = user.balance(buy ? m.base : m.quote);
        receiving[0] = receiving[0].add(buy ? o.volume : o.price.multiply(o.volume));
        o.frozen = BigDecimal.ZERO;
        o.matchVolume = o.volume;
        o.matchAmount = o.price.multiply(o.volume);
        o.matchTime = System.currentTimeMillis() / 1000;
        o.state = 5;
    }

    /** On each price tick: triggers the stop orders the price crossed and fills the orders it reached. */
    public void tick(ExchangeState state) {
        synchronized (state) {
            for (SpotOrder o : orders) {
                if (o.state != 0) {
                    continue;
                }
                BigDecimal price = state.markets.get(o.symbol).price;
                if (o.triPrice != null && !o.triggered) {
                    o.triggered = "up".equals(o.triDirection) ? price.compareTo(o.triPrice) >= 0 : price.compareTo(o.triPrice) <= 0;
                    if (!o.triggered) {
                        continue;
                    }
                }
                if ("buy".equals(o.direction) ? price.compareTo(o.price) <= 0 : price.compareTo(o.price) >= 0) {
                    ExchangeState.User user = state.usersByUid.get(o.uid);
                    fill(state, user, o);
                    changed(user, o.symbol);
                }
            }
        }
    }

    /** Tells the user's sessions, as WsServer.publish reaches them, that their spot orders changed (the app then reloads its order lists). */
    public void changed(ExchangeState.User user, String symbol) {
        JSONArray symbols = new JSONArray();
        symbols.add(symbol);
        server.ws.publish("USER_SPOT-order_change_symbols", symbols, user.uid);
    }

    public SpotOrder find(ExchangeState.User user, String oid) {
        for (SpotOrder o : orders) {
            if (o.oid.equals(oid) && o.uid.equals(user.uid)) {
                return o;
            }
        }
        return null;
    }

    /** The filters the app sends: symbol_id, direction (0 all, 1 buy, 2 sell). */
    public boolean matches(SpotOrder o, ApiCall call) {
        String symbol = call.param("symbol_id");
        if (symbol != null && !symbol.isEmpty() && !normalize(symbol).equals(o.symbol)) {
            return false;
        }
        String direction = call.param("direction");
        if ("1".equals(direction) && !"buy".equals(o.direction)) {
            return false;
        }
        return !"2".equals(direction) || "sell".equals(o.direction);
    }

    /** Pending orders, or the finished ones (filled and cancelled), newest first. */
    public JSONObject list(ExchangeState state, ExchangeState.User user, ApiCall call, boolean pending) {
        JSONArray items = new JSONArray();
        for (Iterator<SpotOrder> it = reversed().iterator(); it.hasNext(); ) {
            SpotOrder o = it.next();
            if (o.uid.equals(user.uid) && (o.state == 0) == pending && matches(o, call)) {
                JSONObject j = orderJson(state, o);
                if ("1".equals(call.param("with_match"))) {
                    // the order history asks for each order's fills, which its deal detail lists
                    JSONArray matches = new JSONArray();
                    if (o.matchVolume.signum() > 0) {
                        matches.add(matchJson(state, o));
                    }
                    j.put("matches", matches);
                }
                items.add(j);
            }
        }
        return page(items);
    }

    public List<SpotOrder> reversed() {
        List<SpotOrder> list = new ArrayList<>(orders);
        java.util.Collections.reverse(list);
        return list;
    }

    /** One page holds everything, so there is no previous page to load. */
    public static JSONObject page(JSONArray items) {
        JSONObject result = new JSONObject(true);
        result.put("total", items.size());
        result.put("items", items);
        JSONObject page = new JSONObject(true);
        page.put("prev", null);
        page.put("next", null);
        result.put("page", page);
        return result;
    }

    public static JSONObject orderJson(ExchangeState state, SpotOrder o) {
        ExchangeState.Market m = state.markets.get(o.symbol);
        JSONObject j = new JSONObject(true);
        j.put("oid", o.oid);
        j.put("code", m.symbol);
        j.put("symbol_id", m.symbol);
        j.put("name", m.base + "/" + m.quote);
        j.put("market", "spot");
        j.put("base_asset", m.quote);
        j.put("quote_asset", m.base);
        j.put("direction", o.direction);
        j.put("price_type", o.orderType);
        j.put("price", "market".equals(o.orderType) ? "0" : o.price.toPlainString());
        j.put("volume", o.volume.toPlainString());
        j.put("match_volume", o.matchVolume.toPlainString());
        j.put("match_amount", o.matchAmount.toPlainString());
        j.put("match_average", o.matchVolume.signum() > 0
                ? o.matchAmount.divide(o.matchVolume, m.pricePrecision, RoundingMode.HALF_UP).toPlainString() : "0");
        j.put("order_time", String.valueOf(o.time));
        j.put("update_time", String.valueOf(o.time));
        j.put("state", o.state);
        j.put("fee_asset", "buy".equals(o.direction) ? m.base : m.quote);
        j.put("match_fee_amount", "0");
        if (o.triPrice != null) {
            j.put("tri_price", o.triPrice.toPlainString());
            j.put("tri_direction", o.triDirection);
        }
        return j;
    }

    public static JSONObject matchJson(ExchangeState state, SpotOrder o) {
        ExchangeState.Market m = state.markets.get(o.symbol);
        JSONObject j = new JSONObject(true);
        j.put("code", m.symbol);
        j.put("name", m.base + "/" + m.quote);
        j.put("base_asset", m.quote);
        j.put("quote_asset", m.base);
        j.put("direction", o.direction);
        j.put("price", o.matchAmount.divide(o.matchVolume, m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        j.put("volume", o.matchVolume.toPlainString());
        j.put("match_time", String.valueOf(o.matchTime));
        j.put("fee_asset", "buy".equals(o.direction) ? m.base : m.quote);
        j.put("fee_volume", "0");
        return j;
    }
}
