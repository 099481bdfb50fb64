/*
 * Supplies the home screen to other modules through the router at /home/service, and opens the
 * rebate poster sharing dialog for a given pair of links and link type.
 */
package com.zentatix.android.main.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentatix.android.home.api.i.IHomeApiService;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;
import com.zentatix.android.router.annotation.Router;

import f.d.a.context.LifecycleContext;

@Router(path = "/home/service")
public class IHomeApiServiceImpl implements IHomeApiService {

  @Override
  public void init(Context context) {
  }

  @Override
  public Fragment getHomeFragment() {
    // Builds a new fragment on each call, whereas getHomeClass only returns the class.
    return new HomepageFragment();
  }

  @Override
  public Class getHomeClass() {
    return HomepageFragment.class;
  }

  @Override
  public void openPage(Context context, String link_url1, String link_url2, int link_type) {
      RebatePosterSharingDialog dialog =
              RebatePosterSharingDialog.newInstance(link_url1, link_url2, link_type);
      // The passed context must implement LifecycleContext or this cast throws; it serves both as
      // the dialog's callback and, through getContext, as where the dialog is shown.
      LifecycleContext ctx = (LifecycleContext) context;
      dialog.callback = ctx;
      dialog.showDialog(ctx.getContext());
  }
}
