/*
 * Fills the sell dialog's cancel text with the latest balance by formatting the available amount
 * and the asset name into a string resource.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.dialog.SellWellDialog;

import app.common.util.AppUtils;

public class SellWellBalanceObserver implements Observer<AssetBalanceData> {

    public final SellWellDialog dialog;

    public SellWellBalanceObserver(SellWellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(AssetBalanceData data) {
        // A null balance leaves the previous text in place.
        if (data != null) {
            dialog.cancelText.setText(AppUtils.getStringWithArgs(2131820651, data.getAvailable(), data.getAsset()));
        }
    }
}
