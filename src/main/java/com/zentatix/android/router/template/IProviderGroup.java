package com.zentatix.android.router.template;

import com.zentatix.android.router.annotation.RouteMeta;

import java.util.Map;

/**
 * Provider group template, used to storage all of providers.
 */
public interface IProviderGroup {
    /**
     * Load providers into input
     *
     * @param providers input
     */
    void loadInto(Map<String, RouteMeta> providers);
}
