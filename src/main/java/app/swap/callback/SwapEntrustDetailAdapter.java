package app.swap.callback;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.ac.SwapEntrustDetailActivity;
import com.zentatix.android.spot.data.MatchDetails;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

/**
 * 合约委托详情 - 成交明细列表 adapter
 */
public class SwapEntrustDetailAdapter extends BaseQuickAdapter {

    public final SwapEntrustDetailActivity activity;

    public SwapEntrustDetailAdapter(SwapEntrustDetailActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item in this adapter must be a MatchDetails; any other type fails the cast here.
        MatchDetails details = (MatchDetails) item;
        helper.setText(2131363929,
                AppUtils.formatTimestampString(details.getMatch_time(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(2131363952, details.getVolume());
        helper.setText(2131363893, NumberUtil.stripTrailingZeros2(details.getPrice()));
        // The view is hidden only on the last row and only when the activity's showLastDivider
        // flag is set.
        helper.setGone(2131362188, activity.showLastDivider
                && helper.getPosition() == getItemCount() - 1);
        TextView textView = (TextView) helper.getView(2131362188);
        // The drawable and label follow the activity's expanded state: a folded list offers to
        // expand (down arrow), an expanded one to collapse (up arrow).
        boolean folded = !activity.expanded;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, folded
                ? 2131231098
                : 2131231099, 0);
        textView.setText(AppUtils.getString(folded
                ? 2131820969
                : 2131820810));
        // Clicks go to the adapter's child click listener, which the activity registers.
        helper.addOnClickListener(2131362188);
    }
}
