/*
 * Refreshes a BddAccessDialog whenever a balance value is emitted, and reads everything it shows
 * from the presenter rather than from the emitted value. It sets the input precision, the current
 * coin volume label, and an input hint that depends on whether the presenter is in deposit mode.
 */
package app.financial.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.financial.R;
import com.zentatix.android.financial.dialog.BddAccessDialog;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;

public final class BddBalanceObserver implements Observer<String> {
    public final BddAccessDialog mBddAccessDialog;

    public BddBalanceObserver(BddAccessDialog BddAccessDialog) {
        this.mBddAccessDialog = BddAccessDialog;
    }

    @Override
    public final void onChanged(@Nullable String availableBalance) {
        // Precision is set on every emission, even a null one, because the emitted value is never
        // read.
        mBddAccessDialog.quantityInput.setPrecision(mBddAccessDialog.presenter.precision);

        // The label shows the presenter's saved user amount, cut to the coin precision, and not the
        // value that was emitted.
        String balance = NumberUtil.truncate(mBddAccessDialog.presenter.getUserAmount(), mBddAccessDialog.presenter.precision);
        mBddAccessDialog.currentCoinVolume.setText(TextUtil.formatSpaced(balance, mBddAccessDialog.presenter.asset));

        //更改输入提示
        mBddAccessDialog.quantityInput.setHint(mBddAccessDialog.presenter.isDeposit() ? AppUtils.getStringWithArgs(R.string.bdd_input_hint, mBddAccessDialog.presenter.getMinAmount(), mBddAccessDialog.presenter.asset) : AppUtils.getString(R.string.bdd_input_withdrawal_amount));
    }
}
