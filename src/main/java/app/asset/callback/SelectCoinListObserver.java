/*
 * Handles the coin type list for the coin picker. The result is stored on the presenter. In
 * selectable mode each balance total is refreshed, the USDT total gets an exchange-rate money
 * string, and every other coin gets a "<code>_USDT" symbol, with those holding a positive total
 * collected for K-line loading. A title CoinType is inserted at the head of any non-empty list.
 * The result is posted to selectCoinViewModel.coinTypeResult, and in selectable mode loadKLines is
 * called with the presenter as callback.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectCoinListPresenter;
import com.zentatix.android.asset.vm.SelectCoinViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.FragmentUtils;

public class SelectCoinListObserver extends BasePresenterObserver {
  public final SelectCoinListPresenter presenter;

  public SelectCoinListObserver(SelectCoinListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(Object o) {
    AssetCoinTypeResult assetCoinTypeResult = (AssetCoinTypeResult) o;
    // This is assigned before any check, so a null result also replaces the presenter's previous
    // result.
    this.presenter.assetCoinTypeResult = assetCoinTypeResult;
    // This stays null when the list is empty or coins are not selectable, and loadKLines then
    // receives null.
    List<CoinType> loadSymbols = null;
    if (assetCoinTypeResult != null && AppUtils.isListNotEmpty(assetCoinTypeResult.getAll())) {
      boolean selectable = this.presenter.isCoinSelectable();
      if (selectable) {
        loadSymbols = new ArrayList<>();
        for (CoinType coinType : assetCoinTypeResult.getAll()) {
          if (coinType != null && coinType.getBalance() != null) {
            // setTotal runs before any getTotal below, so the USDT formatting and the positivity
            // test read the refreshed total.
            coinType.getBalance().setTotal();
          }
          if (TextUtils.equals(coinType.getCode(), "USDT")) {
            if (coinType.getBalance() != null) {
              String total = coinType.getBalance().getTotal();
              String exchangeRateTotal = FragmentUtils.formatMoneyForExRate(total, 2, false);
              coinType.getBalance().setTotalMoneyForExRate(exchangeRateTotal);
            }
          } else {
            // Example: code "ETH" gives symbol "ETH_USDT"; the USDT row itself gets no symbol.
            String symbol = String.format("%1$s_%2$s", coinType.getCode(), "USDT");
            coinType.setSymbol(symbol);
            if (coinType.getBalance() != null) {
              boolean isPositive = NumberUtil.isPositive(coinType.getBalance().getTotal());
              if (isPositive) {
                loadSymbols.add(coinType);
              }
            }
          }
        }
      }
      // The header row is inserted after the loop, so it skips symbol and balance handling, and it
      // changes the list that getAll() returns to later readers.
      CoinType coinType = new CoinType();
      coinType.setTitle(true);
      assetCoinTypeResult.getAll().add(0, coinType);
    }
    SelectCoinViewModel viewModel = this.presenter.selectCoinViewModel;
    if (viewModel.coinTypeResult == null) {
      viewModel.coinTypeResult = new MutableLiveData<>();
    }
    viewModel.coinTypeResult.setValue(assetCoinTypeResult);
    SelectCoinListPresenter presenter = this.presenter;
    if (presenter.isCoinSelectable()) {
      MarketCacheManageApi api = MarketCacheManageApi.getInstance();
      // The presenter and its hashCode are passed with the symbols, and nothing is loaded when the
      // market service is unavailable.
      int hashCode = presenter.hashCode();
      if (api.isServiceAvailable()) {
        api.getService().loadKLines(loadSymbols, hashCode, presenter);
      }
    }
  }
}
