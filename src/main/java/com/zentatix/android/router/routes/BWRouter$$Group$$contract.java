/*
 * Fills the supplied map with the contract group's five screen routes from the options and swap
 * packages, plus two provider routes. The class that maps "contract" to this group in the root
 * table is BWRouter$$Root$$app, and BWRouter$$Providers$$app repeats the two provider entries
 * keyed by interface name.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.derivatives.options.ac.ChooseEasilyActivity;
import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.derivatives.options.service.IOptionServiceImpl;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.ac.SwapOrderRecordActivity;
import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;
import com.zentatix.android.derivatives.swap.service.ISwapServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$contract implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/contract/ChooseEasilyActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseEasilyActivity.class, "/contract/chooseeasilyactivity", "contract"));
    atlas.put("/contract/OptionsPositionActivity", RouteMeta.build(RouteType.ACTIVITY, OptionsPositionActivity.class, "/contract/optionspositionactivity", "contract"));
    atlas.put("/contract/SwapCounterActivity", RouteMeta.build(RouteType.ACTIVITY, SwapCounterActivity.class, "/contract/swapcounteractivity", "contract"));
    // The key says SwapOrderActivity but the class is SwapOrderRecordActivity, so lookups must use
    // the key exactly as written here.
    atlas.put("/contract/SwapOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SwapOrderRecordActivity.class, "/contract/swaporderactivity", "contract"));
    atlas.put("/contract/SwapTestnetTradingActivity", RouteMeta.build(RouteType.ACTIVITY, SwapTestnetTradingActivity.class, "/contract/swaptestnettradingactivity", "contract"));
    // Provider paths are already lowercase, so the key and the built path are the same string,
    // unlike in the activity rows above.
    atlas.put("/contract/ioptions", RouteMeta.build(RouteType.PROVIDER, IOptionServiceImpl.class, "/contract/ioptions", "contract"));
    atlas.put("/contract/iswap", RouteMeta.build(RouteType.PROVIDER, ISwapServiceImpl.class, "/contract/iswap", "contract"));
  }
}
