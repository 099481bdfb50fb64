/*
 * Maps two market service interfaces, both under market.api2, to their implementations.
 * INetObserverService resolves to "/market/netservice" and IMarketCacheService to
 * "/market/service", matching the group entries. IMarketService, from the same package, is
 * registered in BWRouter$$Providers$$app under the group "market2".
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.market.service.INetObserverServiceImpl;
import com.zentatix.android.market.ws.cache.IMarketCacheServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$market implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.market.api2.i.INetObserverService", RouteMeta.build(RouteType.PROVIDER, INetObserverServiceImpl.class, "/market/netservice", "market"));
    providers.put("com.zentatix.android.market.api2.i.IMarketCacheService", RouteMeta.build(RouteType.PROVIDER, IMarketCacheServiceImpl.class, "/market/service", "market"));
  }
}
