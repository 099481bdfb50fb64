/*
 * Reports the outcome of a margin withdrawal and notifies the adjust-margin view. Any successful
 * position id gives a success toast. Otherwise, when failed ids exist and include the presenter's
 * current position id, a position toast built from optData is shown and the method returns early.
 * Other failures show a generic failed toast. Apart from that early return, a non-null result
 * resubscribes swap positions, and onAdjustSuccess runs even for a null result.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import app.common.util.AppUtils;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.data.WithdrawalMarginResult;
import com.zentatix.android.derivatives.swap.presenter.AdjustMarginPresenter;
import swap.settings.util.SwapUiUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class WithdrawalMarginObserver extends BasePresenterObserver<WithdrawalMarginResult> {
    public final AdjustMarginPresenter presenter;

    public WithdrawalMarginObserver(AdjustMarginPresenter presenter, IViewModel viewModel, int eventId) {
        super(viewModel, eventId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull WithdrawalMarginResult result) {
        if (result != null) {
            if (AppUtils.isListNotEmpty(result.getSucc_pos_ids())) {
                AppUtils.showToast(AppUtils.getString(R.string.swap_withdrawal_margin_success));
            } else if (AppUtils.isListNotEmpty(result.getFailed_pos_ids())
                    ) {
                List<String> failed = result.getFailed_pos_ids();
                boolean isFailure = false;
                for (String posId : failed) {
                    // TextUtils.equals treats two nulls as equal, so a null failed id matches a
                    // null current id.
                    if (TextUtils.equals(posId, presenter.getSwapOptId())) {
                        isFailure = true;
                        break;
                    }
                }

                if (isFailure) {
                    SwapUiUtils.showPositionToast(presenter.optData);
                    // Returning here skips both the resubscribe and onAdjustSuccess.
                    return;
                } else {
                    AppUtils.showToast(AppUtils.getString(R.string.swap_opt_failed));
                }
            }

            // Also reached when both id lists are empty or null.
            SubscriptionManager.getInstance().resubscribeSwapPositions(presenter.testnet);
        }

        presenter.view.onAdjustSuccess();
    }

}
