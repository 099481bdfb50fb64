/*
 * Holds the pool, auction, IEO, offering and deposit state in one instance that install creates,
 * with per-user Holdings made on first use by uid and two auction sessions seeded at construction.
 * Signed-in routes extend HoldingsRoute, which takes the state's lock, resolves the caller and
 * their holdings, then hands off to the route. Funds move through the user's balance array, where
 * index 0 is available and index 1 frozen. A bid freezes its price and returns the user's earlier
 * bid, and release credits back only up to the amount held. Handlers check quotas and limits
 * before changing balances and refuse with ApiException.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: the WELL mining pool, its auctions, the IEO and the
 * deposit ("Coin2.0"/BDD and vault) products. Coins locked into the pool, bids, subscriptions and
 * deposits move the user's spot balances; each request is checked against the balance, the quota
 * or the limits it names and refused with the error envelope when it goes over them.
 */
public class MiningRoutes {
    public static final String WELL = "WELL";
    public static final String USDT = "USDT";
    /** Mined per 1 WELL locked, shown as the lock gain. */
    public static final BigDecimal LOCK_GAIN_RATE = new BigDecimal("0.01");

    // IEO by amount (quota, paid in USDT) and by draws
    public static final BigDecimal IEO_TOTAL_QUOTA = new BigDecimal("100000");
    public static final BigDecimal IEO_USER_MIN = new BigDecimal("10");
    public static final BigDecimal IEO_USER_MAX = new BigDecimal("1000");
    public static final int DRAW_TOTAL = 1000;
    public static final int DRAW_USER_MIN = 1;
    public static final int DRAW_USER_MAX = 10;
    public static final BigDecimal DRAW_PRICE = new BigDecimal("10");
    // the offering, paid in USDT at the platform coin price
    public static final BigDecimal OFFERING_TOTAL = new BigDecimal("50000");
    public static final BigDecimal OFFERING_USER_MAX = new BigDecimal("2000");
    public static final BigDecimal WELL_PRICE = new BigDecimal("0.5");

    /** One auction session: a package of WELL sold to the highest bid in USDT. */
    public static class Session {
        public String id;
        public BigDecimal packageSize;
        public BigDecimal startPrice;
        public BigDecimal currentPrice;
        public BigDecimal maxPrice;
        public BigDecimal fee;
        public int currentVolume;
        public int maxVolume;
        public long start;
        public long end;
        /** Best bid per user: uid to price, and how often each user bid. */
        public final Map<String, BigDecimal> bids = new LinkedHashMap<>();
        public final Map<String, Integer> bidTimes = new LinkedHashMap<>();
    }

    /** A user's pool, IEO and deposit holdings. */
    public static class Holdings {
        public BigDecimal locked = BigDecimal.ZERO;
        public BigDecimal quotaBought = BigDecimal.ZERO;
        public BigDecimal offeringBought = BigDecimal.ZERO;
        public int drawsBought;
        public final List<JSONObject> drawNumbers = new ArrayList<>();
        /** BDD type to the amount saved; vault event to the amount deposited. */
        public final Map<Integer, BigDecimal> saved = new LinkedHashMap<>();
        public final Map<Integer, BigDecimal> vault = new LinkedHashMap<>();
    }

    public final ExchangeState state;
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Holdings> holdings = new LinkedHashMap<>();
    public BigDecimal quotaSold = BigDecimal.ZERO;
    public BigDecimal offeringSold = BigDecimal.ZERO;
    public int drawsSold;
    public int lastDrawNo = 100000;

    public MiningRoutes(ExchangeState state) {
        this.state = state;
        long now = System.currentTimeMillis() / 1000;
        addSession("1", "1000", "100", "500", "2", 10, now, now + 2 * 3600);
        addSession("2", "5000", "450", "2000", "5", 5, now + 3600, now + 4 * 3600);
    }

    public Session addSession(String id, String size, String start, String max, String fee, int maxVolume, long from, long to) {
        Session s = new Session();
        s.id = id;
        s.packageSize = new BigDecimal(size);
        s.startPrice = new BigDecimal(start);
        s.currentPrice = s.startPrice;
        s.maxPrice = new BigDecimal(max);
        s.fee = new BigDecimal(fee);
        s.maxVolume = maxVolume;
        s.start = from;
        s.end = to;
        sessions.put(id, s);
        return s;
    }

