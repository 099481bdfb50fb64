/*
 * Registers the "market2" group: "/market2/main" opens MainActivity and "/market2/service" yields
 * IMarketServiceImpl, both from the main package. BWRouter$$Root$$app adds this group to the root
 * table.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.service.IMarketServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$market2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/market2/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/market2/main", "market2"));
    atlas.put("/market2/service", RouteMeta.build(RouteType.PROVIDER, IMarketServiceImpl.class, "/market2/service", "market2"));
  }
}
