/*
 * Maps the group name "account" to the BWRouter$$Group$$account class. It stores the class, not an
 * instance, so this call adds none of the group's routes.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$account implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", BWRouter$$Group$$account.class);
  }
}
