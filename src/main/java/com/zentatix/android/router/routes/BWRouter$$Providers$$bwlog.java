/*
 * Maps the two bwlog service interfaces, by fully qualified name, to their implementations. The
 * interfaces live under bwlog.api and the implementations under profiler.impl. The path and group
 * in each RouteMeta match the rows in BWRouter$$Group$$bwlog.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.profiler.impl.ILogApiServiceImpl;
import com.zentatix.android.profiler.impl.IRuntimeServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$bwlog implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.bwlog.api.i.ILogApiService", RouteMeta.build(RouteType.PROVIDER, ILogApiServiceImpl.class, "/bwlog/log_service", "bwlog"));
    providers.put("com.zentatix.android.bwlog.api.i.IRuntimeService", RouteMeta.build(RouteType.PROVIDER, IRuntimeServiceImpl.class, "/bwlog/runtime_service", "bwlog"));
  }
}
