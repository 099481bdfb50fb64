/*
 * Function in an RxJava chain that keeps the asset details balance on the presenter, gives it a
 * fiat value and pushes it into the view model's balance LiveData. Its return value does not
 * depend on the input: the cached market boards are emitted even when the balance is null. In that
 * case only the empty state is shown instead. Because setValue is used, apply must run on the main
 * thread.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.presenter.AssetDetailsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.util3.FragmentUtils;
import app.util2.NumberUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AssetBalanceFunction implements Function {
    public final AssetDetailsPresenter presenter;

    public AssetBalanceFunction(AssetDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    // Publishes the balance, then emits all cached markets for filtering
    @Override
    public final Object apply(Object data) {
        AssetBalanceData balanceData = (AssetBalanceData) data;
        if (balanceData != null) {
            presenter.balanceData = balanceData;
            // Only a positive total gets a fiat value. USDT is converted directly to 2 decimals,
            // while other assets leave the work to the presenter's updateTotalMoney.
            if (NumberUtil.compare(balanceData.getTotal(), "0") > 0) {
                if (TextUtils.equals(balanceData.getAsset(), "USDT")) {
                    balanceData.setTotalMoneyForExRate(FragmentUtils.convertToFiat(balanceData.getTotal(), 2, false));
                } else {
                    presenter.updateTotalMoney();
                }
            }
            presenter.balanceData = balanceData;
            AssetsViewModel assetsViewModel = presenter.assetsViewModel;
            if (assetsViewModel.balance == null) {
                assetsViewModel.balance = new MutableLiveData<>();
            }
            assetsViewModel.balance.setValue(balanceData);
        } else {
            presenter.showEmpty(true);
        }
        return Observable.fromIterable(MarketCacheManageApi.getInstance().getMinlineCache().getBoards());
    }
}
