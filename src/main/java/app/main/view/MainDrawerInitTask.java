/*
 * Rebuilds the drawer's content when run. It clears the layout, inflates the drawer layout into it
 * and binds its views. It then fills in the rebate items, the account data and the version label,
 * and replays the layout's stored account event.
 */
package app.main.view;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.zentatix.android.R;
import com.zentatix.android.main.view.MainDrawerContentLayout;

import app.util2.AppInfo;

public final class MainDrawerInitTask implements java.lang.Runnable {

  public final MainDrawerContentLayout layout;

  public final Context context;

  public MainDrawerInitTask(MainDrawerContentLayout mainDrawerContentLayout, Context context) {
    this.layout = mainDrawerContentLayout;
    this.context = context;
  }

  @Override
  public final void run() {
    MainDrawerContentLayout mainDrawerContentLayout = this.layout;
    Context context = this.context;
    // Removing the old views first keeps repeated runs from stacking a second copy of the inflated
    // layout.
    mainDrawerContentLayout.removeAllViews();
    LayoutInflater.from(context).inflate(R.layout.main_drawer_layout, mainDrawerContentLayout);
    // Binding must follow inflation, because the bound fields used below, such as the version
    // label, only exist once the layout is inflated; the unbinder is kept on the layout.
    mainDrawerContentLayout.unbinder = ButterKnife.bind(mainDrawerContentLayout);
    mainDrawerContentLayout.updateRebateItems();
    mainDrawerContentLayout.refreshAccount();
    mainDrawerContentLayout.mainNewVersionTV.setText(AppInfo.getVersionName());
    mainDrawerContentLayout.onMainAccountChangedEvent(mainDrawerContentLayout.accountEvent);
  }
}
