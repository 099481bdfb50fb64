/*
 * Single-method callback that receives the MainRouteParams of a route event.
 */
package spot.action;

import com.zentatix.android.market.api2.data.MainRouteParams;

public interface TradeRouteListener {
    /**
     * 路由事件监听器
     */
    void onRoute(MainRouteParams params);
}
