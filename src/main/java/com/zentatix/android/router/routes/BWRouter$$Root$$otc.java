/*
 * Maps "otc" to BWRouter$$Group$$otc, a group of two screens with no provider entries.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$otc implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("otc", BWRouter$$Group$$otc.class);
  }
}
