/*
 * Reacts to integer states posted for the subscribe dialog. State 1 shows the presenter's
 * subscribe amount in the pay coin and shows the price in the limit view, and it also caps the
 * amount input at that price. State 2 closes the dialog.
 */
package app.mining.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.dialog.Ieo1SubscribeWELLDialog;
import com.zentatix.android.mining.presenter.Ieo1SubscribeWELLPresenter;

public final class Ieo1SubscribeObserver implements Observer {
    public final Ieo1SubscribeWELLDialog dialog;

    public Ieo1SubscribeObserver(Ieo1SubscribeWELLDialog ieo1SubscribeDialog) {
        this.dialog = ieo1SubscribeDialog;
    }

    @Override
    public final void onChanged(Object t) {
        Integer state = (Integer) t;
        // The subtitle view serves as the readiness check. States that arrive before the view
        // exists are ignored, and so are values other than 1 and 2.
        if (state != null && this.dialog.subtitleView != null) {
            if (state.intValue() == 1) {
                TextView availableText = this.dialog.subtitleView;
                Ieo1SubscribeWELLPresenter presenter = this.dialog.presenter;
                availableText.setText(AppUtils.formatAmount(presenter.subscribeAmount, presenter.payCoin));
                this.dialog.limitView.setText(this.dialog.presenter.price);
                this.dialog.amountEditView.setMaxValue(this.dialog.presenter.price);
            } else if (state.intValue() == 2) {
                this.dialog.dismissDialog();
            }
        }
    }
}
