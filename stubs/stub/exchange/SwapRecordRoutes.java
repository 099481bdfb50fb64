/*
 * Registers routes on the server under the shared ExchangeState lock. For order place, cancel and
 * transfer it keeps the handler already installed and calls it first. Every record lives in
 * in-memory lists, which the list routes read newest first.
 */
package stub.exchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange server stand-in: the perpetual swap endpoints around the order and position
 * ones of {@link SwapRoutes}: the open condition and the openable volume, margin added to or
 * withdrawn from a position, closing all positions at market, mixed margin and PnL price model
 * settings, the swap agreement quiz, and the record lists (closed positions, margin records,
 * history orders and deals, transfers). Everything is computed from the state SwapRoutes keeps.
 */
public class SwapRecordRoutes {
    /** The open and close fee rate the order condition gives, taken on each fill's notional. */
    public static final String FEE_RATE = "0.0005";
    /** Funding rate every contract shows: 0.01% per period. */
    public static final String FUNDING_RATE = "0.0001";
    /** The quiz: question id, text, correct choice id, then the choices as id/text pairs. */
    public static final String[][] QUESTIONS = {
            {"1", "A long position gains when the price", "1", "1", "rises", "2", "falls"},
            {"2", "Higher leverage makes liquidation", "2", "1", "less likely", "2", "more likely"},
    };

    public static class ClosedPosition {
        public String uid;
        public SwapRoutes.Position position;
        public BigDecimal closePrice;
        public BigDecimal profit;
        public long time;
    }

    /** A filled order: a market open or close, or a resting limit one the price reached. */
    public static class Fill {
        public String uid;
        public String oid;
        public SwapRoutes.Position position;
        public boolean close;
        public BigDecimal price;
        public long volume;
        /** The realised PnL of a close; null for an open. */
        public BigDecimal profit;
        public BigDecimal fee;
        /** "market", or "limit" for a resting order (the maker side of its deal). */
        public String priceType = "market";
        public long orderTime;
        public long time;
    }

    public static class MarginRecord {
        public String uid;
        public String symbol;
        /**
         * As the margin records label it: 1 initial margin, 2 added, 3 withdrawn, 4 released by a
         * close, 10 liquidation; for a transfer, 1 spot to swap, 2 swap to spot.
         */
        public int type;
        public BigDecimal change;
        public BigDecimal balance;
        public long time;
    }

    public final SwapRoutes swap;
    public final List<ClosedPosition> closed = new ArrayList<>();
    public final List<MarginRecord> marginRecords = new ArrayList<>();
    public final List<MarginRecord> transfers = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    /** Positions closed by liquidation, as the liquidation records list them. */
    public final List<ClosedPosition> liquidated = new ArrayList<>();
    /** Pushes the user topics (order and position changes). */
    public WsServer ws;
    public final Map<String, Integer> mixedMargin = new HashMap<>();
    public final Map<String, Integer> profitModes = new HashMap<>();
    public final Set<String> agreed = new HashSet<>();

    public SwapRecordRoutes(SwapRoutes swap) {
        this.swap = swap;
    }

