/*
 * Handles the confirm click of the margin withdrawal edit layout. It reads the typed amount and
 * checks it for positivity, then against the presenter's minimum, then against the position data's
 * maximum. If every check passes, it sends the withdrawal through the presenter's repository;
 * otherwise it shows the message of the first failing check under the field. Clicks made while the
 * layout has no presenter do nothing.
 */
package app.swap.ui.handler;

import android.text.TextUtils;
import android.view.View;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.MarginWithdrawalResultObserver;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;
import com.zentatix.android.derivatives.swap.view.SwapMarginWithdrawalEditLayout;

public final class MarginWithdrawalClickListener implements View.OnClickListener {
    public final SwapMarginWithdrawalEditLayout marginWithdrawalLayout;

    public MarginWithdrawalClickListener(SwapMarginWithdrawalEditLayout marginWithdrawalLayout) {
        this.marginWithdrawalLayout = marginWithdrawalLayout;
    }

    @Override
    public final void onClick(View view) {
        SwapMarginWithdrawalEditLayout layout = marginWithdrawalLayout;
        if (layout.presenter != null) {
            String amount = TextUtil.getInputText(layout.amountET);
            MarginWithdrawalDialogPresenter presenter = layout.presenter;
            // Validate the entered amount; an empty message means it is acceptable
            String errorMessage;
            // The checks run in this order and only the first failure is reported; for example,
            // "0" fails the positivity check before the minimum is ever compared.
            if (!NumberUtil.isPositiveNumber(amount)) {
                errorMessage = AppUtils.getString(2131821166);
            } else if (!NumberUtil.isNotLessThan(amount, presenter.minAmount)) {
                errorMessage = AppUtils.getString(2131821168);
            } else {
                SwapOPTData optData = presenter.optData;
                // Without position data the maximum falls back to "0", so every amount that passed
                // the two earlier checks is rejected here.
                if (NumberUtil.isGreaterThan(amount, optData != null ? optData.getMax_draw_amount() : "0")) {
                    errorMessage = AppUtils.getString(2131821167);
                } else {
                    errorMessage = "";
                }
            }
            if (TextUtils.isEmpty(errorMessage)) {
                // The previous error is hidden before submitting.
                layout.errorTV.setVisibility(View.GONE);
                MarginWithdrawalDialogPresenter withdrawalPresenter = layout.presenter;
                SwapApiClient apiClient = withdrawalPresenter.repository;
                SwapOPTData optData = withdrawalPresenter.optData;
                // The request is bound to the presenter's lifecycle and its result goes to
                // MarginWithdrawalResultObserver; with no position data, a null id is passed as
                // is.
                apiClient.withdrawMargin(optData != null ? optData.getId() : null, amount)
                        .as(withdrawalPresenter.bindToLifecycle())
                        .subscribe(new MarginWithdrawalResultObserver(withdrawalPresenter, withdrawalPresenter.viewModel, 666));
            } else {
                layout.errorTV.setText(errorMessage);
                // The input background also changes to mark the field as invalid.
                layout.errorTV.setVisibility(View.VISIBLE);
                layout.amountET.setBackgroundResource(2131231468);
            }
        }
    }
}
