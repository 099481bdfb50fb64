/*
 * Maps "market" to BWRouter$$Group$$market. The separate "market2" group is registered by
 * BWRouter$$Root$$app.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$market implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("market", BWRouter$$Group$$market.class);
  }
}
