package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: invitation and rebate. Each user may make a few invitation
 * codes, each with the fee its invitees pay in tenths (10 is the full fee; the discount line, 8, is
 * the least a code may give, as the app's picker runs from the line to 10); a code's link registers
 * under it, and the commissions per currency start at 0. A code over the user's remaining count or
 * a fee outside the line and 10 is refused.
 */
public class RebateRoutes {
    /** Codes a user may make, and the lowest fee (in tenths) a code may give its invitees. */
    public static final int MAX_CODES = 5;
    public static final String DISCOUNT_LINE = "8";

    /** One invitation code of a user. */
    public static class Code {
        public String referralId;
        public String feeDiscount;
        public long deadline;
        public int registered;
        /** Currency to the commission earned. */
        public final Map<String, BigDecimal> commissions = new LinkedHashMap<>();
    }

    public final Map<String, List<Code>> codes = new LinkedHashMap<>();
    public int lastCode = 880000;

    /** The invitation code of that id; an unknown one is refused. */
    public Code code(String referralId) {
        for (List<Code> list : codes.values()) {
            for (Code c : list) {
                if (c.referralId.equals(referralId)) {
                    return c;
                }
            }
        }
        throw new ApiException(ApiException.BAD_PARAMETER, "Invalid invitation code");
    }

    public List<Code> codes(ExchangeState.User user) {
        List<Code> list = codes.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            codes.put(user.uid, list);
        }
        return list;
    }

    /** Makes a user's next invitation code, good for a year, its commissions at 0. */
    public Code addCode(List<Code> list, String feeDiscount) {
        Code c = new Code();
        c.referralId = String.valueOf(++lastCode);
        c.feeDiscount = feeDiscount;
        c.deadline = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        c.commissions.putAll(zero());
        list.add(c);
        return c;
    }

    public static RebateRoutes install(final ExchangeServer server) {
        final RebateRoutes r = new RebateRoutes();
        final ExchangeState state = server.state;

        server.route("/pub/api/v1/common/rebate/get_pictures", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray list = new JSONArray();
                for (int i = 1; i <= 3; i++) {
                    list.add(server.baseUrl() + "/static/rebate/poster_" + i + ".png");
                }
                return list;
            }
        });
        server.route("/api/v1/common/rebate/remain", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    JSONObject j = new JSONObject(true);
                    j.put("discount_line", DISCOUNT_LINE);
                    j.put("remain", MAX_CODES - r.codes(call.user()).size());
                    return j;
                }
            }
        });
        server.route("/api/v1/common/rebate/list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    JSONArray lists = new JSONArray();
                    int registered = 0;
                    Map<String, BigDecimal> total = new LinkedHashMap<>();
                    for (Code c : r.codes(user)) {
                        lists.add(codeJson(server, c));
                        registered += c.registered;
                        for (Map.Entry<String, BigDecimal> e : c.commissions.entrySet()) {
                            total.put(e.getKey(), total.getOrDefault(e.getKey(), BigDecimal.ZERO).add(e.getValue()));
                        }
                    }
                    JSONObject totals = new JSONObject(true);
                    totals.put("reg_nums", String.valueOf(registered));
                    totals.put("rebate_rate", "20");
                    totals.put("rebate_nums", commissionsJson(server, total.isEmpty() ? zero() : total));
                    JSONObject j = new JSONObject(true);
                    j.put("lists", lists);
                    j.put("totals", totals);
                    j.put("rebate_doc", server.baseUrl() + "/doc/rebate");
                    return j;
                }
            }
        });
        server.route("/api/v1/common/rebate/add_code", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    List<Code> list = r.codes(user);
                    if (list.size() >= MAX_CODES) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "No invitation codes left");
                    }
                    BigDecimal discount;
                    try {
                        discount = new BigDecimal(call.required("fee_discount"));
                    } catch (NumberFormatException e) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "Invalid fee discount");
                    }
                    if (discount.compareTo(new BigDecimal(DISCOUNT_LINE)) < 0 || discount.compareTo(BigDecimal.TEN) > 0) {
                        throw new ApiException(ApiException.BAD_PARAMETER, "The fee discount is outside the line and 10");
                    }
                    return codeJson(server, r.addCode(list, discount.stripTrailingZeros().toPlainString()));
                }
            }
        });
        server.route("/api/v1/common/rebate/inviter_code_list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    ExchangeState.User user = call.user();
                    JSONArray items = new JSONArray();
                    List<Code> list = r.codes(user);
                    if (list.isEmpty()) {
                        // every user has a code to share: the first is made on first use
                        r.addCode(list, "10");
                    }
                    for (Code c : list) {
                        JSONObject item = new JSONObject(true);
                        item.put("code_name", c.referralId);
                        item.put("invitation_code", c.referralId);
                        item.put("share_link", link(server, c));
                        item.put("reg_nums", String.valueOf(c.registered));
                        item.put("reg_limit", "0");
                        item.put("inviter_spot_ratio", "20");
                        item.put("invitee_spot_ratio", c.feeDiscount);
                        item.put("inviter_contract_ratio", "20");
                        item.put("invitee_contract_ratio", c.feeDiscount);
                        item.put("inviter_option_ratio", "20");
                        item.put("invitee_option_ratio", c.feeDiscount);
                        items.add(item);
                    }
                    JSONObject j = new JSONObject(true);
                    j.put("item", items);
                    j.put("page", new JSONArray());
                    return j;
                }
            }
        });
        // an invitation code is one a user made here (the app takes six digits)
        server.route("/pub/api/v1/common/rebate/code_state", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    r.code(call.required("referral_id"));
                    return "";
                }
            }
        });
        // after the account routes: a sign-up under an invitation code counts on that code
        final ExchangeServer.Route register = server.routes.get("/pub/api/v1/user/register");
        server.route("/pub/api/v1/user/register", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                synchronized (state) {
                    String id = call.param("referral_id");
                    Code c = id == null ? null : r.code(id);
                    Object answer = register.handle(call);
                    if (c != null) {
                        c.registered++;
                    }
                    return answer;
                }
            }
        });
        // after the market routes: the app config names the rebate page and the convert page
        final ExchangeServer.Route config = server.routes.get("/pub/api/v1/common/config/info");
        server.route("/pub/api/v1/common/config/info", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws Exception {
                JSONObject j = (JSONObject) config.handle(call);
                j.put("rebate_link", server.baseUrl() + "/h5/rebate");
                j.put("exchange_link", server.baseUrl() + "/h5/convert");
                return j;
            }
        });
        return r;
    }

    public static Map<String, BigDecimal> zero() {
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        m.put("BTC", BigDecimal.ZERO);
        m.put("USDT", BigDecimal.ZERO);
        return m;
    }

    public static String link(ExchangeServer server, Code c) {
        return server.baseUrl() + "/register?invite=" + c.referralId;
    }

    public static JSONObject codeJson(ExchangeServer server, Code c) {
        JSONObject j = new JSONObject(true);
        j.put("referral_id", c.referralId);
        j.put("fee_discount", c.feeDiscount);
        j.put("link", link(server, c));
        j.put("reg_nums", String.valueOf(c.registered));
        j.put("reg_deadline", String.valueOf(c.deadline));
        j.put("rebate_rate", "20");
        j.put("rebate_nums", commissionsJson(server, c.commissions));
        return j;
    }

    public static JSONArray commissionsJson(ExchangeServer server, Map<String, BigDecimal> commissions) {
        JSONArray a = new JSONArray();
        for (Map.Entry<String, BigDecimal> e : commissions.entrySet()) {
            JSONObject j = new JSONObject(true);
            j.put("symbol", e.getKey());
            j.put("volume", e.getValue().toPlainString());
            j.put("icon", server.baseUrl() + "/static/coin/" + e.getKey().toLowerCase() + ".png");
            a.add(j);
        }
        return a;
    }
}
