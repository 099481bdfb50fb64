/*
 * Adds one interface-name entry, IFinancialService, pointing at IFinancialServiceImpl with the
 * path "/financial/service" and the group "financial". BWRouter$$Group$$financial stores the same
 * values under that path.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.financial.service.IFinancialServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$financial implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.financial.api.i.IFinancialService", RouteMeta.build(RouteType.PROVIDER, IFinancialServiceImpl.class, "/financial/service", "financial"));
  }
}
