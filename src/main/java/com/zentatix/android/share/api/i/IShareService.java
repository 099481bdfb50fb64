/*
 * Provider contract for starting a share from a Context, tagged with a source string.
 */
package com.zentatix.android.share.api.i;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

public interface IShareService extends IProvider {
    void share(Context context, String from);
}
