/*
 * Adds one entry keyed by the IPushService interface name, pointing at IPushServiceImpl with the
 * path "/push/helper" and the group "push". BWRouter$$Group$$push stores the same values under
 * that path.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.push.IPushServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.push.api.i.IPushService", RouteMeta.build(RouteType.PROVIDER, IPushServiceImpl.class, "/push/helper", "push"));
  }
}
