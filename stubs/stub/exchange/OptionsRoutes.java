/*
 * Answers the options screens from lists kept in memory, with each route wrapping the one
 * registered before it so that calls for other markets fall through to it, and the routes read and
 * change these lists while holding the shared state's lock. One counter, lastId, numbers both
 * orders and deal rows, so an id never repeats across the two. The markets are built once at
 * install from the USDT spot pairs, four per pair, with expiries at 08:00 UTC one day and seven
 * days after the current UTC day began. All prices come from price: a call struck at 100 with the
 * underlying at 100 costs 0 + 1.00 = 1.00 and shows leverage 100 / 1.00 = 100.0. Fees, gamma,
 * theta, vega and iv are always reported as zero here.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the exchange server stand-in: the options product. Its markets are calls ("up") and
 * puts ("down") on the spot pairs' coins, one day and one week out, struck at the price the server
 * started with. An option's price follows its underlying: what it is worth if exercised now plus
 * 1% of the underlying for the time left.
 *
 * The order paths are shared with spot and swap; a call whose "market" is "options" is answered
 * here, any other goes on to the route that was there before. A buy (order_type "buy_limit") pays
 * price x volume x multiple in USDT; an order costing more than the available USDT is refused with
 * "Insufficient balance". A buy priced at or above the option's price fills at once and opens (or
 * adds to) a position; a lower one waits as pending with its cost frozen. A sell ("..._close" or
 * "sell_...") closes up to the position's free volume the same way, and a position sold out moves
 * to the closed positions. A place (with its fill or close) and a cancel push the user's
 * "USER_OPTIONS-order_change_symbols" and "USER_OPTIONS-pos_change_symbols", so the screens reload.
 */
public class OptionsRoutes {

    /** Same code as the spot stand-in's refusal, so the app shows the same message. */
    public static final int INSUFFICIENT_BALANCE = 11010101;
    public static final BigDecimal MULTIPLE = new BigDecimal("0.01");

    public static class OptionMarket {
        public String code;
        public String name;
        public ExchangeState.Market underlying;
        /** 1 call (up), 2 put (down). */
        public int direction;
        public BigDecimal strike;
        /** Seconds. */
        public long expiration;
    }

    public static class OptOrder {
        public String oid;
        public String uid;
        public OptionMarket market;
        public boolean open;
        public BigDecimal price;
        public int volume;
        public BigDecimal frozen = BigDecimal.ZERO;
        public long time;
    }

    public static class Position {
        public String uid;
        public OptionMarket market;
        public int volume;
        public int frozen;
        public BigDecimal cost = BigDecimal.ZERO;
        public BigDecimal profit = BigDecimal.ZERO;
        public long openTime;
    }

    public final List<OptionMarket> markets = new ArrayList<>();
    public final List<OptOrder> orders = new ArrayList<>();
    public final List<Position> positions = new ArrayList<>();
    public final List<JSONObject> closed = new ArrayList<>();
    public final List<JSONObject> deals = new ArrayList<>();
    public long lastId;
    public WsServer ws;

