/*
 * Replaces the order-place route with a wrapper that handles swap closes, take-profit/stop-loss
 * legs and merging market opens while holding the state lock, and passes every other call to the
 * handler installed before it. tick() then settles trigger orders, resting limit orders and
 * liquidations against the current prices, all in memory.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange server stand-in: the swap orders that act on open positions, on the order
 * path of {@link SwapRoutes}. A close names its position (pos_id, from a position row's dialogs)
 * or, from the trade page (open_close 3), a side (direction buy closes shorts, sell longs) taken
 * in the order of priority_level. At market it closes at once (a part keeps the rest of the
 * position open), booked as a closed position and a fill; with is_reverse_open it then opens the
 * same volume the other way. At limit it waits as a pending close order holding that volume.
 * An open with new_open_pos 0 merges into the open position of its side.
 */
public class SwapPositionRoutes {

    public static void install(final ExchangeServer server, final SwapRoutes swap) {
        final ExchangeState state = server.state;
        final ExchangeServer.Route place = server.routes.get("/api/v1/order/place");
        server.route("/api/v1/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                String orderType = call.param("order_type");
                boolean close = orderType != null ? orderType.startsWith("close") : "3".equals(call.param("open_close"));
                // the TP/SL screen's order: a take profit and/or stop loss on its position
                if ("swap".equals(call.param("market")) && orderType != null && orderType.startsWith("tri_close")) {
                    ExchangeState.User user = call.user();
                    synchronized (state) {
                        return takeProfitStopLoss(state, swap, user, call);
                    }
                }
                if ("swap".equals(call.param("market")) && (close || "0".equals(call.param("new_open_pos")))) {
                    ExchangeState.User user = call.user();
                    synchronized (state) {
                        SwapRoutes.contract(state, call.required("symbol"));
                        Object merged = close ? close(state, swap, user, call) : merge(state, swap, user, call);
                        if (merged != null) {
                            return merged;
                        }
                    }
                }
                return place.handle(call);
            }
        });
    }

    public static JSONObject close(ExchangeState state, SwapRoutes swap, ExchangeState.User user, ApiCall call) {
        String symbol = call.required("symbol");
        long volume = volume(call);
        boolean market = "market".equals(call.param("price_type"));
        BigDecimal price = market ? state.markets.get(symbol).price : SwapRecordRoutes.positive(call.required("price"));
        List<SwapRoutes.Position> targets = new ArrayList<>();
        String posId = call.param("pos_id");
        if (posId != null) {
            SwapRoutes.Position p = swap.records.position(user.uid, posId);
            // the position the dialog closes was liquidated meanwhile: the answer says so
            if (p == null && liquidated(swap, user.uid, posId)) {
                JSONObject result = new JSONObject(true);
                result.put("is_liquidate", true);
                return result;
            }
            if (p == null || !p.symbol.equals(symbol)) {
                throw new ApiException(ApiException.NOT_FOUND, "Position not found");
            }
            targets.add(p);
        } else {
            int side = "buy".equals(call.param("direction")) ? 2 : 1;
            for (SwapRoutes.Position p : swap.records.positionsOf(user.uid, symbol)) {
                if (p.openMode == side) {
                    targets.add(p);
                }
            }
            Collections.sort(targets, priority(call.intParam("priority_level", 5), price));
        }
        long closable = 0;
        for (SwapRoutes.Position p : targets) {
            closable += p.volume - swap.frozen(p);
        }
        if (volume > closable) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Volume is more than the position can close");
        }
        boolean reverse = "1".equals(call.param("is_reverse_open"));
        SwapRoutes.Position first = targets.get(0);
        BigDecimal reverseMargin = SwapRoutes.margin(price, volume, first.leverage);
        // the reverse position is paid from what the close frees: its margin and its PnL
        BigDecimal freed = first.margin.add(SwapRecordRoutes.profit(first, price));
        if (reverse && reverseMargin.compareTo(swap.available(user.uid).add(freed)) > 0) {
            throw new ApiException(SwapRoutes.INSUFFICIENT_MARGIN, "Insufficient margin");
        }
        JSONObject result = new JSONObject(true);
        long left = volume;
        for (SwapRoutes.Position p : targets) {
            long part = Math.min(left, p.volume - swap.frozen(p));
            if (part <= 0) {
                continue;
            }
            left -= part;
            if (market) {
                closePart(state, swap, p, part);
            } else {
                SwapRoutes.SwapOrder o = closeOrder(swap, user, symbol, p, "limit", price, part);
                swap.orders.add(o);
                result.put("oid", o.oid);
            }
        }
        if (reverse && market) {
            SwapRoutes.Position r = swap.openPosition(user.uid, symbol, first.openMode == 1 ? 2 : 1, volume, price, reverseMargin, first.leverage);
            swap.records.fill(r, false, price, null);
            result.put("pos_id", r.id);
        }
        result.put("is_liquidate", false);
        return result;
    }

    /** Closes part of a position at market; the rest stays open with its share of the margin. */
    public static void closePart(ExchangeState state, SwapRoutes swap, SwapRoutes.Position p, long part) {
        closePart(state, swap, p, part, state.markets.get(p.symbol).price, null);
    }

    /** Closes part of a position at the price, filling the order (null at market). */
    public static void closePart(ExchangeState state, SwapRoutes swap, SwapRoutes.Position p, long part,
                                 BigDecimal price, SwapRoutes.SwapOrder order) {
        if (part == p.volume) {
            swap.records.close(state, p, price, order);
            return;
        }
        SwapRoutes.Position closed = new SwapRoutes.Position();
        closed.id = p.id;
        closed.uid = p.uid;
        closed.symbol = p.symbol;
        closed.openMode = p.openMode;
        closed.volume = part;
        closed.avgPrice = p.avgPrice;
        closed.leverage = p.leverage;
        closed.openTime = p.openTime;
        closed.margin = p.margin.multiply(BigDecimal.valueOf(part)).divide(BigDecimal.valueOf(p.volume), 8, RoundingMode.DOWN);
        p.volume -= part;
        p.margin = p.margin.subtract(closed.margin);
        swap.records.close(state, closed, price, order);
    }

    /**
     * The order the trade page's close priority asks for: 1 highest leverage first, 2 lowest, 3
     * most profit first, 4 most loss first, 5 earliest opened first, 6 latest.
     */
    public static Comparator<SwapRoutes.Position> priority(final int level, final BigDecimal price) {
        return new Comparator<SwapRoutes.Position>() {
            @Override
            public int compare(SwapRoutes.Position a, SwapRoutes.Position b) {
                switch (level) {
                    case 1: return Integer.compare(b.leverage, a.leverage);
                    case 2: return Integer.compare(a.leverage, b.leverage);
                    case 3: return SwapRecordRoutes.profit(b, price).compareTo(SwapRecordRoutes.profit(a, price));
                    case 4: return SwapRecordRoutes.profit(a, price).compareTo(SwapRecordRoutes.profit(b, price));
                    case 6: return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
                    default: return Long.compare(Long.parseLong(a.id), Long.parseLong(b.id));
                }
            }
        };
    }

    /**
     * A market open with new_open_pos 0 adds to the position of its side at the average price; a
     * limit one, or one with no such position, is placed as any other (null).
     */
    public static JSONObject merge(ExchangeState state, SwapRoutes swap, ExchangeState.User user, ApiCall call) {
        String symbol = call.required("symbol");
        String orderType = call.param("order_type") == null ? "open_long" : call.param("order_type");
        int side = orderType.contains("short") ? 2 : 1;
        SwapRoutes.Position into = null;
        for (SwapRoutes.Position p : swap.records.positionsOf(user.uid, symbol)) {
            if (p.openMode == side) {
                into = p;
            }
        }
        if (into == null || !"market".equals(call.param("price_type"))) {
            return null;
        }
        long volume = volume(call);
        BigDecimal price = state.markets.get(symbol).price;
        BigDecimal margin = SwapRoutes.margin(price, volume, into.leverage);
        swap.requireAvailable(user.uid, margin);
        into.avgPrice = into.avgPrice.multiply(BigDecimal.valueOf(into.volume)).add(price.multiply(BigDecimal.valueOf(volume)))
                .divide(BigDecimal.valueOf(into.volume + volume), 8, RoundingMode.HALF_UP);
        into.volume += volume;
        into.margin = into.margin.add(margin);
        swap.records.fill(into, false, price, null, volume, null);
        JSONObject result = new JSONObject(true);
        result.put("pos_id", into.id);
        result.put("is_liquidate", false);
        return result;
    }

    public static boolean liquidated(SwapRoutes swap, String uid, String posId) {
        for (SwapRecordRoutes.ClosedPosition c : swap.records.liquidated) {
            if (c.uid.equals(uid) && c.position.id.equals(posId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Books the TP/SL screen's legs on the position as trigger close orders: the take profit at
     * close_pos_tri_profit_price, the stop loss at close_pos_tri_loss_price, each closing the
     * volume at its close_pos_*_price (limit) or at market when its trigger is crossed. They
     * hold no margin and no volume; the position lists them in its profit and loss lists.
     */
    public static JSONObject takeProfitStopLoss(ExchangeState state, SwapRoutes swap, ExchangeState.User user, ApiCall call) {
        String symbol = call.required("symbol");
        long volume = volume(call);
        SwapRoutes.Position p = swap.records.position(user.uid, call.required("pos_id"));
        if (p == null || !p.symbol.equals(symbol)) {
            throw new ApiException(ApiException.NOT_FOUND, "Position not found");
        }
        if (volume > p.volume) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Volume is more than the position holds");
        }
        boolean market = "market".equals(call.param("price_type"));
        String profit = call.param("close_pos_tri_profit_price");
        String loss = call.param("close_pos_tri_loss_price");
        if (profit == null && loss == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "No take-profit or stop-loss price");
        }
        JSONObject result = new JSONObject(true);
        for (int type = 2; type <= 3; type++) {
            String tri = type == 2 ? profit : loss;
            if (tri == null) {
                continue;
            }
            BigDecimal price = market ? BigDecimal.ZERO
                    : SwapRecordRoutes.positive(call.required(type == 2 ? "close_pos_profit_price" : "close_pos_loss_price"));
            SwapRoutes.SwapOrder o = closeOrder(swap, user, symbol, p, market ? "market" : "limit", price, volume);
            o.triPrice = SwapRecordRoutes.positive(tri);
            // a long's profit is above, its loss below; a short's the other way round
            o.triDirection = (type == 2) == (p.openMode == 1) ? "up" : "down";
            o.triType = type;
            swap.orders.add(o);
            result.put("oid", o.oid);
        }
        swap.records.changed(user.uid, symbol);
        result.put("is_liquidate", false);
        return result;
    }

    /**
     * After the prices moved: fires each trigger order the price crossed (at market it fills now,
     * at limit it rests as a limit order), fills each resting limit order the price reached, at
     * its price, and liquidates each position whose liquidation price the price reached (its
     * margin is lost). Then pushes the users' changes and their positions' liquidation prices.
     */
    public static void tick(ExchangeState state, SwapRoutes swap) {
        synchronized (state) {
            Set<String> changed = new HashSet<>();
            for (SwapRoutes.SwapOrder o : new ArrayList<>(swap.orders)) {
                // an earlier close in this pass may have taken the order with its position
                if (!swap.orders.contains(o)) {
                    continue;
                }
                BigDecimal now = state.markets.get(o.symbol).price;
                boolean buy = o.orderType.contains("long") != o.orderType.contains("close");
                if (o.triPrice != null) {
                    String direction = o.triDirection != null ? o.triDirection : buy ? "up" : "down";
                    if ("up".equals(direction) ? now.compareTo(o.triPrice) < 0 : now.compareTo(o.triPrice) > 0) {
                        continue;
                    }
                    changed.add(o.uid + "/" + o.symbol);
                    SwapRoutes.Position p = o.posId == null ? null : swap.records.position(o.uid, o.posId);
                    if (p != null) {
                        // a fired close holds the volume it closes, at most what is left to close
                        o.volume = Math.min(o.volume, p.volume - swap.frozen(p));
                    }
                    o.triPrice = null;
                    if (o.volume <= 0) {
                        swap.orders.remove(o);
                        continue;
                    }
                    if (!"market".equals(o.priceType)) {
                        continue;
                    }
                    o.price = now;
                } else if (buy ? now.compareTo(o.price) > 0 : now.compareTo(o.price) < 0) {
                    continue;
                }
                swap.orders.remove(o);
                changed.add(o.uid + "/" + o.symbol);
                if (o.posId == null) {
                    open(swap, o);
                    continue;
                }
                SwapRoutes.Position p = swap.records.position(o.uid, o.posId);
                long part = p == null ? 0 : Math.min(o.volume, p.volume - swap.frozen(p));
                if (part > 0) {
                    closePart(state, swap, p, part, o.price, o);
                }
            }
            for (SwapRoutes.Position p : new ArrayList<>(swap.positions)) {
                BigDecimal now = state.markets.get(p.symbol).price;
                BigDecimal liq = SwapRoutes.liquidatePrice(state, p);
                if (p.openMode == 1 ? now.compareTo(liq) <= 0 : now.compareTo(liq) >= 0) {
                    liquidate(state, swap, p, liq);
                    changed.add(p.uid + "/" + p.symbol);
                }
            }
            for (String key : changed) {
                swap.records.changed(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1));
            }
            Map<String, JSONArray> liqPrices = new HashMap<>();
            for (SwapRoutes.Position p : swap.positions) {
                JSONArray list = liqPrices.get(p.uid);
                if (list == null) {
                    list = new JSONArray();
                    liqPrices.put(p.uid, list);
                }
                JSONObject j = new JSONObject(true);
                j.put("pos_id", p.id);
                j.put("cross_type", 1);
                j.put("liquidate_price", SwapRoutes.liquidatePrice(state, p).toPlainString());
                list.add(j);
            }
            for (Map.Entry<String, JSONArray> e : liqPrices.entrySet()) {
                swap.records.ws.publish("CLPP-cross_liq_price", e.getValue(), e.getKey());
            }
        }
    }

    /** A resting open order the price reached: a new position at its price, on the margin it held. */
    public static void open(SwapRoutes swap, SwapRoutes.SwapOrder o) {
        SwapRoutes.Position p = swap.openPosition(o.uid, o.symbol, SwapRoutes.openMode(o.orderType), o.volume, o.price, o.margin, o.leverage);
        swap.records.fill(p, false, o.price, null, o.volume, o);
    }

    /** Closes the position at its liquidation price, its margin lost, and books it as liquidated. */
    public static void liquidate(ExchangeState state, SwapRoutes swap, SwapRoutes.Position p, BigDecimal liq) {
        swap.records.liquidated.add(swap.records.takeOff(p, liq, p.margin.negate(), 10));
    }

    public static long volume(ApiCall call) {
        long volume;
        try {
            volume = Long.parseLong(call.required("volume"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Volume must be a whole number of contracts");
        }
        if (volume <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Volume must be positive");
        }
        return volume;
    }

    /** A close order of VOLUME of the position at the price: it holds no margin. */
    static SwapRoutes.SwapOrder closeOrder(SwapRoutes swap, ExchangeState.User user, String symbol, SwapRoutes.Position p,
                                          String priceType, BigDecimal price, long volume) {
        SwapRoutes.SwapOrder o = swap.order(user.uid, symbol, p.openMode == 1 ? "close_long" : "close_short", priceType, price,
                volume, BigDecimal.ZERO, p.leverage);
        o.posId = p.id;
        return o;
    }
}
