/*
 * Static helpers that turn market identifiers, MarketData or URLs into screen launches through
 * Router2. openMarketDetails and openWebUrl start a detail or web screen with one extra.
 * routeMarket reuses the main activity held by BWApplication, while openMainRoute starts
 * MainActivity with the route as an extra. Both MarketData paths pick a route number by testing
 * spot, then options, then swap, in that order, so data that matches none of these does nothing.
 */
package app.ui.guide;

import android.content.Context;
import android.text.TextUtils;

import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.web.WebActivity;

import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;

public class MarketNavigator {

    public static void openMarketDetails(Context context, String code, String bigCategory) {
        RouteBuilder builder = Router2.getInstance()
                .newPostcard(MarketDetailsActivity.class);
        // MarketParams travels as a Serializable under "java_object", and the receiving screen
        // must read the same key.
        builder.extras.putSerializable("java_object", new MarketParams(code, bigCategory));
        builder.navigateIn(context);
    }

    /**
     * Nothing happens when BWApplication holds no main activity, so calls made before one exists
     * are dropped silently.
     */
    public static void routeMarket(MarketData data, String source) {
        if (AppUtils.isSpotCoin(data)) {
            if (BWApplication.instance.getMainActivity() != null) {
                BWApplication.instance.getMainActivity().navigateToRoute(new MainRouteParams(2, data.getBig_category(), data.getCode(), source));
            }
        } else if (AppUtils.isOptionsCoin(data)) {
            if (BWApplication.instance.getMainActivity() != null) {
                BWApplication.instance.getMainActivity().navigateToRoute(new MainRouteParams(3, data.getBig_category(), data.getCode(), source));
            }
        } else if (AppUtils.isSwapCoin(data)) {
            if (BWApplication.instance.getMainActivity() != null) {
                BWApplication.instance.getMainActivity().navigateToRoute(new MainRouteParams(3, data.getBig_category(), data.getCode(), source));
            }
        }
    }

    /**
     * Unlike routeMarket, this does not depend on BWApplication holding a main activity; the route
     * travels under "main_to_fragment" instead.
     */
    public static void openMainRoute(Context context, MarketData data, String source) {
        if (AppUtils.isSpotCoin(data)) {
            RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
            builder.extras.putSerializable("main_to_fragment", new MainRouteParams(2, data.getBig_category(), data.getCode(), source));
            builder.navigateIn(context);
        } else if (AppUtils.isOptionsCoin(data)) {
            RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
            builder.extras.putSerializable("main_to_fragment", new MainRouteParams(3, data.getBig_category(), data.getCode(), source));
            builder.navigateIn(context);
        } else if (AppUtils.isSwapCoin(data)) {
            RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
            builder.extras.putSerializable("main_to_fragment", new MainRouteParams(3, data.getBig_category(), data.getCode(), source));
            builder.navigateIn(context);
        }
    }

    public static void openWebUrl(Context context, String url) {
        // A null context or a null or empty url returns before any route is built; for example,
        // openWebUrl(ctx, "") opens nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        RouteBuilder builder = Router2.getInstance().newPostcard(WebActivity.class);
        builder.extras.putString("url", url);
        builder.navigateIn(context);
    }
}
