/*
 * Process-wide router entry point. getInstance refuses to work until initialized is set, then
 * lazily creates one shared instance. The router builds postcards from classes or paths, taking a
 * path's group from its first segment. It looks up provider services by completing a postcard
 * named after the service class.
 */
package app.router;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zentatix.android.router.exception.NoRouteFoundException;
import com.zentatix.android.router.service.PathReplaceService;

import app.common.util.AppUtils;
import lib.app.core.router.RouterCore;

/**
 * 路由管理器
 */
public class Router2 {
  public static volatile Router2 instance;

  /**
   * Must be set true before any getInstance call, otherwise every router operation throws.
   */
  public static volatile boolean initialized;

  public static Router2 getInstance() {
    if (!initialized) {
      throw new RuntimeException("BWRouter::Init::Invoke init(context) first!");
    }

    // Double-checked locking. The volatile field makes a fully constructed instance visible to
    // other threads.
    if (instance == null) {
      synchronized (Router2.class) {
        if (instance == null) {
          instance = new Router2();
        }
      }
    }

    return instance;
  }

  @Nullable
  public <T> T findService(Class<? extends T> clazz) {
    RouterCore.getInstance();

    try {
      // Tries the fully qualified name first and then the simple name, for example
      // a.b.PathReplaceService and then PathReplaceService.
      RouteBuilder postcard = AppUtils.createPostcard(clazz.getName());
      if (postcard == null) {
        postcard = AppUtils.createPostcard(clazz.getSimpleName());
      }
      if (postcard != null) {
        postcard.context = RouterCore.appContext;
        AppUtils.navigate(postcard);
        // Returns whatever provider completion left on the postcard. The cast is unchecked, and a
        // missing route is logged and yields null.
        return (T) postcard.provider;
      }
    } catch (NoRouteFoundException ex) {
      AppUtils.logErrorDebug("BWRouter::", ex.getMessage());
    }

    return null;
  }

  public RouteBuilder newPostcard(Class<?> clazz) {
    RouterCore.getInstance();
    return new RouteBuilder(clazz);
  }

  public RouteBuilder buildPostcard(String path) {
    RouterCore.getInstance();

    if (TextUtils.isEmpty(path)) {
      throw new RuntimeException("BWRouter::Parameter is invalid!");
    } else {
      // A registered PathReplaceService may rewrite the path before the group is taken from it.
      PathReplaceService pService = getInstance().findService(PathReplaceService.class);
      if (null != pService) {
        path = pService.replacePath(path);
      }
      return build(path, extractGroup(path));
    }
  }

  @Nullable
  private String extractGroup(String path) {
    if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
      throw new RuntimeException("BWRouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
    }

    try {
      // For "/user/profile" the group is "user". For "/user", indexOf returns -1 and substring
      // throws. For "//a" the empty-group exception is thrown. Both are caught below, so every
      // failure after the leading-slash check returns null, which build then rejects.
      String defaultGroup = path.substring(1, path.indexOf("/", 1));
      if (TextUtils.isEmpty(defaultGroup)) {
        throw new RuntimeException("BWRouter::Extract the default group failed! There's nothing between 2 '/'!");
      } else {
        return defaultGroup;
      }
    } catch (Exception ex) {
      AppUtils.logDebug("BWRouter::", "Failed to extract default group! " + ex.getMessage());
      return null;
    }
  }

  protected RouteBuilder build(String path, String group) {
    // Both path and group must be non-empty, so a null group from extractGroup ends in this
    // exception.
    if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(group)) {
      return new RouteBuilder(path, group);
    } else {
      throw new RuntimeException("BWRouter::Parameter is invalid!");
    }
  }
}
