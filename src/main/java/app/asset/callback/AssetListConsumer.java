/*
 * Consumer that stores the filtered quote market list on the asset details presenter and publishes
 * it to the marketList LiveData. It then asks the presenter to recompute the total money.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.presenter.AssetDetailsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class AssetListConsumer implements Consumer {

    public final AssetDetailsPresenter presenter;

    public AssetListConsumer(AssetDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        ArrayList list = (ArrayList) data;
        presenter.quoteMarkets = list;
        AssetsViewModel assetsViewModel = presenter.assetsViewModel;
        if (assetsViewModel.marketList == null) {
            assetsViewModel.marketList = new MutableLiveData<>();
        }
        assetsViewModel.marketList.setValue(list);
        // An empty list is still stored and published, but updateTotalMoney is skipped for it.
        if (AppUtils.isListNotEmpty(list)) {
            presenter.updateTotalMoney();
        }
    }
}
