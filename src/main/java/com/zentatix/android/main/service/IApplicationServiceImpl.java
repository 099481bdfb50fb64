/*
 * Exposes application-level hooks through the router at /home/application: getSettings hands out
 * the main activity holder kept by the application's core component, and setLanguage applies a
 * language change by reloading market groups and restarting the app.
 */
package com.zentatix.android.main.service;

import android.content.Context;

import com.zentatix.android.account.api.data.LanguageData;
import com.zentatix.android.home.api.i.IApplicationService;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.router.annotation.Router;

import f.d.a.context.LifecycleContext;
import app.activity.ActivityRefHolder;
import f.d.a.lifecycle.LanguageChangeConsumer;
import f.d.a.lifecycle.MarketGroupConsumer;
import app.market.data.rx.MarketManager;

@Router(path = "/home/application")
public class IApplicationServiceImpl implements IApplicationService {

  @Override
  public void init(Context context) {
  }

  @Override
  public ActivityRefHolder getSettings() {
    return BWApplication.instance.coreComponent.getMainActivity();
  }

  @Override
  public void setLanguage(LifecycleContext intl, LanguageData languageData) {
    BWApplication context = BWApplication.instance;
    // The restart runs in onNext with each emitted value; doAfterNext then runs
    // MarketGroupConsumer, and a failure goes to LanguageChangeConsumer instead of restarting.
    MarketManager.getInstance().fetchMarketGroups()
        .doAfterNext(MarketGroupConsumer.INSTANCE)
        .subscribe(it -> context.restart(intl, it),
            new LanguageChangeConsumer(languageData, intl));
  }
}
