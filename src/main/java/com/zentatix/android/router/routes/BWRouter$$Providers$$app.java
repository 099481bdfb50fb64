/*
 * Collects provider entries for services whose implementations sit in the main, derivatives and
 * spot packages, keyed by interface name. Each RouteMeta carries one of the groups contract, home,
 * market2 or spot, which are the groups BWRouter$$Root$$app registers, and none carries a group
 * called "app".
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.derivatives.options.service.IOptionServiceImpl;
import com.zentatix.android.derivatives.swap.service.ISwapServiceImpl;
import com.zentatix.android.main.service.IApplicationServiceImpl;
import com.zentatix.android.main.service.IHomeApiServiceImpl;
import com.zentatix.android.main.service.IMarketServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;
import com.zentatix.android.spot.service.ISpotServiceImpl;

import java.util.Map;

public class BWRouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface package and the implementation package can differ: IMarketService from
    // market.api2 resolves to IMarketServiceImpl in main.service, with the path
    // "/market2/service".
    providers.put("com.zentatix.android.market.api2.i.IMarketService", RouteMeta.build(RouteType.PROVIDER, IMarketServiceImpl.class, "/market2/service", "market2"));
    providers.put("com.zentatix.android.contracts.api.i.IOptionService", RouteMeta.build(RouteType.PROVIDER, IOptionServiceImpl.class, "/contract/ioptions", "contract"));
    providers.put("com.zentatix.android.contracts.api.i.ISwapService", RouteMeta.build(RouteType.PROVIDER, ISwapServiceImpl.class, "/contract/iswap", "contract"));
    // The key names the spot2 api package, while the path and group stay "/spot/service" and
    // "spot".
    providers.put("com.zentatix.android.spot2.api.i.ISpotService", RouteMeta.build(RouteType.PROVIDER, ISpotServiceImpl.class, "/spot/service", "spot"));
    providers.put("com.zentatix.android.home.api.i.IApplicationService", RouteMeta.build(RouteType.PROVIDER, IApplicationServiceImpl.class, "/home/application", "home"));
    providers.put("com.zentatix.android.home.api.i.IHomeApiService", RouteMeta.build(RouteType.PROVIDER, IHomeApiServiceImpl.class, "/home/service", "home"));
  }
}
