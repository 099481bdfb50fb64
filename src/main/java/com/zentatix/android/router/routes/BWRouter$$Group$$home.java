/*
 * Registers the home group's two service providers, the application service and the home API
 * service, in the supplied map. Both classes live in the main package, and the class that maps
 * "home" to this group is BWRouter$$Root$$app.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.main.service.IApplicationServiceImpl;
import com.zentatix.android.main.service.IHomeApiServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/application", RouteMeta.build(RouteType.PROVIDER, IApplicationServiceImpl.class, "/home/application", "home"));
    atlas.put("/home/service", RouteMeta.build(RouteType.PROVIDER, IHomeApiServiceImpl.class, "/home/service", "home"));
  }
}
