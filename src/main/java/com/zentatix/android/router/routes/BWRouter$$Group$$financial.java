/*
 * Adds one PROVIDER entry, "/financial/service" for IFinancialServiceImpl, to the supplied map
 * under the group "financial". BWRouter$$Providers$$financial stores the same metadata keyed by
 * interface name.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.financial.service.IFinancialServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$financial implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/financial/service", RouteMeta.build(RouteType.PROVIDER, IFinancialServiceImpl.class, "/financial/service", "financial"));
  }
}
