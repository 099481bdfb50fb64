/*
 * Passes a loaded SwapPersonalAssetsData to the presenter's showAssets together with the
 * presenter's viewType.
 */
package app.swap.order.ui;

import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.presenter.SwapPersonalAssetsListPresenter;

import io.reactivex.functions.Consumer;

public final class PersonalAssetsLoadConsumer implements Consumer {
    public final SwapPersonalAssetsListPresenter presenter;

    public PersonalAssetsLoadConsumer(SwapPersonalAssetsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object assetsData) {
        SwapPersonalAssetsListPresenter swapPersonalAssetsListPresenter = this.presenter;
        // viewType is read as each item arrives, not when the consumer is built, so changing it
        // between loads affects the next call.
        swapPersonalAssetsListPresenter.showAssets((SwapPersonalAssetsData) assetsData, swapPersonalAssetsListPresenter.viewType);
    }
}
