/*
 * Registers the perpetual swap endpoints on an ExchangeServer, and every handler does its work
 * inside synchronized (state), so the maps and lists of the one returned SwapRoutes change only
 * under that lock. The same instance is then passed to SwapRecordRoutes and SwapPositionRoutes,
 * which share those collections; records stays null until that call returns, and account checks
 * for this. No frozen amount is stored: available margin is worked out again on each call as the
 * swap balance less the margins of that user's pending orders and open positions. place checks an
 * order's margin against it before it either opens a Position at the market price or appends a
 * SwapOrder. Orders and positions take their ids from the single lastId counter, so no order id
 * equals a position id. The account, order and position JSON is built on each request from the
 * current market price.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: the perpetual swap endpoints. Each user has a swap account
 * (USDT) fed by transfers from spot; an order locks margin = price * volume * multiple / leverage
 * and is refused when that is more than the swap account has available. A limit order waits as
 * pending until cancelled; a market order opens (or adds to) a position at the current price.
 */
public class SwapRoutes {
    /** Code the app shows as "insufficient margin". */
    public static final int INSUFFICIENT_MARGIN = 11010120;
    /** One contract is this much of the base coin. */
    public static final BigDecimal MULTIPLE = new BigDecimal("0.001");

    public static class Position {
        public String id;
        public String uid;
        public String symbol;
        /** 1 long, 2 short. */
        public int openMode;
        public long volume;
        public BigDecimal avgPrice;
        public BigDecimal margin;
        public int leverage;
        /** When it was opened, in seconds. */
        public long openTime;
    }

    public static class SwapOrder {
        public String oid;
        public String uid;
        public String symbol;
        public String orderType;
        /** The position a close order closes; null for an open. */
        public String posId;
        public String priceType;
        public BigDecimal price;
        public long volume;
        public BigDecimal margin;
        public int leverage;
        public long time;
        /** A trigger order's price, null for a plain one: "up" fires at or above it, "down" at or below. */
        public BigDecimal triPrice;
        public String triDirection;
        /** 1 stop order, 2 take profit, 3 stop loss (the pending list's tri_types); 0 a plain order. */
        public int triType;
    }

    public final Map<String, BigDecimal> accounts = new HashMap<>();
    public final Map<String, Integer> leverages = new HashMap<>();
    public final List<SwapOrder> orders = new ArrayList<>();
    public final List<Position> positions = new ArrayList<>();
    public long lastId = 0;
    /** The records, margin and mode settings kept beside the orders and positions. */
    public SwapRecordRoutes records;

