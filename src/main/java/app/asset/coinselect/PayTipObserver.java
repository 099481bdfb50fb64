/*
 * Refreshes the recharge tip on PayActivity whenever a tip notice arrives. The message comes from
 * the presenter's getRechargeTip for the chain of the address currently selected in chainAdapter.
 * With no selected address or no tips view, the tip stays as it was.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.PayActivity;
import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.PayAddressData;

public final class PayTipObserver implements Observer {
    public final PayActivity activity;

    public PayTipObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object notice) {
        PayActivity activity = this.activity;
        AssetTipResult result = (AssetTipResult) notice;
        PayAddressData data = activity.chainAdapter.selectedAddress;
        if (activity.commonTipsView != null && data != null) {
            activity.commonTipsView.setMessage(activity.presenter.getRechargeTip(data.getChain()));
        }
    }

}
