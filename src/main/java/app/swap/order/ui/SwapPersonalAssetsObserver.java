/*
 * Hands each personal-assets response to the presenter, which updates its coin list from it.
 */
package app.swap.order.ui;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.presenter.SwapAccountAvaiCoinListPresenter;

import io.reactivex.annotations.NonNull;

public class SwapPersonalAssetsObserver extends BasePresenterObserver {

    public final SwapAccountAvaiCoinListPresenter presenter;

    /**
     * Uses the base class's no-argument constructor, so no view model or last state is passed,
     * unlike the other observers in this package.
     */
    public SwapPersonalAssetsObserver(SwapAccountAvaiCoinListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object object) {
        SwapPersonalAssetsData data = (SwapPersonalAssetsData) object;
        presenter.updateCoinList(data);
    }
}
