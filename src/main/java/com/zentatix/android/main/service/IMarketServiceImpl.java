/*
 * Routes market requests from other modules, registered at /market2/service. initMarket opens the
 * drawer-centered main activity. openTradingPage opens MainActivity with a MainRouteParams extra
 * under the key main_to_fragment, built from the market's big category, its code and the caller's
 * flag.
 */
package com.zentatix.android.main.service;

import android.content.Context;

import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainDrawerCenterActivity;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.i.IMarketService;
import com.zentatix.android.router.annotation.Router;

import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;

@Router(path = "/market2/service")
public class IMarketServiceImpl implements IMarketService {

  @Override
  public void init(Context context) {
  }

  @Override public void initMarket(Context context) {
    Router2.getInstance().newPostcard(MainDrawerCenterActivity.class)
        .navigateIn(context);
  }

  @Override public void openTradingPage(Context context, MarketData marketData,String flag) {
    // The checks run in the order spot, options, swap, and the first match wins; spot passes 2 as
    // the first MainRouteParams argument, options and swap both pass 3, and a market that matches
    // none of them opens nothing.
    if (AppUtils.isSpotCoin(marketData)) {
      RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
      builder.extras.putSerializable("main_to_fragment",
          new MainRouteParams(2, marketData.getBig_category(), marketData.getCode(),flag));
      builder.navigateIn(context);
    } else if (AppUtils.isOptionsCoin(marketData)) {
      RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
      builder.extras.putSerializable("main_to_fragment",
          new MainRouteParams(3, marketData.getBig_category() , marketData.getCode(),flag));
      builder.navigateIn(context);
    } else if (AppUtils.isSwapCoin(marketData)) {
      RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
      builder.extras.putSerializable("main_to_fragment",
          new MainRouteParams(3, marketData.getBig_category(), marketData.getCode(),flag));
      builder.navigateIn(context);
    }
  }
}
