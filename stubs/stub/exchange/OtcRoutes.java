/*
 * Registers the OTC HTTP routes and two websocket snapshots on an ExchangeServer through install,
 * and keeps the OTC data in memory: the order list, each user's payment methods keyed by uid and
 * pay type, and one lastId counter that numbers both payment-method ids and order numbers. Routes
 * that read or change orders or balances run inside synchronized(state), and the per-order routes
 * go through OrderRoute, which finds the order by order_sn for the signed-in user before the
 * handler runs. Every state move goes through change, which sets the state, calls
 * server.ws.pushAll and returns the order as built by orderJson.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.LocalIMServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: OTC (the app's OtcApi) and its websocket topics
 * "otc-coin-price" (symbol COIN_CURRENCY) and "otc-state-change" (symbol the order number).
 *
 * One merchant quotes every coin at a fixed margin around the spot price in CNY. A buy order
 * (the user buys coin) waits UNFINISHED until the user marks it paid (PAYED), then the merchant
 * releases the coin (merchantRelease, or FINISHED at once when autoRelease is on). A sell order
 * freezes the user's coin; the merchant pays (merchantPay: PAYED) and the user releases the coin
 * (pay_coin: FINISHED). Orders below the merchant's minimum or above the user's balance are
 * refused, and a sale needs the fund password and the codes of the user's bound ways (check_auth). Each order has an IM group
 * (chat_room_key) in LocalIMServer, so both sides can chat.
 */
public class OtcRoutes {
    public static final int BELOW_MINIMUM = 11020101;
    public static final BigDecimal CNY_PER_USDT = new BigDecimal("7.2");
    /** Least fiat amount of one order, in CNY. */
    public static final BigDecimal MIN_AMOUNT = new BigDecimal("100");
    public static final BigDecimal MAX_AMOUNT = new BigDecimal("50000");
    public static final int SDK_APP_ID = 1400000000;
    public static final String MERCHANT_IM_USER = "otc_merchant";

    public static class OtcOrder {
        public String sn;
        public String uid;
        /** "BUY" or "SELL", from the user's side. */
        public String type;
        public String coin;
        public String currency = "CNY";
        public BigDecimal price;
        public BigDecimal volume;
        public BigDecimal amount;
        public String paytype;
        public String state = "UNFINISHED";
        public int voiceAlert;
        public int appealType;
        public String appealRemark;
        public long createdAt;
    }

    /** Uid to pay type ("1" WeChat, "2" Alipay, "3" bank card) to the method's fields. */
    public final Map<String, Map<String, JSONObject>> payMethods = new LinkedHashMap<>();
    public final List<OtcOrder> orders = new ArrayList<>();
    public final List<String> coins = new ArrayList<>();
    public boolean autoRelease = false;
    public long lastId = 0;
    public ExchangeServer server;

