package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: assets. Balances come from each user's spot balances,
 * each with the market it is priced by; a deposit address is made per user, coin and chain; a
 * withdraw or an internal transfer needs the fund password and an amount within the available
 * balance (it is then taken off, and a transfer credited to the other account); the address book
 * keeps entries per user, each added with the codes of the user's bound ways. An address is valid
 * when it is 26-64 letters and digits. Each withdraw and transfer is kept as a record (category 2
 * withdraw, 3 transfer; the receiver of a transfer gets a category 1 deposit), which the history
 * pages list and the detail page reads; the coin picker lists each coin with its chains and the
 * user's balance.
 */
public class AssetRoutes {
    public static final String MIN_AMOUNT = "0.001";
    /** Daily withdraw limits before and after identity verification. */
    public static final String DAY_MAX = "100000";
    public static final String VERIFIED_DAY_MAX = "1000000";
    /** Futures funds granted per user, newest last. */
    public static final Map<ExchangeState.User, List<JSONObject>> GRANTS = new java.util.WeakHashMap<>();

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        final Map<String, List<JSONObject>> books = new LinkedHashMap<>();
        final Map<String, List<JSONObject>> records = new LinkedHashMap<>();

        ExchangeServer.Route balance = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    String asset = call.param("asset");
                    ExchangeState.User user = call.user();
                    return balanceJson(user, asset == null ? "USDT" : asset);
                }
            }
        };
        server.route("/api/v1/asset/balance", balance);
        server.route("/api/v1/asset/all_balance", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    JSONArray list = new JSONArray();
                    for (String coin : user.balances.keySet()) {
                        JSONObject b = balanceJson(user, coin);
                        // the market the overview values the coin by (USDT itself needs none)
                        if (state.markets.containsKey(coin + "_USDT")) {
                            b.put("price_code", coin + "_USDT");
                        }
                        list.add(b);
                    }
                    return list;
                }
            }
        });
        // The options part of the overview: the user's open option positions (options are bought
        // from the spot balances here, so the options account holds no coins of its own).
        server.route("/api/v1/asset/options_total", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    JSONArray pos = new JSONArray();
                    for (OptionsRoutes.Position p : server.options.positions) {
                        if (p.uid.equals(user.uid) && p.volume > 0) {
                            JSONObject j = new JSONObject(true);
                            j.put("symbol", p.market.code);
                            j.put("volume", String.valueOf(p.volume));
                            pos.add(j);
                        }
                    }
                    JSONObject total = new JSONObject(true);
                    total.put("balance", new JSONObject());
                    total.put("pos", pos);
                    return total;
                }
            }
        });
        server.route("/api/v1/address/get", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String asset = call.required("asset");
                JSONArray list = new JSONArray();
                for (String chain : chains(asset)) {
                    JSONObject a = new JSONObject(true);
                    a.put("address", depositAddress(user, asset, chain));
                    a.put("memo", "");
                    a.put("confirms", 12);
                    a.put("chain", chain);
                    list.add(a);
                }
                return list;
            }
        });
        ExchangeServer.Route condition = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    String asset = call.required("asset");
                    JSONObject c = new JSONObject(true);
                    c.put("enabled", true);
                    c.put("auth_required", user.tradePassword != null ? list("trade_pwd") : new JSONArray());
                    c.put("min_amount", MIN_AMOUNT);
                    c.put("max_amount", user.balance(asset)[0].toPlainString());
                    // the daily limit rises with identity verification: the raise-limit prompt offers the next one
                    String dayMax = "1".equals(user.verifyFlag) ? VERIFIED_DAY_MAX : DAY_MAX;
                    c.put("day_max_amount", dayMax);
                    c.put("day_remain_amount", dayMax);
                    c.put("day_next_amount", VERIFIED_DAY_MAX);
                    c.put("min_transfer_volume", MIN_AMOUNT);
                    c.put("precision", 8);
                    JSONArray chains = new JSONArray();
                    for (String chain : chains(asset)) {
                        JSONObject ch = new JSONObject(true);
                        ch.put("code", chain);
                        ch.put("display_code", chain);
                        ch.put("precision", 8);
                        ch.put("fee", "0");
                        ch.put("fee_amount", "0");
                        ch.put("need_memo", false);
                        chains.add(ch);
                    }
                    c.put("chains", chains);
                    return c;
                }
            }
        };
        server.route("/api/v1/asset/withdraw_condition", condition);
        server.route("/api/v1/asset/transfer_condition", condition);
        server.route("/api/v1/address/check_addr", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject r = new JSONObject();
                r.put("valid", validAddress(call.param("address")));
                return r;
            }
        });
        server.route("/api/v1/address/check_memo", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String memo = call.param("memo");
                JSONObject r = new JSONObject();
                r.put("valid", memo == null || memo.matches("[0-9A-Za-z]{0,32}"));
                return r;
            }
        });
        server.route("/api/v1/address/check_account", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    JSONObject r = new JSONObject();
                    String account = call.param("account");
                    r.put("valid", account != null && state.findUser(account) != null);
                    return r;
                }
            }
        });
        server.route("/api/v1/asset/withdraw", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    checkFundPassword(user, call.param("trade_pwd"));
                    if (!validAddress(call.param("addr"))) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Invalid address");
                    }
                    String asset = call.required("asset");
                    BigDecimal amount = take(user, asset, call.required("amount"));
                    // the app reads the answer as a String: the record's id
                    return addRecord(records, user, 2, asset, amount, call.param("addr"), call.param("chain"));
                }
            }
        });
        server.route("/api/v1/asset/account_transfer", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    checkFundPassword(user, call.param("trade_pwd"));
                    String account = call.param("account") != null ? call.param("account") : call.param("addr");
                    ExchangeState.User other = account == null ? null : state.findUser(account);
                    if (other == null || other == user) {
                        throw new ApiException(ApiException.NO_ACCOUNT, "No such account");
                    }
                    String asset = call.required("asset");
                    BigDecimal amount = take(user, asset, call.required("amount"));
                    other.balance(asset)[0] = other.balance(asset)[0].add(amount);
                    addRecord(records, other, 1, asset, amount, user.account(), null);
                    return addRecord(records, user, 3, asset, amount, account, null);
                }
            }
        });
        ExchangeServer.Route bookList = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    String asset = call.param("asset");
                    JSONArray list = new JSONArray();
                    for (JSONObject entry : book(books, call.user())) {
                        if (asset == null || asset.equals(entry.getString("asset"))) {
                            list.add(entry);
                        }
                    }
                    return list;
                }
            }
        };
        server.route("/api/v1/address/book_list", bookList);
        server.route("/api/v1/address/book_list_all", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    JSONObject page = new JSONObject(true);
                    page.put("items", new JSONArray(new ArrayList<Object>(book(books, call.user()))));
                    return page;
                }
            }
        });
        server.route("/api/v1/address/add_book_with_validation", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    // the add-address dialog asks for the codes of the user's bound ways, not the fund password
                    AccountRoutes.checkFactors(state, user, call);
                    String address = call.required("address");
                    if (!validAddress(address)) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Invalid address");
                    }
                    List<JSONObject> book = book(books, user);
                    JSONObject entry = new JSONObject(true);
                    entry.put("id", user.uid + "-" + (book.size() + 1) + "-" + System.nanoTime());
                    String asset = call.required("asset");
                    entry.put("asset", asset);
                    // the book's own add page sends no chain: a coin of one chain gets that chain (the
                    // withdraw page offers the entries of its chain); else "", which the book's list sorts by
                    String chain = call.param("chain");
                    List<String> chains = chains(asset);
                    entry.put("chain", chain != null ? chain : chains.size() == 1 ? chains.get(0) : "");
                    entry.put("address", address);
                    entry.put("memo", call.param("memo"));
                    entry.put("name", call.param("name"));
                    book.add(entry);
                    return entry.getString("id");
                }
            }
        });
        server.route("/api/v1/asset/trans_items", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    List<String> coins = new ArrayList<>();
                    for (String coin : new String[]{"USDT", "BTC", "ETH"}) coins.add(coin);
                    for (String coin : user.balances.keySet()) {
                        if (!coins.contains(coin)) coins.add(coin);
                    }
                    JSONArray all = new JSONArray();
                    for (String coin : coins) {
                        all.add(coinJson(user, coin));
                    }
                    JSONObject r = new JSONObject(true);
                    r.put("all", all);
                    r.put("rec", new JSONArray());
                    return r;
                }
            }
        });
        server.route("/api/v1/asset/trans_records", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    int category = call.intParam("category", 0);
                    String asset = call.param("asset");
                    int pageSize = call.intParam("page_size", 20);
                    JSONArray items = new JSONArray();
                    List<JSONObject> list = book(records, call.user());
                    // Newest first, one page: older records than a page holds are not served.
                    for (int i = list.size() - 1; i >= 0 && items.size() < pageSize; i--) {
                        JSONObject r = list.get(i);
                        if ((category == 0 || category == r.getIntValue("trans_type"))
                                && (asset == null || asset.equals(r.getString("asset")))) {
                            items.add(r);
                        }
                    }
                    return SpotRoutes.page(items);
                }
            }
        });
        server.route("/api/v1/asset/trans_detail", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return byId(book(records, call.user()), call.required("id"), "No such record");
                }
            }
        });
        server.route("/api/v1/common/asset/get_asset_tips", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String asset = call.param("w_coin_code");
                JSONArray item = new JSONArray();
                if (asset != null) {
                    for (String chain : chains(asset)) {
                        JSONObject tip = new JSONObject(true);
                        tip.put("w_coin_code", asset);
                        tip.put("chain_display_code", chain);
                        tip.put("recharge_tip", "Send only " + asset + " on " + chain + " to this address.");
                        tip.put("withdraw_tip", "Make sure the address is a " + chain + " address.");
                        item.add(tip);
                    }
                }
                JSONObject r = new JSONObject(true);
                r.put("item", item);
                return r;
            }
        });
        // The futures funds granted to a user (grant()); none is taken back here.
        server.route("/api/v1/asset/voucher/user/history", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    List<JSONObject> granted = GRANTS.get(call.user());
                    JSONObject r = new JSONObject(true);
                    r.put("dist_his", granted == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(granted)));
                    r.put("recycle_his", new JSONArray());
                    return r;
                }
            }
        });
        // The airdrop history: the user's grants (of one asset when asked), newest first, a page at a time.
        server.route("/api/v1/base/get_user_grant", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    List<JSONObject> granted = GRANTS.get(call.user());
                    String asset = call.param("asset");
                    int page = Math.max(1, call.intParam("page_index", 1));
                    int size = Math.max(1, call.intParam("page_size", 20));
                    List<JSONObject> found = new ArrayList<>();
                    for (int i = granted == null ? -1 : granted.size() - 1; i >= 0; i--) {
                        if (asset == null || asset.equals(granted.get(i).getString("asset_code"))) {
                            found.add(granted.get(i));
                        }
                    }
                    JSONArray items = new JSONArray();
                    for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                        JSONObject g = found.get(i);
                        JSONObject item = new JSONObject(true);
                        item.put("id", g.getString("id"));
                        item.put("asset_code", g.getString("asset_code"));
                        item.put("volume", g.getString("amount"));
                        item.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(new java.util.Date(g.getLongValue("dist_time") * 1000)));
                        item.put("mem", "grant");
                        items.add(item);
                    }
                    return SpotRoutes.page(items);
                }
            }
        });
        server.route("/api/v1/address/remove_book", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    List<JSONObject> book = book(books, call.user());
                    book.remove(byId(book, call.required("id"), "No such address"));
                    return true;
                }
            }
        });
    }

    /** Grants a user futures funds: kept as the record the fund history lists. */
    public static void grant(ExchangeState state, ExchangeState.User user, String asset, String amount) {
        synchronized (state) {
            List<JSONObject> granted = GRANTS.get(user);
            if (granted == null) {
                granted = new ArrayList<>();
                GRANTS.put(user, granted);
            }
            JSONObject r = new JSONObject(true);
            r.put("id", user.uid + "-g" + (granted.size() + 1));
            r.put("uid", user.uid);
            r.put("asset_code", asset);
            r.put("amount", amount);
            r.put("dist_time", String.valueOf(System.currentTimeMillis() / 1000));
            granted.add(r);
        }
    }

    public static JSONObject balanceJson(ExchangeState.User user, String coin) {
        BigDecimal[] b = user.balance(coin);
        JSONObject j = new JSONObject(true);
        j.put("asset", coin);
        j.put("available", b[0].toPlainString());
        j.put("frozen", b[1].toPlainString());
        j.put("total", b[0].add(b[1]).toPlainString());
        j.put("precision", 8);
        return j;
    }

    /** A coin as the picker lists it: code, chains (USDT's need no memo) and the user's balance. */
    public static JSONObject coinJson(ExchangeState.User user, String coin) {
        BigDecimal[] b = user.balance(coin);
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(Math.abs(coin.hashCode())));
        c.put("code", coin);
        c.put("name", coin);
        c.put("icon", "");
        c.put("memo", false);
        c.put("precision", 8);
        JSONArray chains = new JSONArray();
        for (String chain : chains(coin)) {
            JSONObject ch = new JSONObject(true);
            ch.put("id", coin + "-" + chain);
            ch.put("code", chain);
            ch.put("display_code", chain);
            ch.put("fee_amount", "0");
            ch.put("need_memo", false);
            ch.put("precision", 8);
            chains.add(ch);
        }
        c.put("chains", chains);
        JSONObject balance = new JSONObject(true);
        balance.put("available", b[0].toPlainString());
        balance.put("frozen", b[1].toPlainString());
        balance.put("locked", "0");
        balance.put("total", b[0].add(b[1]).toPlainString());
        c.put("balance", balance);
        return c;
    }

    /** Keeps a done record of a withdraw (2), transfer (3) or deposit (1); gives its id. */
    public static String addRecord(Map<String, List<JSONObject>> records, ExchangeState.User user, int transType,
                                 String asset, BigDecimal amount, String address, String chain) {
        List<JSONObject> list = book(records, user);
        JSONObject r = new JSONObject(true);
        r.put("id", user.uid + "-r" + (list.size() + 1));
        r.put("asset", asset);
        r.put("asset_icon", "");
        r.put("trans_type", transType);
        r.put("direction", transType == 1 ? 1 : 2);
        r.put("state", 1);
        r.put("volume", amount.toPlainString());
        r.put("fee_volume", "0");
        r.put("receiver_addr", address);
        r.put("chain", chain);
        r.put("confirmed_num", "12");
        // This is at most eight hex digits of the Java string hash of the uid joined with the
        // record count, not the hash of a transaction on any chain. Deposits and transfers get an
        // empty one.
        r.put("tx_hash", transType == 2 ? Integer.toHexString((user.uid + list.size()).hashCode()) : "");
        r.put("tx_url", "");
        r.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        list.add(r);
        return r.getString("id");
    }

    public static List<String> chains(String asset) {
        List<String> chains = new ArrayList<>();
        if ("USDT".equals(asset)) {
            chains.add("ERC20");
            chains.add("TRC20");
        } else {
            chains.add(asset);
        }
        return chains;
    }

    /** A fixed address per user, coin and chain, so a page shows the same one each time. */
    public static String depositAddress(ExchangeState.User user, String asset, String chain) {
        // Every chain, TRC20 and a coin's own chain included, gets "0x" plus the hex hash repeated
        // to 42 characters. Only Ethereum-style chains use that shape; TRON and Bitcoin addresses
        // are base58 with other prefixes. None of these addresses comes from a key.
        String seed = Integer.toHexString((user.uid + "/" + asset + "/" + chain).hashCode() & 0x7fffffff);
        StringBuilder b = new StringBuilder("0x");
        while (b.length() < 42) b.append(seed);
        return b.substring(0, 42);
    }

    public static boolean validAddress(String address) {
        return address != null && address.matches("[0-9A-Za-z]{26,64}");
    }

    public static void checkFundPassword(ExchangeState.User user, String tradePassword) {
        if (user.tradePassword == null) {
            throw new ApiException(ApiException.WRONG_PASSWORD, "Set a fund password first");
        }
        if (!user.tradePassword.equals(tradePassword)) {
            throw new ApiException(ApiException.WRONG_PASSWORD, "Wrong fund password");
        }
    }

    /** Takes an amount off the available balance; too small or too large an amount is refused. */
    public static BigDecimal take(ExchangeState.User user, String asset, String amountText) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Invalid amount");
        }
        BigDecimal[] b = user.balance(asset);
        if (amount.compareTo(new BigDecimal(MIN_AMOUNT)) < 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Amount below the minimum");
        }
        if (amount.compareTo(b[0]) > 0) {
            throw new ApiException(ApiException.BAD_PARAMETER, "Insufficient balance");
        }
        b[0] = b[0].subtract(amount);
        return amount;
    }

    public static List<JSONObject> book(Map<String, List<JSONObject>> books, ExchangeState.User user) {
        List<JSONObject> book = books.get(user.uid);
        if (book == null) {
            book = new ArrayList<>();
            books.put(user.uid, book);
        }
        return book;
    }

    /** The entry of that id in a user's book or records; none is refused with the message. */
    public static JSONObject byId(List<JSONObject> list, String id, String missing) {
        for (JSONObject entry : list) {
            if (id.equals(entry.getString("id"))) {
                return entry;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, missing);
    }

    public static JSONArray list(String... items) {
        JSONArray a = new JSONArray();
        for (String item : items) a.add(item);
        return a;
    }
}
