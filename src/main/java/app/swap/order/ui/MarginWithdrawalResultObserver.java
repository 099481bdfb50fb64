/*
 * Reacts to a margin withdrawal response by choosing a toast and deciding whether the view gets
 * onWithdrawalSuccess. A non-empty success list takes precedence over failed ids. Failed ids are
 * matched against the presenter's current position.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.WithdrawalMarginResult;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import swap.settings.util.SwapUiUtils;

public class MarginWithdrawalResultObserver extends BasePresenterObserver {

    public final MarginWithdrawalDialogPresenter presenter;

    public MarginWithdrawalResultObserver(MarginWithdrawalDialogPresenter presenter, IViewModel viewModel, int code) {
        super(viewModel, code);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object object) {
        WithdrawalMarginResult data = (WithdrawalMarginResult) object;
        if (data != null) {
            // A non-empty success list shows its toast and then falls through to the
            // onWithdrawalSuccess call at the end.
            if (AppUtils.isListNotEmpty(data.getSucc_pos_ids())) {
                AppUtils.showToast(AppUtils.getString(2131822236));
            } else {
                if (AppUtils.isListNotEmpty(data.getFailed_pos_ids())) {
                    List<String> failedIds = data.getFailed_pos_ids();
                    // The flag records whether the presenter's own position appears among the
                    // failed ids.
                    boolean isSuccess = false;
                    for (String id : failedIds) {
                        SwapOPTData optData = presenter.optData;
                        // With no optData, each id is compared against null. On a match, the
                        // position toast is shown and the method returns without calling
                        // onWithdrawalSuccess.
                        if (TextUtils.equals(id, optData != null ? optData.getId() : null)) {
                            SwapUiUtils.showPositionToast(presenter.optData);
                            isSuccess = true;
                            break;
                        }
                    }
                    if (!isSuccess) {
                        AppUtils.showToast(AppUtils.getString(2131822238));
                        presenter.view.onWithdrawalSuccess();
                    }
                    // Returning here keeps the final onWithdrawalSuccess call from running a
                    // second time. Null data, or data whose two lists are both empty, reaches that
                    // final call directly.
                    return;
                }
            }
        }
        presenter.view.onWithdrawalSuccess();
    }
}
