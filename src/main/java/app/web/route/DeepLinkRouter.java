/*
 * Maps a parsed DeepLink's path to a screen in the app and, if asked, navigates there. Each case
 * first marks the link as handled and then, only when doDispatch is true, reads the query
 * parameters and opens the target through AppUtils or a Router2 route. Some cases also check the
 * login state first. Passing false runs only the recognition step, so callers can read handled to
 * learn whether the path is known without starting any screen. Paths matching no case leave
 * handled false and do nothing.
 */
package app.web.route;

import android.content.Context;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.api.i.IAssetService;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketParams;

import app.util2.NumberUtil;
import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;

public class DeepLinkRouter {

    /**
     * Becomes true once dispatch finds a matching case. It stays true even when a later login
     * check stops the navigation.
     */
    public boolean handled;
    public Context context;
    public DeepLink link;

    public DeepLinkRouter(Context context, DeepLink link) {
        this.context = context;
        this.link = link;
    }

    /**
     * A null link or an empty path returns without touching handled. That happens when DeepLink
     * rejected the scheme.
     */
    public final void dispatch(boolean doDispatch) {
        if (link == null || TextUtils.isEmpty(link.path)) return;
        // Labels must equal the path exactly after DeepLink removed its leading slash. For
        // example, "/swap/counter" in the Uri reaches the "swap/counter" case.
        switch (link.path) {
            case "calrerex":
            case "alvedor":
                handled = true;
                if (doDispatch) {
                    String assetPair = link.getParam("symbol");
                    // The link's own path ("calrerex" or "alvedor") is passed through as the
                    // second route argument, so both labels share one branch.
                    AppUtils.openMarketMain(context,
                            new MainRouteParams(2, link.path, assetPair, null));
                }
                break;

            case "swap/counter":
                handled = true;
                if (doDispatch) {
                    // The position parameter arrives as a string and is turned into an int by
                    // NumberUtil.toCeilInt before it is put into the extras.
                    int position = NumberUtil.toCeilInt(link.getParam("position"));
                    String symbol = link.getParam("symbol");
                    String testNet = link.getParam("test_net");
                    RouteBuilder builder = Router2.getInstance().buildPostcard("/contract/SwapCounterActivity");
                    builder.extras.putInt("position", position);
                    builder.extras.putString("asset", symbol);
                    builder.extras.putString("test_net", testNet);
                    builder.navigateIn(context);
                }
                break;
            case "swap/position":
                handled = true;
                // Navigation happens only when checkLoginState returns true. The link still counts
                // as handled when it returns false.
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    int position = NumberUtil.toCeilInt(link.getParam("position"));
                    RouteBuilder builder = Router2.getInstance().buildPostcard("/contract/SwapOrderActivity");
                    builder.extras.putInt("position", position);
                    builder.navigateIn(context);
                }
                break;

            case "derivatives":
                handled = true;
                if (doDispatch) {
                    String type = link.getParam("group");
                    String symbol = link.getParam("symbol");
                    // In this case the "direction" parameter fills the fourth MainRouteParams
                    // argument and "group" fills the second.
                    String assetPair = link.getParam("direction");
                    AppUtils.openMarketMain(context,
                            new MainRouteParams(3, type, symbol, assetPair));
                }
                break;

            case "trade":
                handled = true;
                if (doDispatch) {
                    String symbol = link.getParam("symbol");
                    String assetPair = link.getParam("direction");
                    // The fixed "spot" type means a trade link only carries symbol and direction.
                    MainRouteParams params = new MainRouteParams(2, "spot", symbol, assetPair);
                    AppUtils.openMarketMain(context, params);
                }
                break;
            case "funds":
                handled = true;
                if (doDispatch) {
                    AppUtils.openMarketMain(context, new MainRouteParams(4));
                }
                break;
            case "recharge":
                handled = true;
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    // The asset service comes from navigating a "/asset/iservice" route and is
                    // cast to IAssetService. A null result skips opening the coin picker.
                    IAssetService service = (IAssetService) Router2.getInstance().buildPostcard("/asset/iservice").navigate();
                    if (service != null) service.openSelectCoin(context);
                }
                break;
            case "asset/records":
                handled = true;
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    int position = NumberUtil.toCeilInt(link.getParam("position"));
                    RouteBuilder builder = Router2.getInstance().buildPostcard("/asset/HistoryActivity");
                    builder.extras.putInt("position", position);
                    builder.navigateIn(context);
                }
                break;
            case "trade_options":
                handled = true;
                if (doDispatch) {
                    AppUtils.openMarketMain(context, new MainRouteParams(3));
                }
                break;
            case "paycoin":
                handled = true;
                if (doDispatch) {
                    AppUtils.openOtcMain(context, link.getParam("asset"));
                }
                break;
            case "otc/order/records":
                handled = true;
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    Router2.getInstance().buildPostcard("/otc/OrderListActivity").navigateIn(context);
                }
                break;
            case "message":
                handled = true;
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    Router2.getInstance().buildPostcard("/message/center").navigateIn(context);
                }
                break;
            case "h5":
                handled = true;
                if (doDispatch) {
                    String useLogin = link.getParam("isLogin");
                    // isLogin equal to "1" requires a passing login check before the url opens.
                    // Any other value, including a missing one, opens it directly.
                    if (TextUtils.equals("1", useLogin)) {
                        if (UserService.getInstance().checkLoginState(context)) {
                            AppUtils.openWebActivity(context, link.getParam("url"));
                        }
                    } else {
                        AppUtils.openWebActivity(context, link.getParam("url"));
                    }
                }
                break;
            case "invite":
                handled = true;
                // Unlike "h5", an invite link always requires a passing login check.
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    AppUtils.openWebActivity(context, link.getParam("url"));
                }
                break;
            case "market/details":
                handled = true;
                if (doDispatch) {
                    String symbol = link.getParam("symbol");
                    RouteBuilder builder = Router2.getInstance().buildPostcard("/market/details");
                    MarketParams params = new MarketParams(symbol);
                    // The symbol is wrapped in MarketParams and passed as a Serializable under
                    // "java_object", not as a plain string extra.
                    builder.extras.putSerializable("java_object", params);
                    builder.navigateIn(context);
                }
                break;
            case "options/position":
                handled = true;
                if (doDispatch && UserService.getInstance().checkLoginState(context)) {
                    int position = NumberUtil.toCeilInt(link.getParam("position"));
                    RouteBuilder builder = Router2.getInstance().buildPostcard("/contract/OptionsPositionActivity");
                    builder.extras.putInt("position", position);
                    builder.navigateIn(context);
                }
                break;
            // "app" is also the path DeepLink assigns when the Uri has none, so a bare app link
            // opens the market main screen with null params.
            case "app":
                handled = true;
                if (doDispatch) {
                    AppUtils.openMarketMain(context, null);
                }
                break;
        }
    }
}
