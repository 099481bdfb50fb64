/*
 * Adds one interface-name entry for the asset service. Its path "/asset/iservice" and group
 * "asset" match the PROVIDER row in BWRouter$$Group$$asset, so both tables point at
 * IAssetServiceImpl.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.asset.service.IAssetServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$asset implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.asset.api.i.IAssetService", RouteMeta.build(RouteType.PROVIDER, IAssetServiceImpl.class, "/asset/iservice", "asset"));
  }
}
