/*
 * Adds one interface-name entry for IMessageService, pointing at IMessageServiceImpl with the path
 * "/message/service" and the group "message", matching the provider row of
 * BWRouter$$Group$$message.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.message.service.IMessageServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$message implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.message.api.i.IMessageService", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImpl.class, "/message/service", "message"));
  }
}
