/*
 * Holds the RechargeAddressManagerActivity that address actions from RechargeAddressManagerAdapter
 * are reported to. The reference is set once, at construction.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.adapter.RechargeAddressManagerAdapter;

public final class RechargeAddressListener implements RechargeAddressManagerAdapter.AddressActionListener {
    public final RechargeAddressManagerActivity activity;

    public RechargeAddressListener(RechargeAddressManagerActivity activity) {
        this.activity = activity;
    }

}
