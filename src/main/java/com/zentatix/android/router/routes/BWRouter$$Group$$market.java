/*
 * Mixes two screens and two providers in the "market" group, adding four entries to the supplied
 * map.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.service.INetObserverServiceImpl;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import com.zentatix.android.market.ws.cache.IMarketCacheServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$market implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths here are short lowercase names rather than class names, so the key and the built path
    // are the same string, as with "/market/details" for MarketDetailsActivity.
    atlas.put("/market/details", RouteMeta.build(RouteType.ACTIVITY, MarketDetailsActivity.class, "/market/details", "market"));
    atlas.put("/market/netservice", RouteMeta.build(RouteType.PROVIDER, INetObserverServiceImpl.class, "/market/netservice", "market"));
    // "/market/service" yields IMarketCacheServiceImpl from the ws cache package.
    // IMarketServiceImpl is registered in the "market2" group instead.
    atlas.put("/market/service", RouteMeta.build(RouteType.PROVIDER, IMarketCacheServiceImpl.class, "/market/service", "market"));
    atlas.put("/market/swap_index_details", RouteMeta.build(RouteType.ACTIVITY, SwapIndexDetailsActivity.class, "/market/swap_index_details", "market"));
  }
}
