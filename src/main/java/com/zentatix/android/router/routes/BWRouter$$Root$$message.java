/*
 * Maps "message" to BWRouter$$Group$$message, whose loadInto adds the center screen and the
 * message service routes when called on an instance.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;

import java.util.Map;

public class BWRouter$$Root$$message implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("message", BWRouter$$Group$$message.class);
  }
}
