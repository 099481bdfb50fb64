/*
 * Maps "push" to BWRouter$$Group$$push, whose only route is the "/push/helper" provider.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$push implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("push", BWRouter$$Group$$push.class);
  }
}
