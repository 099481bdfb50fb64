package com.zentatix.android.router.template;

import android.content.Context;

/**
 * Provider interface.
 */
public interface IProvider {

    /**
     * Do your init work in this method.
     *
     * @param context ctx
     */
    void init(Context context);

}
