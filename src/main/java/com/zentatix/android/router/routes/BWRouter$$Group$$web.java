/*
 * Registers the web group's screen and service. "/web/WebActivity" opens WebActivity, with
 * "/web/webactivity" as the lowercase path passed to build, and "/web/service" supplies
 * IWebServiceImpl.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.web.WebActivity;
import com.zentatix.android.web.service.IWebServiceImpl;

import java.util.Map;

public class BWRouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/webactivity", "web"));
    atlas.put("/web/service", RouteMeta.build(RouteType.PROVIDER, IWebServiceImpl.class, "/web/service", "web"));
  }
}
