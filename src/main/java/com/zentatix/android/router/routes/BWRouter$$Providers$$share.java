/*
 * Adds one entry keyed by IShareService from the share api package. Its implementation comes from
 * share2, while the path "/share/service" and the group "share" match BWRouter$$Group$$share.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;
import com.zentatix.android.share2.service.ShareServiceImpl;

import java.util.Map;

public class BWRouter$$Providers$$share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.share.api.i.IShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/share/service", "share"));
  }
}
