/*
 * Switches the fund-transfer fragment between its coin panel and its no-data text each time a
 * Boolean arrives from a LiveData. On true it fills the panel from the fragment's presenter, using
 * the selected asset code, its precision, the available balance and the balance record, and it
 * clears the quantity input and its alert.
 */
package app.swap.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import com.zentatix.android.derivatives.swap.fragment.SwapFundTransferFragment;
import com.bumptech.glide.Glide;

public final class FundTransferObserver implements Observer {

    public final SwapFundTransferFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapFundTransferFragment fragment = this.fragment;
        Boolean hasData = (Boolean) arg;

        if (hasData) {
            fragment.transferQuantityET.setPrecision(fragment.presenter.getAssetPrecision());
            fragment.coinContentLayout.setVisibility(View.VISIBLE);
            fragment.nodataTV.setVisibility(View.GONE);
            fragment.coinNameTV.setText(fragment.presenter.selectedAssetCode);
            fragment.transferQuantityET.setText("");
            fragment.quantityAlertTV.setVisibility(View.GONE);
            // The maximum-quantity label combines two strings: the available balance passed
            // through NumberUtil.truncate at the asset's precision, and the asset code.
            fragment.mostTransferQuantityTV.setText(AppUtils.formatTwoArgString(NumberUtil.truncate(fragment.presenter.getAvailableBalance(), fragment.presenter.getAssetPrecision()), fragment.presenter.selectedAssetCode));
            // Without a balance record no icon is loaded, and the image view keeps what it showed
            // before.
            if (fragment.presenter.assetBalance != null) {
                Glide.with(fragment).load(fragment.presenter.assetBalance.getIcon()).into(fragment.coinIconIV);
            }
        } else {
            // The false branch only changes visibility, so the hidden fields keep the last asset's
            // values.
            fragment.coinContentLayout.setVisibility(View.GONE);
            fragment.nodataTV.setVisibility(View.VISIBLE);
        }
    }

    public FundTransferObserver(SwapFundTransferFragment fragment) {
        this.fragment = fragment;
    }
}
