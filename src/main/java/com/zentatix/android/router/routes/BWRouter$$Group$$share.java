/*
 * Adds one PROVIDER entry, "/share/service" for ShareServiceImpl from the share2 package, under
 * the group "share". BWRouter$$Providers$$share stores the same metadata under an interface name.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.share2.service.ShareServiceImpl;

import java.util.Map;

public class BWRouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/service", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/share/service", "share"));
  }
}
