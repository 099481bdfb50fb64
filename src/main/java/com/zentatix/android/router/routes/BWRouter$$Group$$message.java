/*
 * Adds the message group's two routes to the supplied map: "/message/center" opens
 * MessageCenterActivity and "/message/service" supplies IMessageServiceImpl. Both paths are
 * already lowercase, so each key matches its built path.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.message.ac.MessageCenterActivity;
import com.zentatix.android.message.service.IMessageServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/center", "message"));
    atlas.put("/message/service", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImpl.class, "/message/service", "message"));
  }
}
