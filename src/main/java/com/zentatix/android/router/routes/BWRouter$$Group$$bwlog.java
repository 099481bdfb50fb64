/*
 * Registers two PROVIDER routes under the "bwlog" group, mapping each path to a service class in
 * the profiler package. These keys are already lowercase with underscores, so the key and the
 * built path are the same string.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.profiler.impl.ILogApiServiceImpl;
import com.zentatix.android.profiler.impl.IRuntimeServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$bwlog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bwlog/log_service", RouteMeta.build(RouteType.PROVIDER, ILogApiServiceImpl.class, "/bwlog/log_service", "bwlog"));
    atlas.put("/bwlog/runtime_service", RouteMeta.build(RouteType.PROVIDER, IRuntimeServiceImpl.class, "/bwlog/runtime_service", "bwlog"));
  }
}