    public static SwapRecordRoutes install(final ExchangeServer server, final SwapRoutes swap) {
        final SwapRecordRoutes records = new SwapRecordRoutes(swap);
        final ExchangeState state = server.state;
        records.ws = server.ws;

        // The "swap" topic of a contract: its index (theory) price, which follows the trade price,
        // and a fixed funding rate.
        server.ws.snapshots.put("swap", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                ExchangeState.Market m = state.markets.get(symbol.toUpperCase());
                if (m == null || !"swap".equals(m.market)) {
                    return null;
                }
                JSONObject info = new JSONObject(true);
                info.put("symbol", m.symbol);
                synchronized (state) {
                    info.put("theory_price", m.price.toPlainString());
                }
                info.put("funding_rate", FUNDING_RATE);
                info.put("next_funding_rate", FUNDING_RATE);
                return info;
            }
        });

        server.route("/api/v1/order/condition", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return records.condition(state, user, call.required("symbol"));
                }
            }
        });

        server.route("/api/v1/order/open_data", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return records.openData(state, user, call);
                }
            }
        });

        server.route("/api/v1/swap/get_ops_num", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONObject count = new JSONObject(true);
                    count.put("total", records.positionsOf(user.uid, null).size());
                    return count;
                }
            }
        });

        server.route("/api/v1/swap/get_pos", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONArray items = new JSONArray();
                    for (SwapRoutes.Position p : records.positionsOf(user.uid, call.param("symbol_ids"))) {
                        JSONObject j = swap.positionJson(state, p);
                        j.put("max_draw_amount", records.excessMargin(state, p).toPlainString());
                        items.add(j);
                    }
                    return SpotRoutes.page(items);
                }
            }
        });

        // draw_margins is a JSON array of {pos_id, volume}; each position gives back at most the
        // margin above what its open volume needs at the current price.
        server.route("/api/v1/swap/draw_margin", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                JSONArray draws;
                try {
                    draws = JSON.parseArray(call.required("draw_margins"));
                } catch (RuntimeException e) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Bad draw_margins");
                }
                JSONArray succeeded = new JSONArray();
                JSONArray failed = new JSONArray();
                synchronized (state) {
                    for (int i = 0; i < draws.size(); i++) {
                        JSONObject draw = draws.getJSONObject(i);
                        String posId = draw.getString("pos_id");
                        SwapRoutes.Position p = records.position(user.uid, posId);
                        BigDecimal amount = SwapRoutes.decimal(draw.getString("volume"));
                        if (p == null || amount.signum() <= 0 || amount.compareTo(records.excessMargin(state, p)) > 0) {
                            failed.add(posId);
                        } else {
                            p.margin = p.margin.subtract(amount);
                            records.recordMargin(user.uid, p.symbol, 3, amount.negate());
                            succeeded.add(posId);
                        }
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("succ_pos_ids", succeeded);
                result.put("failed_pos_ids", failed);
                return result;
            }
        });

        server.route("/api/v1/swap/add_separate_margin", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                BigDecimal amount = positive(call.required("volume"));
                synchronized (state) {
                    SwapRoutes.Position p = records.position(user.uid, call.required("pos_id"));
                    if (p == null) {
                        throw new ApiException(ApiException.NOT_FOUND, "Position not found");
                    }
                    swap.requireAvailable(user.uid, amount);
                    p.margin = p.margin.add(amount);
                    records.recordMargin(user.uid, p.symbol, 2, amount);
                    return "";
                }
            }
        });

        // Cross margin is the account's available balance itself, so adding only checks it.
        server.route("/api/v1/swap/add_all_margin", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                BigDecimal amount = positive(call.required("volume"));
                synchronized (state) {
                    swap.requireAvailable(user.uid, amount);
                    return "";
                }
            }
        });

        server.route("/api/v1/swap/set_mixed_margin_mode", records.modeSetting(state, "mixed_margin_mode", records.mixedMargin, 1));
        server.route("/api/v1/swap/set_profit_mode", records.modeSetting(state, "profit_mode", records.profitModes, Integer.MAX_VALUE));

        // Closes every position (or those of the listed symbols) at the current price: the PnL
        // goes to the swap balance and the margin is released.
        server.route("/api/v1/order/batch_close", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String symbols = call.param("symbols");
                synchronized (state) {
                    List<SwapRoutes.Position> toClose = records.positionsOf(user.uid, symbols);
                    if (toClose.isEmpty()) {
                        throw new ApiException(ApiException.NOT_FOUND, "No position to close");
                    }
                    for (SwapRoutes.Position p : toClose) {
                        records.close(state, p);
                    }
                    return "";
                }
            }
        });

        server.route("/api/v1/order/symbol_batch_cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String symbols = call.param("symbol");
                synchronized (state) {
                    // symbol may list several codes, comma-separated; none cancels every contract's orders
                    for (String symbol : (symbols == null ? "" : symbols).split(",")) {
                        symbol = symbol.trim();
                        for (Iterator<SwapRoutes.SwapOrder> it = swap.orders.iterator(); it.hasNext(); ) {
                            SwapRoutes.SwapOrder o = it.next();
                            if (o.uid.equals(user.uid) && passes(symbol, o.symbol)) {
                                it.remove();
                            }
                        }
                        records.changed(user.uid, symbol);
                    }
                    return "";
                }
            }
        });

        server.route("/api/v1/swap/get_ops_close", new NewestFirstPage<ClosedPosition>(state, records.closed) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, ClosedPosition c) {
                // the filter's trade_type: 1 long, 2 short
                boolean shown = c.uid.equals(user.uid) && passes(call.param("trade_type"), String.valueOf(c.position.openMode));
                return shown ? closedJson(c) : null;
            }
        });

        // A market order fills at once, so it goes to the filled orders beside the position it opened.
        final ExchangeServer.Route place = server.routes.get("/api/v1/order/place");
        server.route("/api/v1/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                Object result = place.handle(call);
                String posId = result instanceof JSONObject ? ((JSONObject) result).getString("pos_id") : null;
                synchronized (state) {
                    if (posId != null) {
                        SwapRoutes.Position p = records.position(call.user().uid, posId);
                        records.fill(p, false, p.avgPrice, null);
                    }
                    records.changed(call.user().uid, call.param("symbol"));
                }
                return result;
            }
        });

        // The history orders and the trade history: one deal per filled order, shown as the order
        // (/order/filled, with its deal under matches) or as the deal (/order/matches).
        server.route("/api/v1/order/filled", records.fillList(state, false));
        server.route("/api/v1/order/matches", records.fillList(state, true));

        // The positions the price liquidated, newest first, each as its forced close order.
        server.route("/api/v1/order/force_close", new NewestFirstPage<ClosedPosition>(state, records.liquidated) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, ClosedPosition c) {
                return c.uid.equals(user.uid) ? liquidationJson(state, c) : null;
            }
        });

        // A cancel also tells the user's order screens that the order went.
        final ExchangeServer.Route cancel = server.routes.get("/api/v1/order/cancel");
        server.route("/api/v1/order/cancel", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                Object result = cancel.handle(call);
                if ("swap".equals(call.param("market"))) {
                    synchronized (state) {
                        records.changed(call.user().uid, null);
                    }
                }
                return result;
            }
        });

        server.route("/api/v1/swap/margin", new NewestFirstPage<MarginRecord>(state, records.marginRecords) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, MarginRecord r) {
                return r.uid.equals(user.uid) ? marginJson(r) : null;
            }
        });

        server.route("/api/v1/asset/market_transfer", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                int pageIndex = Math.max(1, call.intParam("page_index", 1));
                int pageSize = Math.max(1, call.intParam("page_size", 20));
                synchronized (state) {
                    List<MarginRecord> transfers = new ArrayList<>();
                    for (int i = records.transfers.size() - 1; i >= 0; i--) {
                        MarginRecord r = records.transfers.get(i);
                        if (r.uid.equals(user.uid)) {
                            transfers.add(r);
                        }
                    }
                    JSONArray list = new JSONArray();
                    for (int i = (pageIndex - 1) * pageSize; i < transfers.size() && i < pageIndex * pageSize; i++) {
                        MarginRecord r = transfers.get(i);
                        JSONObject j = new JSONObject(true);
                        j.put("asset", "USDT");
                        j.put("time", r.time);
                        // 1: spot to swap, 2: swap to spot, as the app's filter "1,2" asks
                        j.put("type", r.type);
                        j.put("volume", r.change.abs().toPlainString());
                        list.add(j);
                    }
                    JSONObject pageData = new JSONObject(true);
                    pageData.put("total", transfers.size());
                    pageData.put("page_size", pageSize);
                    JSONObject result = new JSONObject(true);
                    result.put("list", list);
                    result.put("page", pageData);
                    return result;
                }
            }
        });

        // Transfers keep going through SwapRoutes; a successful one is also written to the transfer
        // history (not to the margin records, which list only the positions' margin).
        final ExchangeServer.Route transfer = server.routes.get("/api/v1/swap/transfer");
        if (transfer != null) {
            server.route("/api/v1/swap/transfer", new ExchangeServer.Route() {
                @Override
                public Object handle(ApiCall call) throws Exception {
                    Object result = transfer.handle(call);
                    BigDecimal amount = SwapRoutes.decimal(call.required("amount"));
                    boolean in = "spot_to_swap".equals(call.param("operate_type"));
                    synchronized (state) {
                        records.transfers.add(records.record(call.user().uid, null, in ? 1 : 2, in ? amount : amount.negate()));
                    }
                    return result;
                }
            });
        }

        server.route("/api/v1/common/question/list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray questions = new JSONArray();
                for (String[] q : QUESTIONS) {
                    JSONObject question = new JSONObject(true);
                    question.put("question_id", q[0]);
                    question.put("question", q[1]);
                    question.put("correct_choice_id", q[2]);
                    JSONArray choices = new JSONArray();
                    for (int i = 3; i + 1 < q.length; i += 2) {
                        JSONObject choice = new JSONObject(true);
                        choice.put("choice_id", q[i]);
                        choice.put("choice", q[i + 1]);
                        choices.add(choice);
                    }
                    question.put("choices", choices);
                    questions.add(question);
                }
                JSONObject result = new JSONObject(true);
                result.put("link", server.baseUrl() + "/swap/agreement");
                result.put("question_list", questions);
                return result;
            }
        });

        // user_choices maps question id to choice id; every question must be answered right.
        server.route("/api/v1/common/question/add_records", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                // the app sends its answers as a list of {question, choice} ids
                JSONObject choices = new JSONObject();
                try {
                    JSONArray answers = JSON.parseArray(call.required("user_choices"));
                    for (int i = 0; i < answers.size(); i++) {
                        choices.put(answers.getJSONObject(i).getString("question"), answers.getJSONObject(i).getString("choice"));
                    }
                } catch (RuntimeException e) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Bad user_choices");
                }
                for (String[] q : QUESTIONS) {
                    if (choices == null || !q[2].equals(choices.getString(q[0]))) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Wrong answer");
                    }
                }
                synchronized (state) {
                    records.agreed.add(user.uid);
                    user.profile.put("swap_protocol_enabled", "1");
                }
                return "";
            }
        });

        server.route("/api/v1/common/question/Deduplication", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                boolean open;
                synchronized (state) {
                    open = records.agreed.contains(user.uid);
                }
                JSONObject result = new JSONObject(true);
                result.put("isOpenSwap", open);
                result.put("openSwap", open);
                return result;
            }
        });
        return records;
    }

    /** The user's positions, all or those whose symbol is in the comma-separated list. */
    public List<SwapRoutes.Position> positionsOf(String uid, String symbols) {
        List<SwapRoutes.Position> list = new ArrayList<>();
        Set<String> wanted = new HashSet<>();
        if (symbols != null && !symbols.isEmpty()) {
            for (String s : symbols.split(",")) {
                wanted.add(s.trim());
            }
        }
        for (SwapRoutes.Position p : swap.positions) {
            if (p.uid.equals(uid) && (wanted.isEmpty() || wanted.contains(p.symbol))) {
                list.add(p);
            }
        }
        return list;
    }

    public SwapRoutes.Position position(String uid, String posId) {
        for (SwapRoutes.Position p : swap.positions) {
            if (p.uid.equals(uid) && p.id.equals(posId)) {
                return p;
            }
        }
        return null;
    }

    /** Margin above what the position needs at the current price: price * volume * multiple / leverage. */
    public BigDecimal excessMargin(ExchangeState state, SwapRoutes.Position p) {
        BigDecimal needed = state.markets.get(p.symbol).price.multiply(SwapRoutes.MULTIPLE)
                .multiply(BigDecimal.valueOf(p.volume))
                .divide(BigDecimal.valueOf(p.leverage), 8, RoundingMode.UP);
        BigDecimal excess = p.margin.subtract(needed);
        return excess.signum() > 0 ? excess : BigDecimal.ZERO;
    }

    /** Unrealised PnL: (price - avg) * volume * multiple, reversed for shorts. */
    public static BigDecimal profit(SwapRoutes.Position p, BigDecimal price) {
        BigDecimal diff = p.openMode == 1 ? price.subtract(p.avgPrice) : p.avgPrice.subtract(price);
        return diff.multiply(BigDecimal.valueOf(p.volume)).multiply(SwapRoutes.MULTIPLE);
    }

    public void close(ExchangeState state, SwapRoutes.Position p) {
        close(state, p, state.markets.get(p.symbol).price, null);
    }

    /**
     * Closes the position (or a closed part of it, sharing its id) at the price: the PnL goes to
     * the balance and its margin is released. A position closed in full takes its pending close,
     * take-profit and stop-loss orders with it.
     */
    public Fill close(ExchangeState state, SwapRoutes.Position p, BigDecimal price, SwapRoutes.SwapOrder order) {
        BigDecimal pnl = profit(p, price);
        closed.add(takeOff(p, price, pnl, 4));
        return fill(p, true, price, pnl, p.volume, order);
    }

    /**
     * Takes the position (or a closed part of it) off at the price with its PnL, which goes to the
     * balance, and records its margin released under the margin record's TYPE. A position gone in
     * full takes its pending close, take-profit and stop-loss orders with it.
     */
    public ClosedPosition takeOff(SwapRoutes.Position p, BigDecimal price, BigDecimal pnl, int type) {
        swap.positions.remove(p);
        swap.accounts.put(p.uid, swap.balance(p.uid).add(pnl));
        if (position(p.uid, p.id) == null) {
            swap.removeOrdersOf(p.id);
        }
        ClosedPosition c = new ClosedPosition();
        c.uid = p.uid;
        c.position = p;
        c.closePrice = price;
        c.profit = pnl;
        c.time = System.currentTimeMillis() / 1000;
        recordMargin(p.uid, p.symbol, type, p.margin.negate());
        return c;
    }

    public Fill fill(SwapRoutes.Position p, boolean close, BigDecimal price, BigDecimal profit) {
        return fill(p, close, price, profit, p.volume, null);
    }

    /**
     * Books the deal of VOLUME contracts of the position at the price (the ORDER it filled, or
     * null for a market one) and takes its fee, the open or close fee rate of the notional. A new
     * position's open also books its initial margin.
     */
    public Fill fill(SwapRoutes.Position p, boolean close, BigDecimal price, BigDecimal profit, long volume, SwapRoutes.SwapOrder order) {
        Fill f = new Fill();
        f.uid = p.uid;
        f.oid = order != null ? order.oid : String.valueOf(++swap.lastId);
        f.position = p;
        f.close = close;
        f.price = price;
        f.volume = volume;
        f.profit = profit;
        f.time = System.currentTimeMillis() / 1000;
        f.orderTime = order != null ? order.time : f.time;
        f.priceType = order != null ? "limit" : "market";
        f.fee = price.multiply(SwapRoutes.MULTIPLE).multiply(BigDecimal.valueOf(volume))
                .multiply(new BigDecimal(FEE_RATE)).setScale(8, RoundingMode.UP);
        swap.accounts.put(p.uid, swap.balance(p.uid).subtract(f.fee));
        if (!close && p.openTime == 0) {
            p.openTime = f.time;
            recordMargin(p.uid, p.symbol, 1, p.margin);
        }
        fills.add(f);
        return f;
    }

    /** Tells the user's screens that the orders and positions of the symbol (null: any) changed. */
    public void changed(String uid, String symbol) {
        ws.changed("USER_SWAP", uid, symbol);
    }

    /** The history orders (DEALS false) or the trade history (true), newest first, by the filter's trade_type. */
    public ExchangeServer.Route fillList(final ExchangeState state, final boolean deals) {
        return new NewestFirstPage<Fill>(state, fills) {
            @Override
            public Object item(ApiCall call, ExchangeState.User user, Fill f) {
                // the filter's trade_type: open_long, open_short, close_long or close_short
                String fillKind = (f.close ? "close_" : "open_") + (f.position.openMode == 1 ? "long" : "short");
                if (!f.uid.equals(user.uid) || !passes(call.param("trade_type"), fillKind)) {
                    return null;
                }
                return deals ? dealJson(state, f) : fillJson(state, f);
            }
        };
    }

    /**
     * A route that pages the caller's records, newest first: item() gives the row of each record
     * the list shows, null for one it leaves out (another user's, or one the call's filter drops).
     */
    public abstract static class NewestFirstPage<T> implements ExchangeServer.Route {
        private final ExchangeState state;
        private final List<T> records;

        public NewestFirstPage(ExchangeState state, List<T> records) {
            this.state = state;
            this.records = records;
        }

        public abstract Object item(ApiCall call, ExchangeState.User user, T record);

        @Override
        public Object handle(ApiCall call) {
            ExchangeState.User user = call.user();
            synchronized (state) {
                JSONArray items = new JSONArray();
                for (int i = records.size() - 1; i >= 0; i--) {
                    Object item = item(call, user, records.get(i));
                    if (item != null) {
                        items.add(item);
                    }
                }
                return SpotRoutes.page(items);
            }
        }
    }

    /** Whether the value passes a list's filter; a filter not given or empty passes every value. */
    public static boolean passes(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** A user's mode setting: PARAM, from 0 to MAX, kept in MODES. */
    public ExchangeServer.Route modeSetting(final ExchangeState state, final String param, final Map<String, Integer> modes, final int max) {
        return new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                int mode = call.intParam(param, -1);
                if (mode < 0 || mode > max) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Bad " + param);
                }
                synchronized (state) {
                    modes.put(user.uid, mode);
                    return "";
                }
            }
        };
    }

    public void recordMargin(String uid, String symbol, int type, BigDecimal change) {
        marginRecords.add(record(uid, symbol, type, change));
    }

    public MarginRecord record(String uid, String symbol, int type, BigDecimal change) {
        MarginRecord r = new MarginRecord();
        r.uid = uid;
        r.symbol = symbol;
        r.type = type;
        r.change = change;
        r.balance = swap.balance(uid);
        r.time = System.currentTimeMillis() / 1000;
        return r;
    }

    public JSONObject condition(ExchangeState state, ExchangeState.User user, String symbol) {
        ExchangeState.Market market = SwapRoutes.contract(state, symbol);
        Integer mixed = mixedMargin.get(user.uid);
        JSONObject j = new JSONObject(true);
        j.put("base_asset", market.quote);
        j.put("margin_mode", "cross");
        j.put("user_leverage", String.valueOf(swap.leverage(user.uid, symbol)));
        j.put("base_available", swap.available(user.uid).toPlainString());
        j.put("price_precision", market.pricePrecision);
        j.put("volume_precision", 0);
        j.put("amount_precision", market.volumePrecision);
        j.put("min_volume", "1");
        j.put("min_amount", SwapRoutes.MULTIPLE.toPlainString());
        j.put("max_volume", "1000000");
        j.put("max_leverage", 125);
        j.put("open_fee", FEE_RATE);
        j.put("close_fee", FEE_RATE);
        j.put("change_margin_mode", true);
        j.put("mixed_margin", mixed != null ? mixed : 0);
        return j;
    }

    /**
     * The most contracts the available margin opens at this price and leverage:
     * available * leverage / (price * multiple), rounded down.
     */
    public JSONObject openData(ExchangeState state, ExchangeState.User user, ApiCall call) {
        String symbol = call.required("symbol");
        ExchangeState.Market market = SwapRoutes.contract(state, symbol);
        int stored = swap.leverage(user.uid, symbol);
        int leverage = call.intParam("leverage", stored);
        if (leverage < 1) {
            leverage = stored;
        }
        String priceParam = call.param("price");
        BigDecimal price = priceParam == null || priceParam.isEmpty() ? market.price : SwapRoutes.decimal(priceParam);
        BigDecimal available = swap.available(user.uid);
        BigDecimal perContract = price.multiply(SwapRoutes.MULTIPLE);
        BigDecimal volume = perContract.signum() > 0
                ? available.multiply(BigDecimal.valueOf(leverage)).divide(perContract, 0, RoundingMode.DOWN)
                : BigDecimal.ZERO;
        JSONObject j = new JSONObject(true);
        j.put("available_balance", available.toPlainString());
        j.put("supposed_open_volume", volume.toPlainString());
        j.put("supposed_margin_volume", volume.toPlainString());
        j.put("underlying_asset_unit", market.base);
        return j;
    }

    public static JSONObject closedJson(ClosedPosition c) {
        SwapRoutes.Position p = c.position;
        JSONObject j = new JSONObject(true);
        j.put("s_id", p.id);
        j.put("symbol", p.symbol);
        j.put("symbol_id", p.symbol);
        j.put("code", p.symbol);
        j.put("symbol_name", p.symbol);
        j.put("leverage", String.valueOf(p.leverage));
        j.put("volume", String.valueOf(p.volume));
        j.put("open_mode", p.openMode);
        j.put("user_avg_open_price", p.avgPrice.toPlainString());
        j.put("avg_close_price", c.closePrice.toPlainString());
        j.put("closed_profit", c.profit.toPlainString());
        j.put("profit", c.profit.toPlainString());
        // The return on the margin: 0.05 is 5%.
        j.put("closed_profit_rate", p.margin.signum() > 0
                ? c.profit.divide(p.margin, 4, RoundingMode.HALF_UP).toPlainString() : "0");
        j.put("open_time", p.openTime);
        j.put("deal_time", c.time);
        j.put("state", 5);
        return j;
    }

    /** A liquidated position as its forced close order: filled at the liquidation price. */
    public static JSONObject liquidationJson(ExchangeState state, ClosedPosition c) {
        SwapRoutes.Position p = c.position;
        JSONObject j = SwapRoutes.orderHead(state, p.id, p.symbol);
        j.put("symbol_id", p.symbol);
        j.put("leverage", String.valueOf(p.leverage));
        j.put("open_mode", p.openMode);
        j.put("volume", String.valueOf(p.volume));
        j.put("price", c.closePrice.toPlainString());
        putFilled(j, p.volume, c.closePrice, c.time);
        return j;
    }

    /** A filled order as the history orders read it: its deal under matches. */
    public static JSONObject fillJson(ExchangeState state, Fill f) {
        // the deal's own fields, the order's beside them, and the deal itself under matches
        JSONObject j = dealJson(state, f);
        j.put("market", "swap");
        j.put("symbol_id", f.position.symbol);
        putFilled(j, f.volume, f.price, f.orderTime);
        j.put("match_fee_amount", f.fee.toPlainString());
        j.put("price_type", f.priceType);
        j.put("update_time", String.valueOf(f.time));
        JSONArray matches = new JSONArray();
        matches.add(dealJson(state, f));
        j.put("matches", matches);
        return j;
    }

    /** A deal as the trade history reads it: match_type 0 taker (a market order), 1 maker (a resting one). */
    public static JSONObject dealJson(ExchangeState state, Fill f) {
        SwapRoutes.Position p = f.position;
        JSONObject j = SwapRoutes.orderHead(state, f.oid, p.symbol);
        SwapRoutes.putSide(j, p.openMode == 1, f.close);
        j.put("open_mode", p.openMode);
        j.put("leverage", String.valueOf(p.leverage));
        j.put("price", f.price.toPlainString());
        j.put("volume", String.valueOf(f.volume));
        j.put("match_type", "limit".equals(f.priceType) ? 1 : 0);
        j.put("match_time", String.valueOf(f.time));
        j.put("fee_asset", state.markets.get(p.symbol).quote);
        j.put("fee_amount", f.fee.toPlainString());
        if (f.profit != null) {
            j.put("profit", f.profit.toPlainString());
        }
        return j;
    }

    /** An order filled in full (state 5): VOLUME matched at AVERAGE, placed at ORDER_TIME. */
    public static void putFilled(JSONObject j, long volume, BigDecimal average, long orderTime) {
        j.put("match_volume", String.valueOf(volume));
        j.put("match_average", average.toPlainString());
        j.put("order_time", String.valueOf(orderTime));
        j.put("state", 5);
    }

    public static JSONObject marginJson(MarginRecord r) {
        JSONObject j = new JSONObject(true);
        j.put("asset_code", "USDT");
        j.put("symbol", r.symbol);
        j.put("symbol_id", r.symbol);
        j.put("operate_type", r.type);
        j.put("change", r.change.toPlainString());
        j.put("balance", r.balance.toPlainString());
        j.put("time", r.time);
        return j;
    }

    public static BigDecimal positive(String s) {
        BigDecimal amount = SwapRoutes.decimal(s);
        if (amount.signum() <= 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Amount must be positive");
        }
        return amount;
    }
}
