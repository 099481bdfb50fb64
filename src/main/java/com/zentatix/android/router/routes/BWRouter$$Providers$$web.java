/*
 * Adds one entry keyed by the IWebService interface name, pointing at IWebServiceImpl with the
 * path "/web/service" and the group "web", matching the provider row of BWRouter$$Group$$web.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;
import com.zentatix.android.web.service.IWebServiceImpl;

import java.util.Map;

public class BWRouter$$Providers$$web implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.web.api.i.IWebService", RouteMeta.build(RouteType.PROVIDER, IWebServiceImpl.class, "/web/service", "web"));
  }
}
