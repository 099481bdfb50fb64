/*
 * Opens the commission details list for one rebate row when it is tapped, ignoring rapid repeat
 * clicks.
 */
package f.d.a.rebate.click;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.rebate.ac.CommissionDetailsListActivity;
import com.zentatix.android.rebate.data.RebateListData;

import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.ViewUtil;

import java.io.Serializable;

public final class RebateCommissionClickListener implements View.OnClickListener {

    public final RebateListData rebateItem;
    public final BaseViewHolder holder;

    public RebateCommissionClickListener(RebateListData rebateItem, BaseViewHolder holder) {
        this.rebateItem = rebateItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isRapidClick()) {
            RouteBuilder builder = Router2.getInstance().newPostcard(CommissionDetailsListActivity.class);
            // The "from" flag 1 and the row's rebate numbers travel as extras. The value from
            // getRebate_nums is cast to Serializable, so a value of any other type throws
            // ClassCastException here.
            builder.extras.putInt("from", 1);
            builder.extras.putSerializable("java_object", (Serializable) rebateItem.getRebate_nums());
            builder.navigateIn(holder.getContext());
        }
    }
}
