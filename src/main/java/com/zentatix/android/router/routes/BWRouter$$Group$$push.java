/*
 * Adds a single PROVIDER entry, "/push/helper" for IPushServiceImpl, under the group "push".
 * BWRouter$$Providers$$push keys the same metadata by interface name.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.push.IPushServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/helper", RouteMeta.build(RouteType.PROVIDER, IPushServiceImpl.class, "/push/helper", "push"));
  }
}
