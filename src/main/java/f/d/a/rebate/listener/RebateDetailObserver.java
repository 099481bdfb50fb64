/*
 * Fills the rebate page from a detail result. It puts the registration count and rebate rate into
 * the header texts and loads the rebate rows into the adapter, showing the empty view when there
 * are none.
 */
package f.d.a.rebate.listener;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.rebate.ac.SuperRebateActivity;
import com.zentatix.android.rebate.data.RebateDetailResult;
import com.zentatix.android.rebate.data.RebateListData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

/**
 * 返佣列表详情
 */
public class RebateDetailObserver implements Observer<RebateDetailResult> {

    public final SuperRebateActivity activity;

    public RebateDetailObserver(SuperRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RebateDetailResult detailResult) {
        // A null result leaves the whole screen unchanged.
        if (detailResult != null) {
            RebateListData totals = detailResult.getTotals();
            if (totals != null) {
                String rebate_rate = totals.getRebate_rate();
                // A blank registration count shows as "0". The rate string is formatted by
                // NumberUtil with the argument 0.
                activity.registerCountText.setText(TextUtils.isEmpty(totals.getReg_nums()) ? "0" : totals.getReg_nums());
                activity.rebateRateText.setText(NumberUtil.format(rebate_rate, 0));
            }
            // The rows are handled whether or not totals were present, so missing totals still
            // refresh the list.
            List<RebateListData> lists = detailResult.getLists();
            if (AppUtils.isListNotEmpty(lists)) {
                activity.adapter.setNewData(lists);
            } else {
                activity.adapter.setNewData(null);
                activity.adapter.mIsUseEmpty = true;
            }
        }
    }
}
