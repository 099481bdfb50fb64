package app.router.tables;

import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.template.IProvider;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The router's loaded tables. Guarded by AppUtils, whose loaders are synchronized.
 */
public class RouterTables {
    /**
     * Group name to the class that loads its routes; a group is removed once loaded into routes.
     */
    public static Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap<>();

    /**
     * Route path to its target, filled group by group on first use.
     */
    public static Map<String, RouteMeta> routes = new HashMap<>();

    /**
     * Provider interface name (or simple name) to its route.
     */
    public static Map<String, RouteMeta> providerRoutes = new HashMap<>();

    /**
     * Provider class to its one initialised instance.
     */
    public static Map<Class, IProvider> providers = new HashMap<>();
}