    public static OtcRoutes install(final ExchangeServer server) {
        final OtcRoutes otc = new OtcRoutes();
        otc.server = server;
        otc.coins.add("USDT");
        otc.coins.add("BTC");
        otc.coins.add("ETH");
        final ExchangeState state = server.state;

        server.route("/pub/api/v1/otc/coin/list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject result = new JSONObject(true);
                result.put("currency", "CNY");
                result.put("items", new JSONArray(new ArrayList<Object>(otc.coins)));
                return result;
            }
        });

        server.route("/api/v1/otc/user/init", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                return "";
            }
        });

        server.route("/pub/api/v1/otc/enterprise/info", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String coin = call.required("coin");
                synchronized (state) {
                    return otc.businessInfo(state, call.user, coin);
                }
            }
        });

        server.route("/api/v1/otc/user/paytype", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    JSONObject result = new JSONObject(true);
                    result.put("paytype_list", allPaytypes());
                    JSONObject mine = new JSONObject(true);
                    Map<String, JSONObject> methods = otc.methods(user);
                    mine.put("WEIXIN", methods.containsKey("1"));
                    mine.put("ALIPAY", methods.containsKey("2"));
                    mine.put("EBANK", methods.containsKey("3"));
                    result.put("user_paytype_list", mine);
                    return result;
                }
            }
        });

        server.route("/api/v1/otc/user/get_pay", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String id = call.param("id");
                synchronized (state) {
                    JSONArray list = new JSONArray();
                    for (JSONObject m : otc.methods(user).values()) {
                        if (id == null || id.equals(m.getString("id"))) {
                            list.add(m);
                        }
                    }
                    return list;
                }
            }
        });

        ExchangeServer.Route savePay = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return otc.savePayMethod(user, call);
                }
            }
        };
        server.route("/api/v1/otc/user/insert_pay", savePay);
        server.route("/api/v1/otc/user/update_pay", savePay);

        server.route("/api/v1/otc/user/upload_image", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                if (call.body == null || !call.body.contains("name=\"qrcode_file\"")) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "missing parameter: qrcode_file");
                }
                JSONObject result = new JSONObject(true);
                result.put("url", server.baseUrl() + "/pub/otc/qr/" + user.uid + "/" + System.currentTimeMillis() + ".png");
                return result;
            }
        });

        server.route("/api/v1/otc/order/place", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                synchronized (state) {
                    return otc.orderJson(otc.place(state, user, call));
                }
            }
        });

        ExchangeServer.Route list = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                boolean ongoing = call.path.endsWith("/ongoing");
                String type = call.param("type");
                String coin = call.param("coin");
                String wantedState = call.param("state");
                long since = since(call.param("date_type"));
                int page = Math.max(1, call.intParam("page_index", 1));
                int size = Math.max(1, call.intParam("page_size", 10));
                synchronized (state) {
                    JSONArray items = new JSONArray();
                    int skipped = 0;
                    for (int i = otc.orders.size() - 1; i >= 0 && items.size() < size; i--) {
                        OtcOrder o = otc.orders.get(i);
                        boolean open = "UNFINISHED".equals(o.state) || "PAYED".equals(o.state) || "DISPUTE".equals(o.state);
                        if (!o.uid.equals(user.uid) || (ongoing && !open)
                                || (type != null && !type.equals(o.type)) || (coin != null && !coin.equals(o.coin))
                                || (wantedState != null && !wantedState.equals(o.state)) || o.createdAt < since) {
                            continue;
                        }
                        if (skipped++ < (page - 1) * size) {
                            continue;
                        }
                        items.add(otc.orderJson(o));
                    }
                    JSONObject result = new JSONObject(true);
                    result.put("items", items);
                    return result;
                }
            }
        };
        server.route("/api/v1/otc/order/all", list);
        server.route("/api/v1/otc/order/ongoing", list);

        server.route("/api/v1/otc/order/info", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                return otc.orderJson(o);
            }
        });

        server.route("/api/v1/otc/order/cancel", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                otc.expect(o, "UNFINISHED");
                otc.unfreeze(user, o);
                return otc.change(o, "CANCELED");
            }
        });

        server.route("/api/v1/otc/order/pay_money", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                if (!"BUY".equals(o.type)) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Only a buyer pays");
                }
                otc.expect(o, "UNFINISHED");
                JSONObject paid = otc.change(o, "PAYED");
                if (otc.autoRelease) {
                    return otc.merchantRelease(o.sn);
                }
                return paid;
            }
        });

        server.route("/api/v1/otc/order/pay_coin", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                if (!"SELL".equals(o.type)) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "Only a seller releases the coin");
                }
                otc.expect(o, "PAYED");
                // the frozen coin goes to the merchant
                BigDecimal[] b = user.balance(o.coin);
                b[1] = b[1].subtract(o.volume);
                return otc.change(o, "FINISHED");
            }
        });

        server.route("/api/v1/otc/order/dispute", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                otc.expect(o, "PAYED");
                o.appealRemark = call.param("remark");
                return otc.change(o, "DISPUTE");
            }
        });

        server.route("/api/v1/otc/order/voice", otc.new OrderRoute() {
            @Override
            public Object handle(ApiCall call, ExchangeState.User user, OtcOrder o) {
                o.voiceAlert = 1;
                return otc.orderJson(o);
            }
        });

        server.route("/api/v1/otc/message/im", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                JSONObject config = new JSONObject(true);
                config.put("sdkAppId", SDK_APP_ID);
                config.put("userId", user.uid);
                config.put("userSig", LocalIMServer.shared.issueUserSig(user.uid));
                return config;
            }
        });

        server.ws.snapshots.put("otc-coin-price", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                String coin = symbol.split("_")[0].toUpperCase();
                synchronized (state) {
                    BigDecimal price = otc.price(state, coin);
                    if (price == null) {
                        return null;
                    }
                    JSONObject quote = new JSONObject(true);
                    quote.put("buy_price", buyPrice(price).toPlainString());
                    quote.put("sell_price", sellPrice(price).toPlainString());
                    return quote;
                }
            }
        });
        server.ws.snapshots.put("otc-state-change", new WsServer.Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                synchronized (state) {
                    for (OtcOrder o : otc.orders) {
                        if (o.sn.equals(symbol)) {
                            return otc.orderJson(o);
                        }
                    }
                    return null;
                }
            }
        });
        return otc;
    }

    public static JSONObject allPaytypes() {
        JSONObject all = new JSONObject(true);
        all.put("EBANK", true);
        all.put("ALIPAY", true);
        all.put("WEIXIN", true);
        return all;
    }

    /** The spot price of a coin in CNY (USDT at a fixed rate), or null for a coin not traded. */
    public BigDecimal price(ExchangeState state, String coin) {
        if (!coins.contains(coin)) {
            return null;
        }
        if ("USDT".equals(coin)) {
            return CNY_PER_USDT;
        }
        ExchangeState.Market m = state.markets.get(coin + "_USDT");
        return m == null ? null : m.price.multiply(CNY_PER_USDT).setScale(2, RoundingMode.HALF_UP);
    }

    /** The merchant sells 1% above the price and buys 1% below it. */
    public static BigDecimal buyPrice(BigDecimal price) {
        return price.multiply(new BigDecimal("1.01")).setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal sellPrice(BigDecimal price) {
        return price.multiply(new BigDecimal("0.99")).setScale(2, RoundingMode.HALF_UP);
    }

    public JSONObject businessInfo(ExchangeState state, ExchangeState.User user, String coin) {
        BigDecimal price = price(state, coin);
        if (price == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Coin not traded over the counter");
        }
        JSONObject info = new JSONObject(true);
        info.put("assets_enough", 1);
        info.put("buy_status", 1);
        info.put("sell_status", 1);
        info.put("buy_price", buyPrice(price).toPlainString());
        info.put("sell_price", sellPrice(price).toPlainString());
        info.put("buy_lowest", buyPrice(price).toPlainString());
        info.put("buy_min_amount", MIN_AMOUNT.toPlainString());
        info.put("sell_min_amount", MIN_AMOUNT.toPlainString());
        info.put("buy_max_amount", MAX_AMOUNT.toPlainString());
        info.put("sell_max_amount", MAX_AMOUNT.toPlainString());
        info.put("buy_min_volume", MIN_AMOUNT.divide(buyPrice(price), 8, RoundingMode.UP).toPlainString());
        info.put("sell_min_volume", MIN_AMOUNT.divide(sellPrice(price), 8, RoundingMode.UP).toPlainString());
        info.put("buy_max_volume", MAX_AMOUNT.divide(buyPrice(price), 8, RoundingMode.DOWN).toPlainString());
        info.put("sell_max_volume", MAX_AMOUNT.divide(sellPrice(price), 8, RoundingMode.DOWN).toPlainString());
        info.put("buy_paytype_list", allPaytypes());
        info.put("sell_paytype_list", allPaytypes());
        return info;
    }

    public Map<String, JSONObject> methods(ExchangeState.User user) {
        Map<String, JSONObject> m = payMethods.get(user.uid);
        if (m == null) {
            m = new LinkedHashMap<>();
            payMethods.put(user.uid, m);
        }
        return m;
    }

    /** Adds or replaces one payment method; the fund password must be right. */
    public String savePayMethod(ExchangeState.User user, ApiCall call) {
        AssetRoutes.checkFundPassword(user, call.required("trade_pwd"));
        String payType = call.required("paytype");
        JSONObject m = new JSONObject(true);
        JSONObject old = methods(user).get(payType);
        m.put("id", old != null ? old.getString("id") : String.valueOf(++lastId));
        m.put("uid", user.uid);
        m.put("pay_type", Integer.parseInt(payType));
        if ("3".equals(payType)) {
            m.put("card_bank", call.required("card_bank"));
            m.put("card_address", call.param("card_address"));
            m.put("card_code", call.required("card_code"));
        } else if ("2".equals(payType)) {
            m.put("alipay_id", call.required("alipay_id"));
            m.put("alipay_url", call.param("pic_url"));
        } else if ("1".equals(payType)) {
            m.put("weixin_id", call.required("weixin_id"));
            m.put("weixin_url", call.param("pic_url"));
        } else {
            throw new ApiException(ApiException.BAD_PARAMETER, "Unknown pay type");
        }
        methods(user).put(payType, m);
        return "";
    }

    public OtcOrder place(ExchangeState state, ExchangeState.User user, ApiCall call) {
        String type = call.required("type");
        if (!"BUY".equals(type) && !"SELL".equals(type)) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Type must be BUY or SELL");
        }
        String coin = call.required("coin");
        BigDecimal market = price(state, coin);
        if (market == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Coin not traded over the counter");
        }
        BigDecimal price = "BUY".equals(type) ? buyPrice(market) : sellPrice(market);
        BigDecimal amount;
        BigDecimal volume;
        if (call.param("amount") != null) {
            amount = SwapRoutes.decimal(call.param("amount"));
            volume = amount.divide(price, 8, RoundingMode.DOWN);
        } else {
            volume = SwapRoutes.decimal(call.required("volume"));
            amount = volume.multiply(price).setScale(2, RoundingMode.HALF_UP);
        }
        if (amount.compareTo(MIN_AMOUNT) < 0) {
            throw new ApiException(BELOW_MINIMUM, "The amount is below the minimum of " + MIN_AMOUNT.toPlainString() + " CNY");
        }
        if (amount.compareTo(MAX_AMOUNT) > 0) {
            throw new ApiException(BELOW_MINIMUM, "The amount is above the maximum of " + MAX_AMOUNT.toPlainString() + " CNY");
        }
        if ("SELL".equals(type)) {
            if (methods(user).isEmpty()) {
                throw new ApiException(ApiException.BAD_PARAMETER, "Set a payment method first");
            }
            // a sale is confirmed with the fund password and the codes of the user's bound ways, sent in check_auth
            Map<String, String> auths = new HashMap<>();
            if (call.param("check_auth") != null) {
                for (Object a : JSONArray.parseArray(call.param("check_auth"))) {
                    JSONObject auth = (JSONObject) a;
                    auths.put(auth.getString("auth_type"), auth.getString("code"));
                }
            }
            AssetRoutes.checkFundPassword(user, auths.get("trade_pwd"));
            if (auths.containsKey("mobile") || (user.verifyStyles.contains("mobile") && user.mobile != null)) {
                state.checkCode(user.mobile, auths.get("mobile"));
            }
            if (auths.containsKey("email") || (user.verifyStyles.contains("email") && user.email != null)) {
                state.checkCode(user.email, auths.get("email"));
            }
            if ((auths.containsKey("google") || user.verifyStyles.contains("google"))
                    && (auths.get("google") == null || !auths.get("google").equals(user.googleCode))) {
                throw new ApiException(ApiException.WRONG_CODE, "Wrong Google verification code");
            }
            BigDecimal[] b = user.balance(coin);
            if (b[0].compareTo(volume) < 0) {
                throw new ApiException(SpotRoutes.INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            b[0] = b[0].subtract(volume);
            b[1] = b[1].add(volume);
        }
        OtcOrder o = new OtcOrder();
        o.sn = "OTC" + System.currentTimeMillis() + (++lastId);
        o.uid = user.uid;
        o.type = type;
        o.coin = coin;
        o.price = price;
        o.volume = volume;
        o.amount = amount;
        o.paytype = call.param("paytype") == null ? "EBANK" : call.param("paytype");
        o.createdAt = System.currentTimeMillis() / 1000;
        orders.add(o);
        return o;
    }

    /**
     * The first second of the period a date_type names, as the order list's filter offers them:
     * "day" today, "week" the last week, "month" the last month, "quarter" the last three months;
     * none names no period.
     */
    public static long since(String dateType) {
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime start = "day".equals(dateType) ? now.truncatedTo(ChronoUnit.DAYS)
                : "week".equals(dateType) ? now.minusWeeks(1)
                : "month".equals(dateType) ? now.minusMonths(1)
                : "quarter".equals(dateType) ? now.minusMonths(3) : null;
        return start == null ? 0 : start.toEpochSecond();
    }

    public OtcOrder find(ExchangeState.User user, String sn) {
        for (OtcOrder o : orders) {
            if (o.sn.equals(sn) && o.uid.equals(user.uid)) {
                return o;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "Order not found");
    }

    /** A route about one of the signed-in user's orders (order_sn), answered under the state's lock. */
    public abstract class OrderRoute implements ExchangeServer.Route {
        @Override
        public Object handle(ApiCall call) {
            ExchangeState.User user = call.user();
            synchronized (server.state) {
                return handle(call, user, find(user, call.required("order_sn")));
            }
        }

        public abstract Object handle(ApiCall call, ExchangeState.User user, OtcOrder o);
    }

    public void expect(OtcOrder o, String wanted) {
        if (!wanted.equals(o.state)) {
            throw new ApiException(ApiException.BAD_PARAMETER, "The order is " + o.state);
        }
    }

    public void unfreeze(ExchangeState.User user, OtcOrder o) {
        if ("SELL".equals(o.type)) {
            BigDecimal[] b = user.balance(o.coin);
            b[0] = b[0].add(o.volume);
            b[1] = b[1].subtract(o.volume);
        }
    }

    /** Moves the order on and pushes "otc-state-change" to its subscribers. */
    public JSONObject change(OtcOrder o, String newState) {
        o.state = newState;
        if (server != null) {
            server.ws.pushAll();
        }
        return orderJson(o);
    }

    /** The merchant side of a buy order: after the user paid, the coin is released to the user. */
    public synchronized JSONObject merchantRelease(String sn) {
        for (OtcOrder o : orders) {
            if (o.sn.equals(sn) && "BUY".equals(o.type) && "PAYED".equals(o.state)) {
                ExchangeState.User user = server.state.usersByUid.get(o.uid);
                BigDecimal[] b = user.balance(o.coin);
                b[0] = b[0].add(o.volume);
                return change(o, "FINISHED");
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "No paid buy order " + sn);
    }

    /** The merchant side of a sell order: the merchant pays, and the user is to release the coin. */
    public synchronized JSONObject merchantPay(String sn) {
        for (OtcOrder o : orders) {
            if (o.sn.equals(sn) && "SELL".equals(o.type) && "UNFINISHED".equals(o.state)) {
                return change(o, "PAYED");
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "No open sell order " + sn);
    }

    public JSONObject orderJson(OtcOrder o) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject j = new JSONObject(true);
        j.put("order_sn", o.sn);
        j.put("order_id", o.sn);
        j.put("chat_room_key", "otc_" + o.sn);
        j.put("type", o.type);
        j.put("coin", o.coin);
        j.put("currency", o.currency);
        j.put("price", o.price.toPlainString());
        j.put("volume", o.volume.toPlainString());
        j.put("amount", o.amount.toPlainString());
        boolean finished = "FINISHED".equals(o.state);
        j.put("trade_price", o.price.toPlainString());
        j.put("trade_volume", finished ? o.volume.toPlainString() : "0");
        j.put("trade_amount", finished ? o.amount.toPlainString() : "0");
        j.put("paytype", o.paytype);
        j.put("price_type", "2");
        j.put("state", o.state);
        j.put("created_at", o.createdAt);
        j.put("timeout_minute", 15);
        j.put("timeout_surplus", Math.max(0, o.createdAt + 15 * 60 - now));
        j.put("dispute_minute", 30);
        j.put("dispute_surplus", Math.max(0, o.createdAt + 30 * 60 - now));
        j.put("is_voice_alert", o.voiceAlert);
        j.put("voice_alert_minute", 5);
        j.put("voice_alert_surplus", 0);
        j.put("allow_chat", 1);
        j.put("appeal_type", o.appealType);
        j.put("appeal_remark", o.appealRemark);
        JSONObject payInfo = new JSONObject(true);
        // the merchant's accounts, which a buyer pays to
        payInfo.put("card_bank", "Stand-in Bank");
        payInfo.put("card_address", "Main branch");
        payInfo.put("card_code", "6222000000000000");
        payInfo.put("card_user_name", "OTC Merchant");
        payInfo.put("alipay_id", "merchant@alipay");
        payInfo.put("alipay_name", "OTC Merchant");
        payInfo.put("weixin_id", "otc_merchant");
        payInfo.put("weixin_name", "OTC Merchant");
        payInfo.put("alipay_url", server.baseUrl() + "/pub/otc/qr/merchant/alipay.png");
        payInfo.put("weixin_url", server.baseUrl() + "/pub/otc/qr/merchant/weixin.png");
        j.put("pay_info", payInfo);
        return j;
    }
}
