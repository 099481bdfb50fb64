package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: assets. Balances come from each user's spot balances;
 * a deposit address is made per user, coin and chain; a withdraw or an internal transfer needs the
 * fund password and an amount within the available balance (it is then taken off, and a transfer
 * credited to the other account); the address book keeps entries per user. An address is valid
 * when it is 26-64 letters and digits.
 */
public class AssetRoutes {
    public static final String MIN_AMOUNT = "0.001";

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        final Map<String, List<JSONObject>> books = new LinkedHashMap<>();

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
                        list.add(balanceJson(user, coin));
                    }
                    return list;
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
                    c.put("day_max_amount", "100000");
                    c.put("day_remain_amount", "100000");
                    c.put("precision", 8);
                    JSONArray chains = new JSONArray();
                    for (String chain : chains(asset)) {
                        JSONObject ch = new JSONObject(true);
                        ch.put("code", chain);
                        ch.put("display_code", chain);
                        ch.put("precision", 8);
                        ch.put("fee", "0");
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
                    take(user, call.required("asset"), call.required("amount"));
                    return true;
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
                    return true;
                }
            }
        });
        ExchangeServer.Route bookList = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    String asset = call.param("asset");
                    String id = call.param("id");
                    JSONArray list = new JSONArray();
                    for (JSONObject entry : book(books, call.user())) {
                        if ((asset == null || asset.equals(entry.getString("asset")))
                                && (id == null || id.equals(entry.getString("id")))) {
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
                    checkFundPassword(user, call.param("trade_pwd"));
                    String address = call.required("address");
                    if (!validAddress(address)) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Invalid address");
                    }
                    List<JSONObject> book = book(books, user);
                    JSONObject entry = new JSONObject(true);
                    entry.put("id", user.uid + "-" + (book.size() + 1) + "-" + System.nanoTime());
                    entry.put("asset", call.required("asset"));
                    entry.put("chain", call.param("chain"));
                    entry.put("address", address);
                    entry.put("memo", call.param("memo"));
                    entry.put("name", call.param("name"));
                    book.add(entry);
                    return true;
                }
            }
        });
        server.route("/api/v1/address/remove_book", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    String id = call.required("id");
                    List<JSONObject> book = book(books, call.user());
                    for (JSONObject entry : book) {
                        if (id.equals(entry.getString("id"))) {
                            book.remove(entry);
                            return true;
                        }
                    }
                    throw new ApiException(ApiException.NOT_FOUND, "No such address");
                }
            }
        });
    }

    public static JSONObject balanceJson(ExchangeState.User user, String coin) {
        BigDecimal[] b = user.balance(coin);
        JSONObject j = new JSONObject(true);
        j.put("asset", coin);
        j.put("available", b[0].toPlainString());
        j.put("frozen", b[1].toPlainString());
        j.put("total", b[0].add(b[1]).toPlainString());
        return j;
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

    public static JSONArray list(String... items) {
        JSONArray a = new JSONArray();
        for (String item : items) a.add(item);
        return a;
    }
}
