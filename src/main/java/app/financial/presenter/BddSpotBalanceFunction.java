/*
 * Maps the saved-coin list from the deposit API to a spot balance request for the coin that
 * matches the presenter's tab. On a match it stores the coin, its precision and its asset on the
 * presenter, publishes the coin's user amount to the view model, and returns the spot balance
 * Observable for that asset.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.financial.data.BddSavedCoin;
import com.zentatix.android.financial.presenter.BddAccessPresenter;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class BddSpotBalanceFunction implements Function<Object, Observable<AssetBalanceData>> {
    public final BddAccessPresenter mBddAccessPresenter;

    public BddSpotBalanceFunction(BddAccessPresenter BddAccessPresenter) {
        this.mBddAccessPresenter = BddAccessPresenter;
    }

    @Override
    public final Observable<AssetBalanceData> apply(Object savedCoins) {
        BddAccessPresenter BddAccessPresenter = this.mBddAccessPresenter;
        // The input is cast unchecked, so it must be a list of BddSavedCoin or the casts throw
        // ClassCastException.
        List list = (List) savedCoins;
        if (AppUtils.isListNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                BddSavedCoin BddSavedCoin = (BddSavedCoin) list.get(i);
                // Only the first coin whose type equals tabType is used; any later match is
                // ignored.
                if (BddSavedCoin.getType() == BddAccessPresenter.tabType) {
                    BddAccessPresenter.savedCoin = BddSavedCoin;
                    BddAccessPresenter.precision = BddSavedCoin.getAsset_precision();
                    BddAccessPresenter.asset = BddSavedCoin.getAsset();
                    BddAccessViewModel viewModel = BddAccessPresenter.viewModel;
                    String userAmount = BddSavedCoin.getUser_amount();
                    if (viewModel.userAmount == null) {
                        viewModel.userAmount = new MutableLiveData<>();
                    }
                    viewModel.userAmount.setValue(userAmount);
                    return FragmentUtils.getAssetBalance("spot", BddAccessPresenter.asset);
                }
            }
        }
        // An empty list, or one with no matching coin, yields a single empty AssetBalanceData and
        // leaves the presenter fields as they were.
        return Observable.just(new AssetBalanceData());
    }
}