    public static OptionsRoutes install(final ExchangeServer server) {
        final OptionsRoutes options = new OptionsRoutes();
        final ExchangeState state = server.state;
        options.ws = server.ws;
        options.createMarkets(state);

        final ExchangeServer.Route categories = server.routes.get("/pub/api/v1/symbol/all_category_new");
        server.route("/pub/api/v1/symbol/all_category_new", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                Object result = categories == null ? new JSONObject(true) : categories.handle(call);
                String only = call.param("market");
                if (result instanceof JSONObject && (only == null || "options".equals(only))) {
                    synchronized (state) {
                        ((JSONObject) result).put("options", options.groups());
                    }
                }
                return result;
            }
        });

        final ExchangeServer.Route info = server.routes.get("/pub/api/v1/symbol/info_new");
        server.route("/pub/api/v1/symbol/info_new", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                synchronized (state) {
                    OptionMarket m = options.find(call.param("symbol"));
                    if (m != null) {
                        return options.marketData(m);
                    }
                }
                return info.handle(call);
            }
        });

        SpotRoutes.branch(server, "options", "/api/v1/order/condition", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return options.condition(user, options.market(call.required("symbol")));
                }
            }
        });

        SpotRoutes.branch(server, "options", "/api/v1/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    String oid = options.place(user, call);
                    options.ws.changed("USER_OPTIONS", user.uid, call.param("symbol"));
                    return oid;
                }
            }
        });

        SpotRoutes.branch(server, "options", "/api/v1/order/pending", new SwapRecordRoutes.NewestFirstPage<OptOrder>(state, options.orders) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, OptOrder o) {
                return o.uid.equals(user.uid) ? options.orderJson(o) : null;
            }
        });

        // the filled orders and the trade history both list the deals
        ExchangeServer.Route deals = ownRows(state, options.deals);
        SpotRoutes.branch(server, "options", "/api/v1/order/filled", deals);
        SpotRoutes.branch(server, "options", "/api/v1/order/matches", deals);

        SpotRoutes.branch(server, "options", "/api/v1/order/cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                int cancelled = 0;
                synchronized (state) {
                    for (String oid : call.required("oid").split(",")) {
                        for (Iterator<OptOrder> it = options.orders.iterator(); it.hasNext(); ) {
                            OptOrder o = it.next();
                            if (o.oid.equals(oid.trim()) && o.uid.equals(user.uid)) {
                                it.remove();
                                options.release(user, o);
                                cancelled++;
                            }
                        }
                    }
                }
                if (cancelled == 0) {
                    throw new ApiException(ApiException.NOT_FOUND, "Order not found");
                }
                options.ws.changed("USER_OPTIONS", user.uid, null);
                return "";
            }
        });

        server.route("/api/v1/options/get_opt", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONArray items = new JSONArray();
                    for (Position p : options.positions) {
                        if (p.uid.equals(user.uid) && p.volume > 0) {
                            items.add(options.positionJson(p));
                        }
                    }
                    return SpotRoutes.page(items);
                }
            }
        });

        server.route("/api/v1/options/get_opt_close", ownRows(state, options.closed));

        server.route("/pub/api/v1/options/easy_choose", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return options.easyChoose();
                }
            }
        });

        // Easy choose's websocket topic "COIN-easy_choose": the calls and puts on the coin with
        // their leverage, the recommendations the app lists for each side.
        server.ws.snapshots.put("easy_choose", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                synchronized (state) {
                    return options.recommend(symbol);
                }
            }
        });
        // Option codes' websocket topics, pushed on each tick as the pairs' are: the quote (with the
        // leverage the app takes from quotes), the book around the option's price, and the option's
        // info ("option": mark price, leverage, delta, open interest) that the trade page and the
        // positions read. Any other code goes on to the topic's answer that was there before.
        for (final String topic : new String[]{"quote", "depth", "option"}) {
            final WsServer.Snapshot before = server.ws.snapshots.get(topic);
            server.ws.snapshots.put(topic, new WsServer.Snapshot() {
                @Override
                public Object of(String symbol, String type) {
                    synchronized (state) {
                        OptionMarket m = options.find(symbol);
                        if (m != null) {
                            return options.topic(state, topic, m);
                        }
                    }
                    return before == null ? null : before.of(symbol, type);
                }
            });
        }
        return options;
    }

    /** What the option's websocket TOPIC carries: its quote, its book or its info. */
    public Object topic(ExchangeState state, String topic, OptionMarket m) {
        if ("quote".equals(topic)) {
            return quote(m);
        }
        return "depth".equals(topic) ? MarketRoutes.depth(state, asMarket(m), 20) : info(m);
    }

    public void createMarkets(ExchangeState state) {
        long day = 24 * 3600L;
        long today = System.currentTimeMillis() / 1000 / day * day;
        synchronized (state) {
            for (ExchangeState.Market m : state.markets.values()) {
                if (!"spot".equals(m.market) || !"USDT".equals(m.quote)) {
                    continue;
                }
                for (long expiry : new long[]{today + day + 8 * 3600, today + 7 * day + 8 * 3600}) {
                    for (int direction = 1; direction <= 2; direction++) {
                        OptionMarket o = new OptionMarket();
                        o.underlying = m;
                        o.direction = direction;
                        o.strike = m.price.setScale(0, RoundingMode.HALF_UP);
                        o.expiration = expiry;
                        String date = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(expiry * 1000));
                        o.code = m.base + "-" + date + "-" + o.strike.toPlainString() + (direction == 1 ? "-C" : "-P");
                        o.name = m.base + " " + date + " " + o.strike.toPlainString() + (direction == 1 ? " Call" : " Put");
                        markets.add(o);
                    }
                }
            }
        }
    }

    public OptionMarket find(String code) {
        if (code == null) {
            return null;
        }
        for (OptionMarket m : markets) {
            if (m.code.equals(code)) {
                return m;
            }
        }
        return null;
    }

    public OptionMarket market(String code) {
        OptionMarket m = find(code);
        if (m == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Unknown option");
        }
        return m;
    }

    /** Worth if exercised now, plus 1% of the underlying for the time left. */
    public static BigDecimal price(OptionMarket m) {
        return price(m, m.underlying.price);
    }

    /** The option's price when its underlying is at S. */
    public static BigDecimal price(OptionMarket m, BigDecimal s) {
        BigDecimal intrinsic = m.direction == 1 ? s.subtract(m.strike) : m.strike.subtract(s);
        return intrinsic.max(BigDecimal.ZERO).add(s.multiply(new BigDecimal("0.01"))).setScale(2, RoundingMode.HALF_UP);
    }

    /** How much the option moves for a 1% move of the underlying, in percent (signed by side). */
    public static BigDecimal leverage(OptionMarket m) {
        BigDecimal l = m.underlying.price.divide(price(m), 1, RoundingMode.HALF_UP);
        return m.direction == 1 ? l : l.negate();
    }

    /** The option as a market of the stand-in, at its price now. */
    public ExchangeState.Market asMarket(OptionMarket o) {
        ExchangeState.Market m = new ExchangeState.Market();
        m.symbol = o.code;
        m.base = "USDT";
        m.quote = o.underlying.base;
        m.market = "options";
        m.group = "options";
        m.pricePrecision = 2;
        m.volumePrecision = 0;
        m.price = price(o);
        // the underlying's day priced as the option, as its candles are
        m.open24 = price(o, o.underlying.open24);
        BigDecimal[] range = range(o, o.underlying.high24, o.underlying.low24, m.open24, m.price);
        m.high24 = range[0];
        m.low24 = range[1];
        m.time = o.underlying.time;
        return m;
    }

    /**
     * The option's high and low while its underlying went between HIGH and LOW: the two priced as
     * the option (a put's high is where the underlying was low), widened to hold the option's own
     * prices of that span (a put's price is lowest at its strike, so its open or close may lie outside).
     */
    static BigDecimal[] range(OptionMarket o, BigDecimal high, BigDecimal low, BigDecimal... prices) {
        BigDecimal a = price(o, high);
        BigDecimal b = price(o, low);
        BigDecimal max = a.max(b);
        BigDecimal min = a.min(b);
        for (BigDecimal p : prices) {
            max = max.max(p);
            min = min.min(p);
        }
        return new BigDecimal[] {max, min};
    }

    /**
     * The option's candles: its underlying's, each price taken through the option's pricing (see
     * range); the newest closes at the option's price now.
     */
    public JSONArray candles(OptionMarket o, long period, int num) {
        ExchangeState.Market m = asMarket(o);
        JSONArray list = new JSONArray();
        for (Object item : KlineRoutes.candles(o.underlying, period, num)) {
            JSONObject c = (JSONObject) item;
            BigDecimal open = price(o, c.getBigDecimal("open"));
            BigDecimal close = price(o, c.getBigDecimal("close"));
            BigDecimal[] range = range(o, c.getBigDecimal("high"), c.getBigDecimal("low"), open, close);
            list.add(KlineRoutes.candle(m, c.getLongValue("time") * 1000L, open, close, range[0], range[1],
                    c.getBigDecimal("volume")));
        }
        return list;
    }

    /** The option's quote; the app takes an option's leverage from its quotes. */
    public JSONObject quote(OptionMarket o) {
        JSONObject q = MarketRoutes.quote(asMarket(o));
        q.put("leverage", leverage(o).toPlainString());
        return q;
    }

    /** The option's info topic: its mark price, leverage, delta (change per 1 of the underlying) and open interest. */
    public JSONObject info(OptionMarket o) {
        int open = 0;
        for (Position p : positions) {
            if (p.market == o) {
                open += p.volume;
            }
        }
        BigDecimal s = o.underlying.price;
        boolean inTheMoney = o.direction == 1 ? s.compareTo(o.strike) > 0 : s.compareTo(o.strike) < 0;
        BigDecimal delta = (inTheMoney ? BigDecimal.ONE : BigDecimal.ZERO).add(new BigDecimal("0.01"));
        JSONObject d = new JSONObject(true);
        d.put("symbol", o.code);
        d.put("mark_price", price(o).toPlainString());
        d.put("theory_price", price(o).toPlainString());
        d.put("leverage", leverage(o).toPlainString());
        d.put("delta", (o.direction == 1 ? delta : delta.negate()).toPlainString());
        d.put("gamma", "0");
        d.put("theta", "0");
        d.put("vega", "0");
        d.put("iv", "0");
        d.put("open_positions", String.valueOf(open));
        return d;
    }

    public JSONObject marketData(OptionMarket o) {
        JSONObject d = MarketRoutes.marketData(asMarket(o));
        d.put("quote", quote(o));
        d.put("name", o.name);
        d.put("base_asset", "USDT");
        d.put("quote_asset", o.underlying.base);
        d.put("underlying_asset", o.underlying.base);
        d.put("underlying_name", o.underlying.base + "/USDT");
        d.put("index_code", o.underlying.symbol);
        d.put("strike_price", o.strike.toPlainString());
        d.put("expiration_date", o.expiration);
        d.put("direction", o.direction);
        d.put("multiple", MULTIPLE.toPlainString());
        d.put("leverage", leverage(o).toPlainString());
        d.put("absLeverage", leverage(o).abs().toPlainString());
        return d;
    }

    /** One big group, a secondary group per underlying coin, as the options tab lists them. */
    public JSONArray groups() {
        JSONArray groups = new JSONArray();
        JSONObject group = new JSONObject(true);
        group.put("sort", 0);
        group.put("big_group", "options");
        group.put("group", "options");
        group.put("market", "options");
        group.put("big_category", "options");
        JSONArray secondaries = new JSONArray();
        List<String> coins = new ArrayList<>();
        for (OptionMarket m : markets) {
            if (!coins.contains(m.underlying.base)) {
                coins.add(m.underlying.base);
            }
        }
        for (String coin : coins) {
            JSONArray items = new JSONArray();
            for (OptionMarket m : markets) {
                if (m.underlying.base.equals(coin)) {
                    items.add(marketData(m));
                }
            }
            JSONObject secondary = new JSONObject(true);
            secondary.put("category", coin);
            secondary.put("group", coin);
            secondary.put("items", items);
            secondaries.add(secondary);
        }
        group.put("items", secondaries);
        groups.add(group);
        return groups;
    }

    public Position position(ExchangeState.User user, OptionMarket m, boolean create) {
        for (Position p : positions) {
            if (p.uid.equals(user.uid) && p.market == m) {
                return p;
            }
        }
        if (!create) {
            return null;
        }
        Position p = new Position();
        p.uid = user.uid;
        p.market = m;
        p.openTime = System.currentTimeMillis() / 1000;
        positions.add(p);
        return p;
    }

    public JSONObject condition(ExchangeState.User user, OptionMarket m) {
        BigDecimal[] usdt = user.balance("USDT");
        Position p = position(user, m, false);
        int free = p == null ? 0 : p.volume - p.frozen;
        JSONObject d = new JSONObject(true);
        d.put("base_asset", "USDT");
        d.put("base_available", usdt[0].toPlainString());
        d.put("role_base_available", usdt[0].toPlainString());
        d.put("underlying_asset", m.underlying.base);
        d.put("underlying_available", user.balance(m.underlying.base)[0].toPlainString());
        d.put("open_volume", String.valueOf(p == null ? 0 : p.volume));
        d.put("buy_open_volume", String.valueOf(free));
        d.put("price_precision", 2);
        d.put("volume_precision", 0);
        d.put("amount_precision", 2);
        d.put("min_volume", "1");
        d.put("min_amount", "0.01");
        d.put("open_fee", "0");
        d.put("close_fee", "0");
        return d;
    }

    public String place(ExchangeState.User user, ApiCall call) {
        OptionMarket m = market(call.required("symbol"));
        String orderType = call.param("order_type");
        boolean close = orderType != null && (orderType.endsWith("_close") || orderType.startsWith("sell"));
        BigDecimal price;
        int volume;
        try {
            price = new BigDecimal(call.required("price"));
            volume = Integer.parseInt(call.required("volume"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Bad price or volume");
        }
        if (price.signum() <= 0 || volume <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Price and volume must be positive");
        }
        OptOrder o = new OptOrder();
        o.oid = String.valueOf(++lastId);
        o.uid = user.uid;
        o.market = m;
        o.open = !close;
        o.price = price;
        o.volume = volume;
        o.time = System.currentTimeMillis() / 1000;
        BigDecimal mark = price(m);
        if (o.open) {
            BigDecimal cost = price.multiply(BigDecimal.valueOf(volume)).multiply(MULTIPLE);
            BigDecimal[] usdt = user.balance("USDT");
            if (usdt[0].compareTo(cost) < 0) {
                throw new ApiException(INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            if (price.compareTo(mark) >= 0) {
                BigDecimal paid = mark.multiply(BigDecimal.valueOf(volume)).multiply(MULTIPLE);
                usdt[0] = usdt[0].subtract(paid);
                Position p = position(user, m, true);
                p.volume += volume;
                p.cost = p.cost.add(paid);
                deal(user, m, "buy", mark, volume);
            } else {
                usdt[0] = usdt[0].subtract(cost);
                usdt[1] = usdt[1].add(cost);
                o.frozen = cost;
                orders.add(o);
            }
        } else {
            Position p = position(user, m, false);
            if (p == null || p.volume - p.frozen < volume) {
                throw new ApiException(INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            if (price.compareTo(mark) <= 0) {
                closePart(user, p, mark, volume);
            } else {
                p.frozen += volume;
                orders.add(o);
            }
        }
        return o.oid;
    }

    /** Sells volume of the position at price: USDT back, profit booked, a sold-out position closed. */
    public void closePart(ExchangeState.User user, Position p, BigDecimal price, int volume) {
        BigDecimal received = price.multiply(BigDecimal.valueOf(volume)).multiply(MULTIPLE);
        BigDecimal costPart = p.cost.multiply(BigDecimal.valueOf(volume)).divide(BigDecimal.valueOf(p.volume), 8, RoundingMode.HALF_UP);
        user.balance("USDT")[0] = user.balance("USDT")[0].add(received);
        p.cost = p.cost.subtract(costPart);
        p.profit = p.profit.add(received.subtract(costPart));
        p.volume -= volume;
        deal(user, p.market, "sell", price, volume);
        if (p.volume <= 0) {
            positions.remove(p);
            JSONObject c = new JSONObject(true);
            c.put("uid", p.uid);
            c.put("deal_time", System.currentTimeMillis() / 1000);
            c.put("symbol", p.market.code);
            c.put("code", p.market.code);
            c.put("name", p.market.name);
            c.put("symbol_id", p.market.code);
            c.put("profit", p.profit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            c.put("open_mode", 1);
            c.put("open_time", p.openTime);
            closed.add(c);
        }
    }

    /** A cancelled order gives back what it held. */
    public void release(ExchangeState.User user, OptOrder o) {
        if (o.open) {
            BigDecimal[] usdt = user.balance("USDT");
            usdt[0] = usdt[0].add(o.frozen);
            usdt[1] = usdt[1].subtract(o.frozen);
        } else {
            Position p = position(user, o.market, false);
            if (p != null) {
                p.frozen = Math.max(0, p.frozen - o.volume);
            }
        }
    }

    public void deal(ExchangeState.User user, OptionMarket m, String direction, BigDecimal price, int volume) {
        JSONObject d = orderJson(String.valueOf(++lastId), m, direction, price, volume, 2, System.currentTimeMillis() / 1000);
        d.put("uid", user.uid);
        d.put("symbol", m.code);
        d.put("match_volume", String.valueOf(volume));
        d.put("match_amount", price.multiply(BigDecimal.valueOf(volume)).multiply(MULTIPLE).toPlainString());
        d.put("match_time", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("fee_amount", "0");
        d.put("fee_asset", "USDT");
        deals.add(d);
    }

    /** A page of the caller's rows of the list (each row keeps its owner's uid), newest first. */
    public static ExchangeServer.Route ownRows(ExchangeState state, List<JSONObject> rows) {
        return new SwapRecordRoutes.NewestFirstPage<JSONObject>(state, rows) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, JSONObject row) {
                return user.uid.equals(row.getString("uid")) ? row : null;
            }
        };
    }

    public JSONObject orderJson(OptOrder o) {
        JSONObject d = orderJson(o.oid, o.market, o.open ? "buy" : "sell", o.price, o.volume, 0, o.time);
        d.put("match_volume", "0");
        d.put("match_amount", "0");
        return d;
    }

    /** The fields an order row and a deal row share: the order, its option and its STATE (0 pending, 2 filled). */
    public static JSONObject orderJson(String oid, OptionMarket m, String direction, BigDecimal price, int volume, int state, long time) {
        JSONObject d = new JSONObject(true);
        d.put("oid", oid);
        d.put("code", m.code);
        d.put("name", m.name);
        d.put("market", "options");
        d.put("direction", direction);
        // the side as the app's rows read it: 1 buy, 2 sell
        d.put("type", "buy".equals(direction) ? 1 : 2);
        d.put("price", price.toPlainString());
        d.put("volume", String.valueOf(volume));
        d.put("base_asset", "USDT");
        d.put("quote_asset", m.underlying.base);
        d.put("state", state);
        d.put("order_time", String.valueOf(time));
        return d;
    }

    public JSONObject positionJson(Position p) {
        BigDecimal mark = price(p.market);
        BigDecimal value = mark.multiply(BigDecimal.valueOf(p.volume)).multiply(MULTIPLE);
        BigDecimal profit = value.subtract(p.cost);
        JSONObject d = new JSONObject(true);
        d.put("open_volume", p.volume);
        d.put("frozen_volume", p.frozen);
        d.put("avg_cost", p.volume == 0 ? "0" : p.cost.divide(BigDecimal.valueOf(p.volume).multiply(MULTIPLE), 2, RoundingMode.HALF_UP).toPlainString());
        d.put("open_profit", profit.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // a percentage: the row appends "%"
        d.put("open_profit_rate", p.cost.signum() == 0 ? "0" : profit.multiply(BigDecimal.valueOf(100)).divide(p.cost, 2, RoundingMode.HALF_UP).toPlainString());
        d.put("symbol_id", p.market.code);
        d.put("name", p.market.name);
        d.put("code", p.market.code);
        d.put("expiration_date", p.market.expiration);
        d.put("open_mode", 1);
        d.put("open_mode_params", "1");
        d.put("mark_price", mark.toPlainString());
        d.put("trade", mark.toPlainString());
        return d;
    }

    /**
     * The help page's example: the stake of one example order (USDT) and, per underlying coin, the
     * price step the example moves its strike by (1% of the coin's price).
     */
    public JSONObject easyChoose() {
        JSONObject jumps = new JSONObject(true);
        for (OptionMarket m : markets) {
            jumps.put(m.underlying.base, m.strike.multiply(new BigDecimal("0.01")).setScale(0, RoundingMode.HALF_UP).toPlainString());
        }
        JSONObject d = new JSONObject(true);
        d.put("amount", "100");
        d.put("price_jump", jumps);
        return d;
    }

    public JSONObject recommend(String coin) {
        JSONArray calls = new JSONArray();
        JSONArray puts = new JSONArray();
        for (OptionMarket m : markets) {
            if (!m.underlying.base.equals(coin)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("l", leverage(m).abs().toPlainString());
            item.put("s", m.code);
            (m.direction == 1 ? calls : puts).add(item);
        }
        if (calls.isEmpty() && puts.isEmpty()) {
            return null;
        }
        JSONObject d = new JSONObject(true);
        d.put("symbol", coin);
        d.put("c", calls);
        d.put("p", puts);
        return d;
    }
}
