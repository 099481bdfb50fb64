/*
 * The otc group holds only screens, and this loader leaves the supplied map unchanged.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.template.IProviderGroup;

import java.util.Map;

public class BWRouter$$Providers$$otc implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
