/*
 * Push provider contract exposing a single switch that turns push on or off.
 */
package com.zentatix.android.push.api.i;

import com.zentatix.android.router.template.IProvider;

public interface IPushService extends IProvider {
    void setPushEnabled(boolean s);
}
