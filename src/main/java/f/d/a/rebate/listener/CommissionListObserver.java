/*
 * Pushes commission rows from LiveData into the details activity's adapter.
 */
package f.d.a.rebate.listener;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.rebate.ac.CommissionDetailsListActivity;
import com.zentatix.android.rebate.data.RebateCommissionData;

import app.common.util.AppUtils;

import java.util.List;

public class CommissionListObserver implements Observer<List<RebateCommissionData>> {

    public final CommissionDetailsListActivity activity;

    public CommissionListObserver(CommissionDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable List<RebateCommissionData> lists) {
        // A null or empty list clears the adapter and turns on its empty-view flag. A non-empty
        // list replaces the data but leaves that flag as it was.
        if (AppUtils.isListNotEmpty(lists)) {
            activity.adapter.setNewData(lists);
        } else {
            activity.adapter.setNewData(null);
            activity.adapter.mIsUseEmpty = true;
        }
    }
}
