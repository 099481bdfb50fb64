package com.zentatix.android.router.service;

import com.zentatix.android.router.template.IProvider;

/**
 * Provide path replace service
 */
public interface PathReplaceService extends IProvider {

    /**
     * For normal path.
     *
     * @param path raw path
     */
    String replacePath(String path);

}
