package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the exchange server stand-in: the home tab. The spot and swap symbols with their prices
 * now, one announcement, and the beginner guide at the caller's step; no banners.
 */
public class HomeRoutes {

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        ExchangeServer.Route home = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray spot = new JSONArray();
                JSONArray swap = new JSONArray();
                synchronized (state) {
                    for (ExchangeState.Market m : state.markets.values()) {
                        JSONObject d = MarketRoutes.marketData(m);
                        // as the app names them: base asset the coin a price is in, quote asset the coin traded
                        d.put("baseAsset", m.quote);
                        d.put("quoteAsset", m.base);
                        if ("spot".equals(m.market)) {
                            d.put("market", 1);
                            spot.add(d);
                        } else if ("swap".equals(m.market)) {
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
                JSONObject report = new JSONObject(true);
                report.put("link", server.baseUrl() + "/notice");
                report.put("list", notices);
                JSONObject guide = new JSONObject(true);
                // the beginner's next step: sign up (logged out), get verified, then deposit
                ExchangeState.User user = call.user;
                guide.put("step", user == null ? 1 : "1".equals(user.verifyFlag) ? 3 : 2);
                guide.put("link", server.baseUrl() + "/guide");

                JSONObject result = new JSONObject(true);
                result.put("banner_index", new JSONArray());
                result.put("beginner_guide", guide);
                result.put("report_index", report);
                result.put("cfg_list_index", new JSONArray());
                result.put("easy_list", new JSONArray());
                result.put("swap_list", swap);
                result.put("spot_list", spot);
                return result;
            }
        };
        server.route("/pub/api/v1/base/index_new", home);
        server.route("/api/v1/base/index_pro", home);
    }
}
