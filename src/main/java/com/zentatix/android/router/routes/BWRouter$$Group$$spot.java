/*
 * Adds one PROVIDER entry, "/spot/service" for ISpotServiceImpl, under the group "spot".
 * BWRouter$$Root$$app lists this class, and BWRouter$$Providers$$app repeats the entry keyed by
 * interface name.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.spot.service.ISpotServiceImpl;

import java.util.Map;

public class BWRouter$$Group$$spot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/spot/service", RouteMeta.build(RouteType.PROVIDER, ISpotServiceImpl.class, "/spot/service", "spot"));
  }
}
