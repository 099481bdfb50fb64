/*
 * Router-provided service for setting the app language within a LifecycleContext and for getting
 * an ActivityRefHolder through getSettings.
 */
package com.zentatix.android.home.api.i;

import com.zentatix.android.account.api.data.LanguageData;
import com.zentatix.android.router.template.IProvider;

import app.activity.ActivityRefHolder;
import f.d.a.context.LifecycleContext;

public interface IApplicationService extends IProvider {
    void setLanguage(LifecycleContext lc, LanguageData languageData);
    ActivityRefHolder getSettings();
}
