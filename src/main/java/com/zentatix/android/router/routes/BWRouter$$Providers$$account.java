/*
 * Registers the account module's two services by the interface's fully qualified name rather than
 * by path, so a lookup by that name finds the implementation. Each RouteMeta repeats the path and
 * group used in BWRouter$$Group$$account, such as "/account/iuser" for IUserServiceImpl.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.account.service.IAccountServiceImpl;
import com.zentatix.android.account.service.IUserServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zentatix.android.account.api.i.IAccountService", RouteMeta.build(RouteType.PROVIDER, IAccountServiceImpl.class, "/account/iservice", "account"));
    providers.put("com.zentatix.android.account.api.i.IUserService", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/account/iuser", "account"));
  }
}
