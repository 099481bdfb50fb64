/*
 * Pushes a new pay-type list into the select-pay-type adapter, then selects one item. A forward
 * scan picks the first entry whose isSelected is true, and index 0 is used when none is flagged,
 * so a list with two flagged items selects the earlier one.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.otc.ac.OTCSelectPayTypeActivity;
import com.zentatix.android.otc.data.SelectPayTypeData;

import java.util.List;

public final class PayTypeListObserver implements Observer {

    public final OTCSelectPayTypeActivity activity;

    public PayTypeListObserver(OTCSelectPayTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OTCSelectPayTypeActivity activity = this.activity;
        List list = (List) o;

        BaseQuickAdapter adapter = activity.payTypeAdapter;
        // If the adapter has not been created yet, the list is dropped rather than kept for later.
        if (adapter != null) {
            adapter.setNewData(list);
            // A null or empty list still replaces the adapter data, but setOnItemClick is not
            // called, so no position is selected.
            if (AppUtils.isListNotEmpty(list)) {
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (((SelectPayTypeData) list.get(i)).isSelected()) {
                        index = i;
                        break;
                    }
                }
                activity.payTypeAdapter.setOnItemClick(null, index); // 选中已选中的支付方式，没有则选中第一项
            }
        }
    }
}
