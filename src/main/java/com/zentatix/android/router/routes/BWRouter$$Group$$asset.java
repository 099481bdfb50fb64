/*
 * Adds the asset group's four screen routes and one service provider to the supplied map, each
 * tagged with the group "asset". BWRouter$$Root$$asset maps that group name to this class.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.asset.ac.AssetHistoryActivity;
import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.ac.SwapFundRecordActivity;
import com.zentatix.android.asset.service.IAssetServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$asset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys need not match the class name: "/asset/FundRecordActivity" resolves to
    // SwapFundRecordActivity, and further down "/asset/WithdrawalManager" resolves to
    // RechargeAddressManagerActivity.
    atlas.put("/asset/FundRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SwapFundRecordActivity.class, "/asset/fundrecordactivity", "asset"));
    atlas.put("/asset/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, AssetHistoryActivity.class, "/asset/historyactivity", "asset"));
    atlas.put("/asset/SelectCoinActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCoinActivity.class, "/asset/selectcoinactivity", "asset"));
    atlas.put("/asset/WithdrawalManager", RouteMeta.build(RouteType.ACTIVITY, RechargeAddressManagerActivity.class, "/asset/withdrawalmanager", "asset"));
    // BWRouter$$Providers$$asset holds the same path and class under the interface name instead.
    atlas.put("/asset/iservice", RouteMeta.build(RouteType.PROVIDER, IAssetServiceImpl.class, "/asset/iservice", "asset"));
  }
}
