/*
 * On a personal assets load error, publishes null to the view model's personalAssets LiveData, so
 * observers receive null in place of data.
 */
package app.swap.order.ui;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.swap.presenter.SwapPersonalAssetsListPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapPersonalAssetsViewModel;

import io.reactivex.functions.Consumer;

public final class PersonalAssetsErrorConsumer implements Consumer {
    public final SwapPersonalAssetsListPresenter presenter;

    public PersonalAssetsErrorConsumer(SwapPersonalAssetsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        SwapPersonalAssetsViewModel viewModel = this.presenter.assetsViewModel;
        // The LiveData may not exist yet. Creating it here keeps setValue from hitting a null
        // field, and an observer attached later still receives the null.
        if (viewModel.personalAssets == null) {
            viewModel.personalAssets = new MutableLiveData<>();
        }
        // LiveData.setValue must run on the main thread.
        viewModel.personalAssets.setValue(null);
    }
}
