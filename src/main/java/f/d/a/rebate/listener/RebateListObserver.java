/*
 * Reloads rebate data on the activity's presenter whenever the observed value changes. The value
 * itself is never read, so even a null emission triggers a reload.
 */
package f.d.a.rebate.listener;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.rebate.ac.SuperRebateActivity;
import com.zentatix.android.rebate.data.RebateListData;

public class RebateListObserver implements Observer<RebateListData> {

    public final SuperRebateActivity activity;

    public RebateListObserver(SuperRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RebateListData data) {
        // Skips the reload while the presenter is not set.
        if (activity.presenter != null) {
            activity.presenter.loadRebateData();
        }
    }
}
