package com.zentatix.android.router.template;

import java.util.Map;

/**
 * Route root template, used to storage all of group data.
 */
public interface IRouteRoot {
    /**
     * Load group data into input
     *
     * @param routes input
     */
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
