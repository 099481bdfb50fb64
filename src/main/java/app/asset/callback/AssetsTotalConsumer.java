/*
 * Rebuilds the presenter's AssetTradeTracker from an OptionsAssetTotal snapshot. In the balance
 * map, the USDT entry becomes the tracker's sum, and every other positive entry becomes an
 * AssetBalanceData row whose K-lines are requested from MarketCacheManageApi, with the tracker as
 * callback. Position entries are registered in the tracker, and when tracker.allRefreshed()
 * reports true, the rounded USDT sum is published to the view model's previousAsset. The positions
 * are then added, and an "option" websocket subscription is sent for their symbols.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.asset.balance.AssetTradeTracker;
import app.asset.balance.TradePriceSubscriber;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.data.OptionsAssetTotal;
import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util3.FragmentUtils;

public final class AssetsTotalConsumer implements Consumer {
  public final AssetsPresenter presenter;

  public AssetsTotalConsumer(AssetsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object assetTotal) {
    OptionsAssetTotal total = (OptionsAssetTotal) assetTotal;
    if (total != null) {
      AssetTradeTracker tracker = this.presenter.tradeTracker;
      Boolean collapsed = Boolean.FALSE;
      // Tracker state is cleared before anything is added, so each snapshot replaces the previous
      // one instead of merging with it.
      tracker.balances.clear();
      tracker.balanceStates.clear();
      tracker.sum = "0";
      tracker.assetInfo = null;
      List<AssetBalanceData> list = new ArrayList<>();
      Map<String, String> balance = total.getBalance();
      if (balance != null) {
        for (Map.Entry<String, String> entry : balance.entrySet()) {
          if (entry != null) {
            String key = entry.getKey();
            String value = entry.getValue();
            // The USDT entry carries the total itself rather than a coin to convert, so it becomes
            // the sum and no row; without a USDT key the sum stays "0".
            if (TextUtils.equals("USDT", key)) {
              tracker.sum = value;
              continue;
            }
            // Example: the entry ("BTC", "0.5") gives a row with symbol "BTC_USDT" and volume
            // "0.5". Entries that NumberUtil.isPositive rejects are left out of both balances and
            // balanceStates.
            if (NumberUtil.isPositive(value)) {
              AssetBalanceData data = new AssetBalanceData();
              data.setSymbol(String.format("%1$s_%2$s", key, "USDT"));
              data.setVolume(value);
              list.add(data);
              tracker.balanceStates.put(data, collapsed);
            }
          }
        }
      }
      if (AppUtils.isListNotEmpty(list)) {
        tracker.balances.addAll(list);
        MarketCacheManageApi api = MarketCacheManageApi.getInstance();
        // The tracker and its hashCode go along with the rows. K-lines are requested only when the
        // market service is available; otherwise no load starts here.
        int hashCode = tracker.hashCode();
        if (api.isServiceAvailable()) {
          api.getService().loadKLines(list, hashCode, tracker);
        }
      }
      // Positions get a FALSE entry in balanceStates now, but they are added to balances only
      // after the sum has been handled below.
      List<AssetBalanceData> pos = total.getPos();
      if (AppUtils.isListNotEmpty(pos)) {
        int size = pos.size();
        for (int index = 0; index < size; index++) {
          AssetBalanceData data = pos.get(index);
          tracker.balanceStates.put(data, collapsed);
        }
      }
      // The sum is rounded to two decimal places before the readiness check, so the published
      // AssetInfo uses the rounded figure.
      tracker.sum = NumberUtil.formatScale(tracker.sum, 2);
      // If allRefreshed() is false, assetInfo stays null from the reset above and previousAsset
      // keeps its old value.
      if (tracker.allRefreshed()) {
        String usdtBalance = tracker.sum;
        AssetInfo info = tracker.assetInfo = new AssetInfo("USDT", usdtBalance,
            FragmentUtils.formatMoneyForExRate(usdtBalance, 2, false));
        AssetsViewModel model = tracker.presenter.getViewModel();
        if (model.previousAsset == null) {
          model.previousAsset = new MutableLiveData<>();
        }
        model.previousAsset.setValue(info);
      }
      if (AppUtils.isListNotEmpty(pos)) {
        // Position rows are appended after the balance rows, so balances lists spot holdings
        // first, then positions.
        tracker.balances.addAll(pos);
        TradePriceSubscriber subscriber = tracker.subscriber;
        // No subscription is sent when the tracker has no subscriber or the positions yield no
        // symbols.
        if (subscriber != null) {
          List<String> symbols = FragmentUtils.getSymbols(pos);
          if (AppUtils.isListNotEmpty(symbols)) {
            // subscribe to option updates for the position symbols
            WsRequest request = IMManager.getInstance().newRequest();
            request.params.setAction("sub");
            request.params.setType("option");
            // The request is tagged with the subscriber's hashCode as a string, and its responses
            // go to subscriber.priceCallback.
            request.tag = String.valueOf(subscriber.hashCode());
            request.params.setSymbol(symbols);
            request.send(subscriber.priceCallback);
          }
        }
      }
    }
  }
}
