/*
 * Maps "financial" to BWRouter$$Group$$financial, whose loadInto adds the single
 * "/financial/service" provider when called on an instance.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$financial implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("financial", BWRouter$$Group$$financial.class);
  }
}
