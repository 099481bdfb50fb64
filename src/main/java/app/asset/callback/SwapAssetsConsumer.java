/*
 * Consumer that turns the personal swap account data into an AssetInfo for the assets page. The
 * account equity is cut to 2 decimals and paired with its fiat value. The result is stored as the
 * AssetHolder's info and published on the defaultAsset LiveData.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;

import app.util3.FragmentUtils;
import app.asset.balance.AssetHolder;
import app.util2.NumberUtil;

import io.reactivex.functions.Consumer;

public final class SwapAssetsConsumer implements Consumer {

    public final AssetsPresenter presenter;

    public SwapAssetsConsumer(AssetsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void accept(Object data) {
        SwapPersonalAssetsData assetsData = (SwapPersonalAssetsData) data;
        AssetHolder holder = presenter.assetHolder;
        // A null response posts nothing, so holder.info and defaultAsset keep their previous
        // values.
        if (assetsData != null) {
            // The fiat value is computed from this already cut equity string, so both shown
            // numbers rest on the same 2-decimal amount.
            String equity = NumberUtil.truncateScale(assetsData.getAccount_equity(), 2);
            AssetInfo info = holder.info = new AssetInfo("USDT", equity, FragmentUtils.convertToFiat(equity, 2, false));
            AssetsViewModel assetsViewModel = holder.presenter.getAssetsViewModel();
            if (assetsViewModel.defaultAsset == null) {
                assetsViewModel.defaultAsset = new MutableLiveData<>();
            }
            assetsViewModel.defaultAsset.setValue(info);
        }
    }
}
