/*
 * Registers the two OTC screens under the group "otc", with no provider routes, and
 * BWRouter$$Providers$$otc likewise adds nothing. Keys keep capitals, such as
 * "/otc/OrderListActivity", while the path given to build is "/otc/orderlistactivity".
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.otc.ac.OTCMainActivity;
import com.zentatix.android.otc.ac.OTCOrderListActivity;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$otc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/otc/OTCMainActivity", RouteMeta.build(RouteType.ACTIVITY, OTCMainActivity.class, "/otc/otcmainactivity", "otc"));
    atlas.put("/otc/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OTCOrderListActivity.class, "/otc/orderlistactivity", "otc"));
  }
}
