/*
 * Router-provided service that supplies the home fragment and its class, and opens a page from a
 * URL, a title and a type.
 */
package com.zentatix.android.home.api.i;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentatix.android.router.template.IProvider;

public interface IHomeApiService extends IProvider {

    Fragment getHomeFragment();

    Class getHomeClass();

    void openPage(Context context, String url, String title, int type);
}
