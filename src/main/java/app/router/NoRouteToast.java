/*
 * Shows a long toast naming the path and group of a postcard that matched no route, using the
 * router's application context.
 */
package app.router;

import android.widget.Toast;
import lib.app.core.router.RouterCore;

/**
 * 路由导航出错提示
 */
public class NoRouteToast implements Runnable {
  public final RouteBuilder postcard;

  public NoRouteToast(RouterCore router, RouteBuilder postcard) {
    this.postcard = postcard;
  }

  @Override
  public void run() {
    Toast.makeText(RouterCore.appContext,
        "There's no route matched!\n"
            + " Path = [" + postcard.getPath() + "]\n"
            + " Group = [" + postcard.getGroup() + "]",
        Toast.LENGTH_LONG).show();
  }
}
