package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the exchange server stand-in: the home tab. The spot and swap symbols with their prices
 * now, one announcement, the beginner guide at the caller's step, banners (one per announcement
 * and the invitation page, for signed-in users), the quick entries (deposit, buying coins, the
 * first spot and swap market) and the fast-pay row that opens buying coins.
 */
public class HomeRoutes {

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        ExchangeServer.Route home = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray spot = new JSONArray();
                JSONArray swap = new JSONArray();
                JSONArray entries = new JSONArray();
                entries.add(entry(server, "Deposit", "coinapp://native/recharge", "deposit"));
                entries.add(entry(server, "Buy crypto", "coinapp://native/paycoin", "otc"));
                synchronized (state) {
                    for (ExchangeState.Market m : state.markets.values()) {
                        JSONObject d = MarketRoutes.marketData(m);
                        // as the app names them: base asset the coin a price is in, quote asset the coin traded
                        d.put("baseAsset", m.quote);
                        d.put("quoteAsset", m.base);
                        if ("spot".equals(m.market)) {
                            d.put("market", 1);
                            if (spot.isEmpty()) {
                                entries.add(entry(server, m.base + " spot", "coinapp://native/trade?symbol=" + m.symbol, "spot"));
                            }
                            spot.add(d);
                        } else if ("swap".equals(m.market)) {
                            if (swap.isEmpty()) {
                                entries.add(entry(server, m.base + " swap", "coinapp://native/derivatives?group=swap&symbol=" + m.symbol, "swap"));
                            }
                            swap.add(d);
                        }
                    }
                }
                JSONObject announcement = new JSONObject(true);
                announcement.put("title", "Welcome to the exchange");
                announcement.put("url", server.baseUrl() + "/notice/1");
                announcement.put("html_url", server.baseUrl() + "/notice/1");
                announcement.put("created_at", "2026-01-01 00:00:00");
                announcement.put("edited_at", "2026-01-01 00:00:00");
                JSONArray notices = new JSONArray();
                notices.add(announcement);
                JSONArray banners = new JSONArray();
                for (Object notice : notices) {
                    banners.add(banner(server, "notice", ((JSONObject) notice).getString("url"), 0));
                }
                // type 1: opened for a signed-in user only
                banners.add(banner(server, "invite", server.baseUrl() + "/h5/rebate", 1));
                JSONObject report = new JSONObject(true);
                report.put("link", server.baseUrl() + "/notice");
                report.put("list", notices);
                JSONObject guide = new JSONObject(true);
                // the beginner's next step: sign up (logged out), get verified, then deposit
                ExchangeState.User user = call.user;
                guide.put("step", user == null ? 1 : "1".equals(user.verifyFlag) ? 3 : 2);
                guide.put("link", server.baseUrl() + "/guide");

                JSONObject result = new JSONObject(true);
                result.put("banner_index", banners);
                result.put("beginner_guide", guide);
                result.put("report_index", report);
                result.put("cfg_list_index", entries);
                result.put("easy_list", new JSONArray());
                JSONObject fastPay = new JSONObject(true);
                fastPay.put("title", "Buy crypto");
                fastPay.put("desc", "Pay by bank card or online payment");
                fastPay.put("link", "coinapp://native/paycoin");
                result.put("fast_pay", fastPay);
                result.put("swap_list", swap);
                result.put("spot_list", spot);
                return result;
            }
        };
        server.route("/pub/api/v1/base/index_new", home);
        server.route("/api/v1/base/index_pro", home);
    }

    public static JSONObject banner(ExchangeServer server, String picture, String link, int type) {
        JSONObject b = new JSONObject(true);
        b.put("app_pic", server.baseUrl() + "/static/banner/" + picture + ".png");
        b.put("link", link);
        b.put("type", type);
        return b;
    }

    /** A quick entry of the home page: its name, the link it opens and its icon. */
    public static JSONObject entry(ExchangeServer server, String name, String link, String icon) {
        JSONObject e = new JSONObject(true);
        e.put("link_name", name);
        e.put("link_url", link);
        e.put("pic_url", server.baseUrl() + "/static/entry/" + icon + ".png");
        return e;
    }
}
