/*
 * Maps an asset code to an Observable of that asset's spot balance, for the fund-transfer
 * presenter. The "NULL" placeholder returns a local record at once, so no balance query is made
 * for it.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.derivatives.swap.presenter.SwapFundTransferPresenter;

import app.network.ApiPaths;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AssetBalanceMapper implements Function {
    public final SwapFundTransferPresenter presenter;

    @Override
    public final Object apply(Object object) {
        String symbol = (String) object;
        Observable observable;
        // "NULL" means no asset was chosen: answer with an empty balance instead of querying
        if (TextUtils.equals(symbol, "NULL")) {
            AssetBalanceData data = new AssetBalanceData();
            // The placeholder record carries "NULL" as its asset, and its other fields keep their
            // defaults.
            data.setAsset(symbol);
            observable = Observable.just(data);
        } else {
            // Any other code goes to the presenter's balance repository with the "spot" account
            // type. This includes a null code, because TextUtils.equals(null, "NULL") is false.
            observable = presenter.balanceRepository.getBalance("spot", symbol);
        }
        return observable;
    }

    public AssetBalanceMapper(SwapFundTransferPresenter outer) {
        presenter = outer;
    }
}
