package com.zentatix.android.router.template;

import com.zentatix.android.router.annotation.RouteMeta;

import java.util.Map;

/**
 * Route group template, used to storage all of route data by it's group name.
 */
public interface IRouteGroup {
    /**
     * Load routes data into input
     *
     * @param atlas input
     */
    void loadInto(Map<String, RouteMeta> atlas);
}
