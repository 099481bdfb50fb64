/*
 * Runnable that carries everything needed to start a routed activity, so the start can be posted
 * to the main thread. When run, it passes its stored router, request code, context, intent and
 * postcard to RouterCore.startActivity.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import lib.app.core.router.RouterCore;

/**
 * 路由导航
 */
public class NavigationTask implements Runnable {

  public final RouterCore router;
  public final int requestCode;
  public final Context context;
  public final Intent intent;
  public final RouteBuilder postcard;

  public NavigationTask(RouterCore router, int requestCode, Context context, Intent intent, RouteBuilder postcard) {
    this.router = router;
    this.requestCode = requestCode;
    this.context = context;
    this.intent = intent;
    this.postcard = postcard;
  }

  @Override
  public void run() {
    RouterCore.startActivity(router, requestCode, context, intent, postcard, null);
  }
}
