/*
 * Route description plus navigation options, filled in by the caller and then launched by
 * navigate. A postcard built from a class skips route lookup and starts an intent directly. One
 * built from a path and group goes through pretreatment, route completion and RouterCore
 * navigation, falling back to a toast and a degrade service when no route matches.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.exception.NoRouteFoundException;
import com.zentatix.android.router.service.DegradeService;
import com.zentatix.android.router.service.PretreatmentService;
import com.zentatix.android.router.template.IProvider;

import app.common.util.AppUtils;
import lib.app.core.router.RouterCore;

/**
 * 导航路由
 */
public class RouteBuilder extends RouteMeta {

  public int enterAnim = -1;
  public int exitAnim = -1;
  /**
   * When true, navigateIn returns the result of core.navigateTo. Otherwise the navigation still
   * runs but null is returned.
   */
  public boolean greenChannel;
  /**
   * Set true only by the class constructor. It selects the direct-intent branch in navigateIn.
   */
  public boolean navigateNow;
  public Context context;
  public Uri uri;
  public Bundle extras;
  public IProvider provider;

  public RouteBuilder(Class<?> destination) {
    setDestination(destination);
    this.navigateNow = true;
    this.extras = new Bundle();
  }

  public RouteBuilder(String path, String group) {
    setPath(path);
    setGroup(group);
    uri = null;
    extras = new Bundle();
  }

  public RouteBuilder withBoolean(@Nullable String key, boolean value) {
    extras.putBoolean(key, value);
    return this;
  }

  @Nullable
  public Object navigate() {
    return navigateIn(null);
  }

  @Nullable
  public Object navigateIn(@Nullable Context context) {
    // Called for its check: it throws if the router was not initialized, before any work is done.
    Router2.getInstance();
    RouterCore core = RouterCore.getInstance();
    Object result = null;
    if (navigateNow) {
      // 直接启动目标页面，不查找路由表
      Context currentContext = context == null ? RouterCore.appContext : context;
      Intent intent;
      // A uri takes precedence over the destination class. With neither set, nothing is launched
      // and null is returned.
      if (uri != null) {
        intent = new Intent("android.intent.action.VIEW", uri);
      } else if (getDestination() != null) {
        intent = new Intent(currentContext, getDestination());
      } else {
        intent = null;
      }
      if (intent != null) {
        intent.putExtras(extras);
        if (!(currentContext instanceof Activity)) {
          // Starting an activity from a non-Activity context needs a new task. setFlags replaces
          // any flags already on the intent.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(null)) {
          intent.setAction(null);
        }
        // Posted to the main thread with request code -1, so the direct branch always returns
        // null.
        core.runInMainThread(new NavigationTask(core, -1, currentContext, intent, this));
      }
    } else {
      PretreatmentService pretreatmentService = Router2.getInstance().findService(PretreatmentService.class);
      // A missing pretreatment service lets navigation go ahead. A service that returns false
      // cancels it and null is returned.
      if (pretreatmentService == null || pretreatmentService.pretreat(context, this)) {
        // The resolved context is stored on the postcard, but the original and possibly null
        // context is what goes to the pretreatment and degrade services.
        this.context = context == null ? RouterCore.appContext : context;
        try {
          // Completes the postcard from the route table and throws NoRouteFoundException when
          // nothing matches.
          AppUtils.navigate(this);
        } catch (NoRouteFoundException ex) {
          AppUtils.logErrorDebug("BWRouter::", ex.getMessage());
          // The toast appears only when debuggable is set. A registered degrade service is called
          // either way, and null is returned.
          if (RouterCore.debuggable) {
            core.runInMainThread(new NoRouteToast(core, this));
          }
          DegradeService degradeService = Router2.getInstance().findService(DegradeService.class);
          if (degradeService != null) {
            degradeService.degrade(context, this);
          }
          return result;
        }
        if (!greenChannel) {
          core.navigateTo(this, -1, null);
        } else {
          result = core.navigateTo(this, -1, null);
        }
      }
    }
    return result;
  }

}