    public Holdings holdings(ExchangeState.User user) {
        Holdings h = holdings.get(user.uid);
        if (h == null) {
            h = new Holdings();
            holdings.put(user.uid, h);
        }
        return h;
    }

    /** A route of the signed-in user's holdings, answered under the state's lock. */
    public abstract class HoldingsRoute implements ExchangeServer.Route {
        @Override
        public Object handle(ApiCall call) {
            synchronized (state) {
                ExchangeState.User user = call.user();
                return handle(call, user, holdings(user));
            }
        }

        public abstract Object handle(ApiCall call, ExchangeState.User user, Holdings h);
    }

    public static MiningRoutes install(final ExchangeServer server) {
        final MiningRoutes m = new MiningRoutes(server.state);
        final ExchangeState state = server.state;

        // ---- pool
        server.route("/pub/api/v1/pool/dynamic", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    BigDecimal locked = BigDecimal.ZERO;
                    for (Holdings h : m.holdings.values()) {
                        locked = locked.add(h.locked);
                    }
                    JSONObject j = new JSONObject(true);
                    j.put("excavated", locked.multiply(LOCK_GAIN_RATE).toPlainString());
                    j.put("price", WELL_PRICE.toPlainString());
                    // hundredths of a percent, as the share card divides by 100
                    j.put("incr_degree", 250);
                    j.put("day_change", 2.5f);
                    j.put("burst", "0");
                    return j;
                }
            }
        });
        server.route("/pub/api/v1/pool/mining_config", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray table = new JSONArray();
                table.add(gainsRow("0", "10000", "10"));
                table.add(gainsRow("10000", "100000", "120"));
                table.add(gainsRow("100000", "0", "1500"));
                JSONObject trade = new JSONObject(true);
                trade.put("gains_table", table);
                JSONObject j = new JSONObject(true);
                j.put("trade", trade);
                return j;
            }
        });
        server.route("/api/v1/pool/gains_total", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                BigDecimal lockGain = h.locked.multiply(LOCK_GAIN_RATE);
                JSONObject j = new JSONObject(true);
                j.put("gain_volume", lockGain.toPlainString());
                j.put("lock_gain_volume", lockGain.toPlainString());
                j.put("trade_gain_volume", "0");
                return j;
            }
        });
        server.route("/api/v1/acnt/pool/lock_coin", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                BigDecimal volume = AssetRoutes.take(user, call.required("asset"), call.required("volume"));
                h.locked = h.locked.add(volume);
                return "success";
            }
        });
        server.route("/api/v1/acnt/pool/unlock_coin", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                String asset = call.required("asset");
                BigDecimal volume = SwapRecordRoutes.positive(call.required("volume"));
                h.locked = release(user, asset, h.locked, volume, "More than the coins locked");
                return "success";
            }
        });

        // ---- auction
        server.route("/pub/api/v1/pool/auction/sell_cur_sessions", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    JSONArray list = new JSONArray();
                    for (Session s : m.sessions.values()) {
                        list.add(sessionJson(s));
                    }
                    return list;
                }
            }
        });
        server.route("/pub/api/v1/pool/auction/session_detail", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return sessionJson(m.session(call.required("id")));
                }
            }
        });
        server.route("/pub/api/v1/pool/auction/session_latest_bids", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    Session s = m.session(call.required("session_id"));
                    int page = Math.max(1, call.intParam("page_index", 1));
                    int size = Math.max(1, call.intParam("page_size", 20));
                    List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(s.bids.entrySet());
                    Collections.sort(ranked, new Comparator<Map.Entry<String, BigDecimal>>() {
                        @Override
                        public int compare(Map.Entry<String, BigDecimal> a, Map.Entry<String, BigDecimal> b) {
                            return b.getValue().compareTo(a.getValue());
                        }
                    });
                    JSONArray items = new JSONArray();
                    for (int i = (page - 1) * size; i < ranked.size() && i < page * size; i++) {
                        Map.Entry<String, BigDecimal> e = ranked.get(i);
                        ExchangeState.User bidder = state.usersByUid.get(e.getKey());
                        JSONObject item = new JSONObject(true);
                        item.put("session_id", s.id);
                        item.put("uid", e.getKey());
                        item.put("nick_name", bidder == null ? e.getKey() : mask(bidder.account()));
                        item.put("price", e.getValue().toPlainString());
                        item.put("bid_times", s.bidTimes.get(e.getKey()));
                        // 0: within the packages on sale, so winning now
                        item.put("status", i < s.maxVolume ? 0 : 1);
                        items.add(item);
                    }
                    JSONObject j = new JSONObject(true);
                    j.put("items", items);
                    return j;
                }
            }
        });
        server.route("/api/v1/pool/auction/bid", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    Session s = m.session(call.required("session_id"));
                    BigDecimal price = SwapRecordRoutes.positive(call.required("price"));
                    if (price.compareTo(s.currentPrice) <= 0 && !s.bids.isEmpty()) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "The bid must be above the current price");
                    }
                    if (price.compareTo(s.maxPrice) > 0) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "The bid is above the maximum price");
                    }
                    // the bid is frozen; a user's earlier bid on the session is released
                    BigDecimal[] b = user.balance(USDT);
                    BigDecimal earlier = s.bids.get(user.uid);
                    BigDecimal free = b[0].add(earlier == null ? BigDecimal.ZERO : earlier);
                    if (price.compareTo(free) > 0) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Insufficient balance");
                    }
                    if (earlier != null) {
                        b[0] = b[0].add(earlier);
                        b[1] = b[1].subtract(earlier);
                    }
                    b[0] = b[0].subtract(price);
                    b[1] = b[1].add(price);
                    s.bids.put(user.uid, price);
                    Integer times = s.bidTimes.get(user.uid);
                    s.bidTimes.put(user.uid, times == null ? 1 : times + 1);
                    s.currentPrice = price;
                    return "success";
                }
            }
        });
        server.route("/api/v1/pool/auction/sell", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    Session s = m.session(call.required("session_id"));
                    if (s.currentVolume >= s.maxVolume) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "The session is full");
                    }
                    BigDecimal[] well = user.balance(WELL);
                    BigDecimal[] usdt = user.balance(USDT);
                    if (s.packageSize.compareTo(well[0]) > 0) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Insufficient WELL balance");
                    }
                    if (s.fee.compareTo(usdt[0]) > 0) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Insufficient balance for the fee");
                    }
                    well[0] = well[0].subtract(s.packageSize);
                    well[1] = well[1].add(s.packageSize);
                    usdt[0] = usdt[0].subtract(s.fee);
                    s.currentVolume++;
                    return "success";
                }
            }
        });

        // ---- IEO by amount and by draws
        ExchangeServer.Route quota = m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                return m.quotaJson(h);
            }
        };
        // the amount page and the draw page read the same quota
        server.route("/api/v1/ieo/user_quota", quota);
        server.route("/api/v1/ieo/draw/user_quota", quota);
        server.route("/api/v1/ieo/user_buy", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                BigDecimal quota = SwapRecordRoutes.positive(call.required("quota"));
                if (quota.compareTo(IEO_USER_MIN) < 0) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Below the minimum subscription");
                }
                buyWell(user, h.quotaBought, IEO_USER_MAX, m.quotaSold, IEO_TOTAL_QUOTA, quota);
                h.quotaBought = h.quotaBought.add(quota);
                m.quotaSold = m.quotaSold.add(quota);
                return "success";
            }
        });
        server.route("/api/v1/ieo/draw/user_buy", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                int draws = call.intParam("draws", 0);
                if (draws < DRAW_USER_MIN) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Below the minimum draws");
                }
                if (h.drawsBought + draws > DRAW_USER_MAX) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Over your draw quota");
                }
                if (m.drawsSold + draws > DRAW_TOTAL) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Over the draws left");
                }
                AssetRoutes.take(user, USDT, DRAW_PRICE.multiply(new BigDecimal(draws)).toPlainString());
                h.drawsBought += draws;
                m.drawsSold += draws;
                for (int i = 0; i < draws; i++) {
                    JSONObject n = new JSONObject(true);
                    n.put("asset_code", WELL);
                    n.put("created_at", System.currentTimeMillis() / 1000);
                    n.put("draw_no", String.valueOf(++m.lastDrawNo));
                    n.put("uid", user.uid);
                    h.drawNumbers.add(n);
                }
                return "success";
            }
        });
        server.route("/api/v1/ieo/draw/user_quota_list", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                return new JSONArray(new ArrayList<Object>(h.drawNumbers));
            }
        });
        server.route("/api/v1/ieo/draw/user_hit_category", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                JSONArray hits = new JSONArray();
                JSONArray missed = new JSONArray();
                for (JSONObject n : h.drawNumbers) {
                    String no = n.getString("draw_no");
                    // the draw: every number ending in 7 wins
                    (no.endsWith("7") ? hits : missed).add(no);
                }
                JSONObject j = new JSONObject(true);
                j.put("hits", hits);
                j.put("missed", missed);
                return j;
            }
        });

        // ---- the offering
        server.route("/pub/api/v1/pool/offering/buy_config", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                long now = System.currentTimeMillis() / 1000;
                JSONObject j = new JSONObject(true);
                j.put("event_start_time", String.valueOf(now - 3600));
                j.put("event_end_time", String.valueOf(now + 7 * 24 * 3600));
                j.put("plat_coin_price", WELL_PRICE.toPlainString());
                return j;
            }
        });
        server.route("/api/v1/pool/offering/user_dynamic_quota", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                JSONObject j = new JSONObject(true);
                j.put("available_amount", OFFERING_TOTAL.subtract(m.offeringSold).toPlainString());
                j.put("bought_amount", h.offeringBought.toPlainString());
                j.put("maxQuota", OFFERING_USER_MAX.subtract(h.offeringBought).toPlainString());
                j.put("uid", user.uid);
                return j;
            }
        });
        server.route("/api/v1/pool/offering/user_buy", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                BigDecimal amount = SwapRecordRoutes.positive(call.required("amount"));
                buyWell(user, h.offeringBought, OFFERING_USER_MAX, m.offeringSold, OFFERING_TOTAL, amount);
                h.offeringBought = h.offeringBought.add(amount);
                m.offeringSold = m.offeringSold.add(amount);
                return "success";
            }
        });

        // ---- deposits: the "Coin2.0" products by type, and the vault by event
        server.route("/api/v1/pool/deposit/user_info", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                JSONArray list = new JSONArray();
                for (int type = 1; type <= 2; type++) {
                    JSONObject c = new JSONObject(true);
                    c.put("type", type);
                    c.put("asset", depositAsset(type));
                    c.put("gain_asset", depositAsset(type));
                    c.put("asset_precision", type == 1 ? 4 : 6);
                    c.put("min_amount", depositMin(type).toPlainString());
                    c.put("uid", user.uid);
                    c.put("user_amount", h.saved.getOrDefault(type, BigDecimal.ZERO).toPlainString());
                    list.add(c);
                }
                return list;
            }
        });
        server.route("/api/v1/pool/deposit/launch_deposit", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                int type = depositType(call);
                BigDecimal amount = SwapRecordRoutes.positive(call.required("amount"));
                if (amount.compareTo(depositMin(type)) < 0) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Below the minimum deposit");
                }
                AssetRoutes.take(user, depositAsset(type), amount.toPlainString());
                h.saved.put(type, h.saved.getOrDefault(type, BigDecimal.ZERO).add(amount));
                return "success";
            }
        });
        server.route("/api/v1/pool/deposit/withdraw", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                int type = depositType(call);
                BigDecimal amount = SwapRecordRoutes.positive(call.required("amount"));
                BigDecimal saved = h.saved.getOrDefault(type, BigDecimal.ZERO);
                h.saved.put(type, release(user, depositAsset(type), saved, amount, "More than the amount saved"));
                return "success";
            }
        });
        server.route("/api/v1/pool/deposit_coin", m.new HoldingsRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, Holdings h) {
                int event = call.intParam("event_id", 1);
                // a vault event takes USDT
                BigDecimal amount = AssetRoutes.take(user, USDT, call.required("amount"));
                h.vault.put(event, h.vault.getOrDefault(event, BigDecimal.ZERO).add(amount));
                return "success";
            }
        });
        return m;
    }

    public Session session(String id) {
        Session s = sessions.get(id);
        if (s == null) {
            throw new ApiException(ApiException.NOT_FOUND, "No such session");
        }
        return s;
    }

    public JSONObject quotaJson(Holdings h) {
        JSONObject j = new JSONObject(true);
        j.put("available_quota", IEO_TOTAL_QUOTA.subtract(quotaSold).min(IEO_USER_MAX.subtract(h.quotaBought)).toPlainString());
        j.put("user_min_quota", IEO_USER_MIN.toPlainString());
        j.put("user_max_quota", IEO_USER_MAX.subtract(h.quotaBought).toPlainString());
        j.put("available_draws", String.valueOf(Math.min(DRAW_TOTAL - drawsSold, DRAW_USER_MAX - h.drawsBought)));
        j.put("user_min_draws", String.valueOf(DRAW_USER_MIN));
        j.put("user_max_draws", String.valueOf(DRAW_USER_MAX - h.drawsBought));
        j.put("draw_price", DRAW_PRICE.toPlainString());
        j.put("product", false);
        return j;
    }

    public static JSONObject sessionJson(Session s) {
        JSONObject j = new JSONObject(true);
        j.put("session_id", s.id);
        j.put("base_asset", USDT);
        j.put("quote_asset", WELL);
        j.put("package_size", s.packageSize.toPlainString());
        j.put("start_price", s.startPrice.toPlainString());
        j.put("current_price", s.currentPrice.toPlainString());
        j.put("ref_price", s.startPrice.toPlainString());
        j.put("max_price", s.maxPrice.toPlainString());
        j.put("min_rise_up", "5");
        j.put("rise_up_prices", AssetRoutes.list("5", "10", "50"));
        j.put("fee", s.fee.toPlainString());
        j.put("min_position", "1");
        j.put("current_volume", String.valueOf(s.currentVolume));
        j.put("max_volume", String.valueOf(s.maxVolume));
        j.put("bid_cnt", String.valueOf(s.bids.size()));
        j.put("bid_start_time", s.start);
        j.put("bid_end_time", s.end);
        long now = System.currentTimeMillis() / 1000;
        j.put("bid_status", now < s.start ? 0 : now < s.end ? 1 : 2);
        j.put("status", 1);
        return j;
    }

    public static JSONObject gainsRow(String start, String end, String volume) {
        JSONObject j = new JSONObject(true);
        j.put("range_start", start);
        j.put("range_end", end);
        j.put("volume", volume);
        return j;
    }

    public static int depositType(ApiCall call) {
        int type = call.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiException(ApiException.BAD_PARAMETER, "No such deposit product");
        }
        return type;
    }

    public static String depositAsset(int type) {
        return type == 1 ? USDT : "BTC";
    }

    public static BigDecimal depositMin(int type) {
        return new BigDecimal(type == 1 ? "10" : "0.001");
    }

    /**
     * Refuses a buy over the user's quota or over what the pool has left, else pays the USDT and
     * credits the WELL it buys at WELL_PRICE.
     */
    public static void buyWell(ExchangeState.User user, BigDecimal bought, BigDecimal userMax, BigDecimal sold, BigDecimal total, BigDecimal usdt) {
        if (bought.add(usdt).compareTo(userMax) > 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Over your subscription quota");
        }
        if (sold.add(usdt).compareTo(total) > 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Over the quota left");
        }
        AssetRoutes.take(user, USDT, usdt.toPlainString());
        BigDecimal[] well = user.balance(WELL);
        well[0] = well[0].add(usdt.divide(WELL_PRICE, 8, RoundingMode.DOWN));
    }

    /** Gives an amount the user locked or saved back to the available balance; more than held is refused. */
    public static BigDecimal release(ExchangeState.User user, String asset, BigDecimal held, BigDecimal amount, String refusal) {
        if (amount.compareTo(held) > 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, refusal);
        }
        BigDecimal[] b = user.balance(asset);
        b[0] = b[0].add(amount);
        return held.subtract(amount);
    }

    /** A name shown in a public list: the account with its middle hidden. */
    public static String mask(String account) {
        if (account == null || account.length() < 5) {
            return "***";
        }
        return account.substring(0, 2) + "***" + account.substring(account.length() - 2);
    }
}
