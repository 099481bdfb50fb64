/*
 * Handles integer states for the subscribe dialog. State 1 shows the presenter's amount formatted
 * in the pay coin and puts the price in the detail text, state 2 dismisses the dialog, and any
 * other value does nothing.
 */
package app.mining.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.dialog.IeoSubscribeWELLDialog;
import com.zentatix.android.mining.presenter.IeoSubscribeWELLPresenter;

public final class IeoSubscribeObserver implements Observer {
    public final IeoSubscribeWELLDialog dialog;

    public IeoSubscribeObserver(IeoSubscribeWELLDialog ieoSubscribeDialog) {
        this.dialog = ieoSubscribeDialog;
    }

    @Override
    public final void onChanged(Object t) {
        Integer state = (Integer) t;
        if (state != null && this.dialog.availableText != null) {
            if (state.intValue() == 1) {
                TextView availableText = this.dialog.availableText;
                IeoSubscribeWELLPresenter presenter = this.dialog.presenter;
                availableText.setText(AppUtils.formatAmount(presenter.amount, presenter.payCoin));
                this.dialog.detailText.setText(this.dialog.presenter.price);
                // In auction mode the price is displayed but not applied as the input's maximum,
                // so any earlier cap stays as it was.
                if (!this.dialog.presenter.isAuctionMode) {
                    this.dialog.amountInput.setMaxValue(this.dialog.presenter.price);
                }
            } else if (state.intValue() == 2) {
                this.dialog.dismissDialog();
            }
        }
    }
}
