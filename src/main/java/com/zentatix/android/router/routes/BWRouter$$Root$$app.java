/*
 * Registers four groups at once, contract, home, market2 and spot, each mapped to its
 * BWRouter$$Group class. A name already in the map is overwritten.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("contract", BWRouter$$Group$$contract.class);
    routes.put("home", BWRouter$$Group$$home.class);
    routes.put("market2", BWRouter$$Group$$market2.class);
    routes.put("spot", BWRouter$$Group$$spot.class);
  }
}
