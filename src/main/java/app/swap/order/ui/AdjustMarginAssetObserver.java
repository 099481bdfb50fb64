/*
 * Turns the user's swap asset snapshot into the amount text for the margin-adjust screen. It picks
 * the spot total in cross-margin mode and the swap total otherwise. The truncated string is stored
 * on the presenter and pushed into the presenter's margin-call view model, so both hold the same
 * value.
 */
package app.swap.order.ui;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import app.util2.NumberUtil;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.presenter.AdjustMarginPresenter;
import com.zentatix.android.derivatives.swap.vm.MarginCallViewModel;

import io.reactivex.annotations.NonNull;

public class AdjustMarginAssetObserver extends BasePresenterObserver<SwapPersonalAssetsData> {
    public final AdjustMarginPresenter presenter;

    public AdjustMarginAssetObserver(AdjustMarginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull SwapPersonalAssetsData integer) {
        if (integer != null) {
            if (presenter.isCrossMargin()) {
                // The spot total is truncated with presenter.precision; the isolated branch below
                // applies the same precision to the swap total.
                presenter.amountText = NumberUtil.truncate(integer.getAsset_spot_total(), presenter.precision);
            } else {
                presenter.amountText = NumberUtil.truncate(integer.getAsset_swap_total(), presenter.precision);
            }
            MarginCallViewModel viewModel = presenter.marginCallViewModel;
            // The LiveData is created on first use, so setValue below never runs against a null
            // field.
            if (viewModel.marginCallMessage == null) {
                viewModel.marginCallMessage = new MutableLiveData<>();
            }
            viewModel.marginCallMessage.setValue(presenter.amountText);
        }
    }

}
