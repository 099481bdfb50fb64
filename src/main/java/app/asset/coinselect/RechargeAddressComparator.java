/*
 * Orders recharge addresses by asset, then by chain, then by creation time in ascending order.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.data.RechargeAddressData;

import java.util.Comparator;

public class RechargeAddressComparator implements Comparator<RechargeAddressData> {

    public RechargeAddressComparator(RechargeAddressManagerActivity activity) {
    }

    @Override
    public int compare(RechargeAddressData o, RechargeAddressData o2) {
        int result = o.getAsset().compareTo(o2.getAsset());
        if (result == 0) {
            result = o.getChain().compareTo(o2.getChain());
            if (result == 0) {
                // The long difference is reduced to its sign rather than cast to int, which could
                // overflow. For example, created_at 100 against 250 gives -150 and returns -1.
                long minus = o.getCreated_at() - o2.getCreated_at();
                return minus > 0 ? 1 : minus < 0 ? -1 : 0;
            }
        }
        return result;
    }

}