    public static SwapRoutes install(final ExchangeServer server) {
        final SwapRoutes swap = new SwapRoutes();
        final ExchangeState state = server.state;

        server.route("/api/v1/swap/account", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return swap.account(state, user);
                }
            }
        });

        server.route("/api/v1/swap/transfer", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                BigDecimal amount = decimal(call.required("amount"));
                String coin = call.required("asset_code");
                if (amount.signum() <= 0) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Amount must be positive");
                }
                synchronized (state) {
                    BigDecimal[] spot = user.balance(coin);
                    BigDecimal inSwap = swap.available(user.uid);
                    // the transfer screen's mode: spot_to_swap, else swap_to_spot
                    if ("spot_to_swap".equals(call.required("operate_type"))) {
                        if (spot[0].compareTo(amount) < 0) {
                            throw new ApiException(INSUFFICIENT_MARGIN, "Insufficient balance");
                        }
                        spot[0] = spot[0].subtract(amount);
                        swap.accounts.put(user.uid, swap.balance(user.uid).add(amount));
                    } else {
                        if (inSwap.compareTo(amount) < 0) {
                            throw new ApiException(INSUFFICIENT_MARGIN, "Insufficient balance");
                        }
                        spot[0] = spot[0].add(amount);
                        swap.accounts.put(user.uid, swap.balance(user.uid).subtract(amount));
                    }
                    return "";
                }
            }
        });

        server.route("/api/v1/swap/set_margin_mode_leverage", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                int leverage = call.intParam("leverage", 0);
                if (leverage < 1 || leverage > 125) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Leverage out of range");
                }
                synchronized (state) {
                    swap.leverages.put(user.uid + "/" + call.required("symbol"), leverage);
                    return "";
                }
            }
        });

        server.route("/api/v1/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return swap.place(state, user, call);
                }
            }
        });

        server.route("/api/v1/order/pending", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String symbol = call.param("symbol_id");
                synchronized (state) {
                    JSONArray items = new JSONArray();
                    // tri_types lists the trigger types a tab shows ("2,3" take profit and stop loss, "1" stop)
                    String triTypes = call.param("tri_types");
                    boolean byType = triTypes != null && triTypes.matches("[0-9,]+");
                    for (SwapOrder o : swap.orders) {
                        if (o.uid.equals(user.uid) && (symbol == null || symbol.equals(o.symbol))
                                && (!byType || ("," + triTypes + ",").contains("," + o.triType + ","))) {
                            items.add(orderJson(state, o));
                        }
                    }
                    JSONObject result = new JSONObject(true);
                    result.put("total", items.size());
                    result.put("items", items);
                    return result;
                }
            }
        });

        server.route("/api/v1/order/cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                int removed = 0;
                synchronized (state) {
                    // oid may list several orders, comma-separated
                    for (String oid : call.required("oid").split(",")) {
                        for (Iterator<SwapOrder> it = swap.orders.iterator(); it.hasNext(); ) {
                            SwapOrder o = it.next();
                            if (o.oid.equals(oid.trim()) && o.uid.equals(user.uid)) {
                                it.remove();
                                removed++;
                            }
                        }
                    }
                }
                if (removed == 0) {
                    throw new ApiException(ApiException.NOT_FOUND, "Order not found");
                }
                return "";
            }
        });

        server.route("/api/v1/swap/get_ops", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONArray list = new JSONArray();
                    for (Position p : swap.positions) {
                        if (p.uid.equals(user.uid)) {
                            list.add(swap.positionJson(state, p));
                        }
                    }
                    return list;
                }
            }
        });
        // The endpoints around orders and positions: conditions, margin, records, the quiz.
        swap.records = SwapRecordRoutes.install(server, swap);
        // Closes, reverses and merges of positions, on the order path.
        SwapPositionRoutes.install(server, swap);
        return swap;
    }

    public BigDecimal balance(String uid) {
        BigDecimal b = accounts.get(uid);
        return b == null ? BigDecimal.ZERO : b;
    }

    /** The swap balance less the margin that orders and positions hold. */
    public BigDecimal available(String uid) {
        BigDecimal used = BigDecimal.ZERO;
        for (SwapOrder o : orders) {
            if (o.uid.equals(uid)) {
                used = used.add(o.margin);
            }
        }
        for (Position p : positions) {
            if (p.uid.equals(uid)) {
                used = used.add(p.margin);
            }
        }
        return balance(uid).subtract(used);
    }

    public JSONObject account(ExchangeState state, ExchangeState.User user) {
        JSONObject usdt = new JSONObject(true);
        usdt.put("asset_code", "USDT");
        usdt.put("balance", balance(user.uid).toPlainString());
        usdt.put("available", available(user.uid).toPlainString());
        usdt.put("frozen", balance(user.uid).subtract(available(user.uid)).toPlainString());
        usdt.put("total", balance(user.uid).toPlainString());
        JSONArray items = new JSONArray();
        items.add(usdt);
        JSONObject account = new JSONObject(true);
        account.put("account_equity", balance(user.uid).toPlainString());
        account.put("asset_swap_total", balance(user.uid).toPlainString());
        account.put("asset_items", items);
        // the app reads 2 as mixed margin on (set_mixed_margin_mode 1); the account's asset backs it
        Integer mixed = records != null ? records.mixedMargin.get(user.uid) : null;
        account.put("mixed_margin_mode", mixed != null && mixed == 1 ? 2 : 1);
        JSONArray marginAssets = new JSONArray();
        marginAssets.add(usdt.getString("asset_code"));
        account.put("mixed_supported_margin_assets", marginAssets);
        // the open volumes per contract, long and short apart, as the assets list's position rows show them
        Map<String, JSONObject> volumes = new LinkedHashMap<>();
        for (Position p : positions) {
            if (!p.uid.equals(user.uid)) {
                continue;
            }
            JSONObject v = volumes.get(p.symbol);
            if (v == null) {
                ExchangeState.Market market = state.markets.get(p.symbol);
                v = new JSONObject(true);
                v.put("symbol_id", p.symbol);
                v.put("symbol_code", p.symbol);
                v.put("underlying_asset_code", market.base);
                v.put("base_asset_code", market.quote);
                v.put("underlying_asset_unit", MULTIPLE.toPlainString());
                v.put("buy_open_volume", "0");
                v.put("sell_open_volume", "0");
                volumes.put(p.symbol, v);
            }
            String side = p.openMode == 1 ? "buy_open_volume" : "sell_open_volume";
            v.put(side, String.valueOf(v.getLongValue(side) + p.volume));
        }
        account.put("open_volumes", new JSONArray(new ArrayList<Object>(volumes.values())));
        // the transfer screen's coins: market 1 moves the spot balance in, 4 moves the swap available out
        JSONArray transfers = new JSONArray();
        transfers.add(transferOptions(1, usdt.getString("asset_code"), user.balance(usdt.getString("asset_code"))[0]));
        transfers.add(transferOptions(4, usdt.getString("asset_code"), available(user.uid)));
        account.put("transfer_options", transfers);
        return account;
    }

    /** One transfer direction (MARKET) offering COIN with the amount it can move, in 8 decimals as the spot balance has. */
    static JSONObject transferOptions(int market, String coin, BigDecimal movable) {
        JSONObject option = new JSONObject(true);
        option.put("asset_code", coin);
        option.put("available", movable.toPlainString());
        option.put("balance", movable.toPlainString());
        option.put("precision", 8);
        JSONArray options = new JSONArray();
        options.add(option);
        JSONObject transfer = new JSONObject(true);
        transfer.put("market", market);
        transfer.put("options", options);
        return transfer;
    }

    public JSONObject place(ExchangeState state, ExchangeState.User user, ApiCall call) {
        String symbol = call.required("symbol");
        ExchangeState.Market market = contract(state, symbol);
        long volume = SwapPositionRoutes.volume(call);
        String priceType = call.param("price_type") == null ? "limit" : call.param("price_type");
        // a stop order (tri_price) waits pending whatever its price type; a market one is priced at its trigger
        BigDecimal triPrice = call.param("tri_price") == null ? null : decimal(call.param("tri_price"));
        boolean isMarket = "market".equals(priceType) && triPrice == null;
        BigDecimal price = isMarket ? market.price : "market".equals(priceType) ? triPrice : decimal(call.required("price"));
        if (price.signum() <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Price must be positive");
        }
        // the leverage the order is sent with; the stored one when it sends none
        int leverage = call.intParam("leverage", 0);
        if (leverage < 1 || leverage > 125) {
            leverage = leverage(user.uid, symbol);
        }
        BigDecimal margin = margin(price, volume, leverage);
        requireAvailable(user.uid, margin);
        String orderType = call.param("order_type") == null ? "open_long" : call.param("order_type");
        JSONObject result = new JSONObject(true);
        if (isMarket) {
            Position p = openPosition(user.uid, symbol, openMode(orderType), volume, price, margin, leverage);
            result.put("pos_id", p.id);
        } else {
            SwapOrder o = order(user.uid, symbol, orderType, priceType, price, volume, margin, leverage);
            o.triPrice = triPrice;
            if (triPrice != null) {
                o.triDirection = call.param("tri_direction") != null ? call.param("tri_direction")
                        : triPrice.compareTo(market.price) >= 0 ? "up" : "down";
                o.triType = 1;
            }
            orders.add(o);
            result.put("oid", o.oid);
        }
        result.put("is_liquidate", false);
        return result;
    }

    /** The swap market of the symbol; an unknown one is refused. */
    public static ExchangeState.Market contract(ExchangeState state, String symbol) {
        ExchangeState.Market market = state.markets.get(symbol);
        if (market == null || !"swap".equals(market.market)) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Unknown contract");
        }
        return market;
    }

    /** The leverage the user set for the contract, 20 until set. */
    public int leverage(String uid, String symbol) {
        Integer lev = leverages.get(uid + "/" + symbol);
        return lev != null ? lev : 20;
    }

    /** The margin VOLUME contracts lock at the price: price * volume * multiple / leverage. */
    public static BigDecimal margin(BigDecimal price, long volume, int leverage) {
        return price.multiply(MULTIPLE).multiply(BigDecimal.valueOf(volume))
                .divide(BigDecimal.valueOf(leverage), 8, RoundingMode.UP);
    }

    /** Refuses an amount above the user's available margin. */
    public void requireAvailable(String uid, BigDecimal amount) {
        if (amount.compareTo(available(uid)) > 0) {
            throw new ApiException(INSUFFICIENT_MARGIN, "Insufficient margin");
        }
    }

    /** 2 (short) for an order type that sells or opens short, else 1 (long). */
    public static int openMode(String orderType) {
        return orderType.contains("short") || orderType.contains("sell") ? 2 : 1;
    }

    /** A new position, numbered as the book numbers its orders. */
    public Position openPosition(String uid, String symbol, int openMode, long volume, BigDecimal price, BigDecimal margin, int leverage) {
        Position p = new Position();
        p.id = String.valueOf(++lastId);
        p.uid = uid;
        p.symbol = symbol;
        p.openMode = openMode;
        p.volume = volume;
        p.avgPrice = price;
        p.margin = margin;
        p.leverage = leverage;
        positions.add(p);
        return p;
    }

    /** A new order placed now, not yet in the book. */
    public SwapOrder order(String uid, String symbol, String orderType, String priceType, BigDecimal price, long volume,
                           BigDecimal margin, int leverage) {
        SwapOrder o = new SwapOrder();
        o.oid = String.valueOf(++lastId);
        o.uid = uid;
        o.symbol = symbol;
        o.orderType = orderType;
        o.priceType = priceType;
        o.price = price;
        o.volume = volume;
        o.margin = margin;
        o.leverage = leverage;
        o.time = System.currentTimeMillis() / 1000;
        return o;
    }

    /** Drops the orders on the position: its closes, take profits and stop losses. */
    public void removeOrdersOf(String posId) {
        for (Iterator<SwapOrder> it = orders.iterator(); it.hasNext(); ) {
            if (posId.equals(it.next().posId)) {
                it.remove();
            }
        }
    }

    /** The fields every order and deal row starts with: its id, its contract and the contract's assets. */
    public static JSONObject orderHead(ExchangeState state, String oid, String symbol) {
        ExchangeState.Market market = state.markets.get(symbol);
        JSONObject j = new JSONObject(true);
        j.put("oid", oid);
        j.put("code", symbol);
        j.put("name", symbol);
        j.put("base_asset", market.quote);
        j.put("underlying_asset", market.base);
        return j;
    }

    /** An order's side: type 1 open long, 2 open short, 3 close short, 4 close long; direction buy or sell. */
    public static void putSide(JSONObject j, boolean longSide, boolean close) {
        j.put("type", close ? (longSide ? 4 : 3) : (longSide ? 1 : 2));
        j.put("direction", longSide != close ? "buy" : "sell");
        j.put("close", close ? 1 : 0);
    }

    /** A pending order as the pending lists read it: state 1 (waiting, nothing filled yet). */
    public static JSONObject orderJson(ExchangeState state, SwapOrder o) {
        JSONObject j = orderHead(state, o.oid, o.symbol);
        j.put("market", "swap");
        j.put("symbol_id", o.symbol);
        j.put("price", o.price.toPlainString());
        j.put("volume", String.valueOf(o.volume));
        j.put("match_volume", "0");
        j.put("match_average", "0");
        j.put("price_type", o.priceType);
        putSide(j, openMode(o.orderType) == 1, o.orderType.contains("close"));
        j.put("leverage", String.valueOf(o.leverage));
        j.put("order_time", String.valueOf(o.time));
        j.put("state", 1);
        if (o.triPrice != null) {
            j.put("tri_price", o.triPrice.toPlainString());
            j.put("tri_direction", o.triDirection);
            j.put("tri_type", o.triType);
            j.put("profit_type", o.triType == 2 ? "profit" : "loss");
        }
        return j;
    }

    /** Unrealised PnL from the current price: (price - avg) * volume * multiple, reversed for shorts. */
    public JSONObject positionJson(ExchangeState state, Position p) {
        BigDecimal now = state.markets.get(p.symbol).price;
        BigDecimal diff = p.openMode == 1 ? now.subtract(p.avgPrice) : p.avgPrice.subtract(now);
        BigDecimal profit = diff.multiply(BigDecimal.valueOf(p.volume)).multiply(MULTIPLE);
        JSONObject j = new JSONObject(true);
        j.put("id", p.id);
        // the id the row's label prints
        j.put("s_id", p.id);
        j.put("code", p.symbol);
        j.put("open_mode", p.openMode);
        j.put("open_volume", p.volume);
        j.put("frozen_volume", frozen(p));
        j.put("user_avg_open_price", p.avgPrice.toPlainString());
        j.put("margin", p.margin.toPlainString());
        j.put("position_margin", p.margin.toPlainString());
        j.put("liquidate_price", liquidatePrice(state, p).toPlainString());
        j.put("base_asset", state.markets.get(p.symbol).quote);
        j.put("underlying_asset", state.markets.get(p.symbol).base);
        j.put("leverage", String.valueOf(p.leverage));
        j.put("open_profit", profit.toPlainString());
        // the position's take-profit and stop-loss orders, as its TP/SL lists show them
        JSONArray profits = new JSONArray();
        JSONArray losses = new JSONArray();
        for (SwapOrder o : orders) {
            if (p.id.equals(o.posId) && o.triPrice != null && o.triType >= 2) {
                (o.triType == 2 ? profits : losses).add(orderJson(state, o));
            }
        }
        j.put("profit_list", profits);
        j.put("loss_list", losses);
        return j;
    }

    /**
     * The price at which the position's margin is used up, as the app's calculator works it out:
     * long (1 + 0.005 + 0.0005) * avg - margin / (volume * multiple), short (1 - 0.005 - 0.0005) *
     * avg + margin / (volume * multiple), at least 0, cut to the contract's price precision.
     */
    public static BigDecimal liquidatePrice(ExchangeState state, Position p) {
        BigDecimal perPrice = p.margin.divide(BigDecimal.valueOf(p.volume).multiply(MULTIPLE), 6, RoundingMode.DOWN);
        BigDecimal liq = p.openMode == 1
                ? new BigDecimal("1.0055").multiply(p.avgPrice).subtract(perPrice)
                : new BigDecimal("0.9945").multiply(p.avgPrice).add(perPrice);
        return liq.max(BigDecimal.ZERO).setScale(state.markets.get(p.symbol).pricePrecision, RoundingMode.DOWN);
    }

    /** The volume of the position that pending close orders hold. */
    public long frozen(Position p) {
        long frozen = 0;
        for (SwapOrder o : orders) {
            // a take profit or stop loss holds none: it closes what is left when it fires
            if (p.id.equals(o.posId) && p.uid.equals(o.uid) && o.triPrice == null) {
                frozen += o.volume;
            }
        }
        return frozen;
    }

    public static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Not a number: " + s);
        }
    }
}
