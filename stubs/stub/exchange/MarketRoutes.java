/*
 * Registers the public market endpoints on the server: a config whose api, ws and m domains all
 * point back at this server's own URLs, a one-entry domain list, three fixed fiat rates against
 * USDT, the category tree and one symbol's data. groups filters the state's markets by market,
 * category and quote group, buckets them in first-seen order, and wraps each bucket in a two-level
 * group object with an increasing sort number. quote derives the change amount and percent from
 * the price minus the 24-hour open, giving a percent of 0 when the open is zero, and marketData
 * extends that quote. depth builds bids and asks that step 0.05% per level from the current price,
 * with random volumes.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the exchange server stand-in: what the start and the market lists ask for. The app's
 * configuration (its domains are this server), the fiat rates, the symbol categories and one
 * symbol's data, with the prices the state generates.
 */
public class MarketRoutes {

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;

        server.route("/pub/api/v1/common/config/info", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject domain = new JSONObject(true);
                domain.put("api", server.baseUrl());
                domain.put("ws", server.wsUrl());
                domain.put("m", server.baseUrl());
                JSONArray domains = new JSONArray();
                domains.add(domain);
                JSONObject config = new JSONObject(true);
                config.put("domain", domain);
                config.put("domain_list", domains);
                // the region as the country list names it (CN, not its dial code 86): it picks the slider captcha
                config.put("region_code", "CN");
                config.put("statics_base_uri", server.baseUrl() + "/static");
                config.put("voice_support", false);
                config.put("calrerex", true);
                config.put("wellmaker", true);
                config.put("market_order", true);
                config.put("swap_beta", 0);
                // the pages the app's screens open (the rebate and convert pages: RebateRoutes)
                config.put("tutorial_link", server.baseUrl() + "/h5/tutorial");
                config.put("transaction_fees_link", server.baseUrl() + "/h5/fees");
                config.put("cms_link", server.baseUrl() + "/h5/deposit-course");
                config.put("support", server.baseUrl() + "/h5/support");
                config.put("otc_guide", server.baseUrl() + "/h5/otc-guide");
                config.put("otc_precautions", server.baseUrl() + "/h5/otc-precautions");
                config.put("calrerex_more_link", server.baseUrl() + "/h5/calrerex");
                config.put("wellmaker_more_link", server.baseUrl() + "/h5/alvedor");
                return config;
            }
        });

        // the list the zh_CN domain source fetches and probes (RemoteDomainSource): this server
        server.route("/pub/api/v1/common/domain_list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject domain = new JSONObject(true);
                domain.put("api", server.baseUrl());
                domain.put("ws", server.wsUrl());
                JSONArray domains = new JSONArray();
                domains.add(domain);
                JSONObject list = new JSONObject(true);
                list.put("domain_list", domains);
                return list;
            }
        });

        server.route("/pub/api/v1/common/get_currency", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray list = new JSONArray();
                // named as the app looks them up: the currency against USDT ("USD_USDT")
                list.add(rate("USD_USDT", "US Dollar", "$", "1"));
                list.add(rate("CNY_USDT", "Chinese Yuan", "¥", "7.18"));
                list.add(rate("HKD_USDT", "Hong Kong Dollar", "HK$", "7.81"));
                return list;
            }
        });

        server.route("/pub/api/v1/symbol/all_category_new", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String only = call.param("market");
                JSONObject maps = new JSONObject(true);
                for (String market : new String[]{"spot", "swap", "options"}) {
                    JSONArray groups = new JSONArray();
                    if (only == null || only.equals(market)) {
                        groups = groups(state, market, call.param("big_category"), call.param("category"), call.param("group"));
                    }
                    maps.put(market, groups);
                }
                return maps;
            }
        });

        server.route("/pub/api/v1/symbol/info_new", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return marketData(state.market(call.required("symbol")));
                }
            }
        });
    }

    /**
     * The symbols of one market, grouped by their quote coin; a list page names its group by
     * big_category (the market), category and group (the quote coin), each filter when given.
     */
    public static JSONArray groups(ExchangeState state, String market, String bigCategory, String category, String subGroup) {
        Map<String, JSONArray> byGroup = new LinkedHashMap<>();
        synchronized (state) {
            for (ExchangeState.Market m : state.markets.values()) {
                if (!m.market.equals(market) || (bigCategory != null && !bigCategory.equals(market))
                        || (category != null && !category.equals(m.group)) || (subGroup != null && !subGroup.equals(m.group))) {
                    continue;
                }
                JSONArray items = byGroup.get(m.group);
                if (items == null) {
                    items = new JSONArray();
                    byGroup.put(m.group, items);
                }
                items.add(marketData(m));
            }
        }
        JSONArray groups = new JSONArray();
        int sort = 0;
        for (Map.Entry<String, JSONArray> e : byGroup.entrySet()) {
            JSONObject secondary = new JSONObject(true);
            secondary.put("category", e.getKey());
            secondary.put("group", e.getKey());
            secondary.put("items", e.getValue());
            JSONArray items = new JSONArray();
            items.add(secondary);
            JSONObject group = new JSONObject(true);
            group.put("sort", sort++);
            group.put("big_group", e.getKey());
            group.put("group", e.getKey());
            group.put("market", market);
            group.put("big_category", market);
            group.put("items", items);
            groups.add(group);
        }
        return groups;
    }

    /** A symbol's quote: the fields of the app's CoinData. */
    public static JSONObject quote(ExchangeState.Market m) {
        JSONObject q = new JSONObject(true);
        q.put("symbol", m.symbol);
        q.put("type", m.market);
        q.put("trade", m.price.toPlainString());
        q.put("prev_24", m.open24.toPlainString());
        q.put("high_24", m.high24.toPlainString());
        q.put("low_24", m.low24.toPlainString());
        q.put("volume_24", m.volume24.toPlainString());
        q.put("amount_24", m.amount24.setScale(2, RoundingMode.HALF_UP).toPlainString());
        BigDecimal change = m.price.subtract(m.open24);
        q.put("changeAmount", change.floatValue());
        q.put("changePercent", m.open24.signum() == 0 ? 0f
                : change.multiply(BigDecimal.valueOf(100)).divide(m.open24, 2, RoundingMode.HALF_UP).floatValue());
        q.put("time", m.time);
        q.put("sn", m.sn);
        q.put("state", 1);
        return q;
    }

    /** A symbol's data: the fields of the app's MarketData, its quote included. */
    public static JSONObject marketData(ExchangeState.Market m) {
        JSONObject d = quote(m);
        d.put("id", m.symbol);
        d.put("name", m.base + "/" + m.quote);
        d.put("code", m.symbol);
        // the app's base asset is the coin a price is in, its quote asset the coin traded
        d.put("base_asset", m.quote);
        d.put("quote_asset", m.base);
        if ("swap".equals(m.market)) {
            // a contract is found (searched) by the coin it follows
            d.put("underlying_asset", m.base);
            d.put("multiple", SwapRoutes.MULTIPLE.toPlainString());
        }
        d.put("big_category", m.market);
        d.put("price_precision", m.pricePrecision);
        d.put("volume_precision", m.volumePrecision);
        d.put("amount_precision", m.pricePrecision);
        d.put("default_price_precision", String.valueOf(m.pricePrecision));
        d.put("quote", quote(m));
        return d;
    }

    /**
     * A symbol's order book around its price: levels bids below and asks above, 0.05% apart, with
     * random volumes, as [price, volume] pairs.
     */
    public static JSONObject depth(ExchangeState state, ExchangeState.Market m, int levels) {
        JSONArray bid = new JSONArray();
        JSONArray ask = new JSONArray();
        BigDecimal price;
        synchronized (state) {
            price = m.price;
            for (int i = 1; i <= levels; i++) {
                BigDecimal step = BigDecimal.valueOf(0.0005 * i);
                bid.add(level(price.multiply(BigDecimal.ONE.subtract(step)), m, state));
                ask.add(level(price.multiply(BigDecimal.ONE.add(step)), m, state));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("symbol", m.symbol);
        d.put("trade", price.toPlainString());
        d.put("volume", m.volume24.toPlainString());
        d.put("bid", bid);
        d.put("ask", ask);
        return d;
    }

    public static JSONArray level(BigDecimal price, ExchangeState.Market m, ExchangeState state) {
        JSONArray level = new JSONArray();
        level.add(price.setScale(m.pricePrecision, RoundingMode.HALF_UP).toPlainString());
        // never zero: 1 to 500 of the smallest unit shown, at most two decimals
        level.add(BigDecimal.valueOf(1 + state.random.nextInt(500)).movePointLeft(Math.min(m.volumePrecision, 2)).toPlainString());
        return level;
    }

    public static JSONObject rate(String pair, String name, String symbol, String rate) {
        JSONObject r = new JSONObject(true);
        r.put("pair", pair);
        r.put("name", name);
        r.put("symbol", symbol);
        r.put("rate", rate);
        return r;
    }
}
