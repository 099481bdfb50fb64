/*
 * Homepage list item handler that opens a trade screen for a coin row or a link for an OTC
 * entrance row, ignoring clicks that ViewUtil reports as too fast.
 */
package home.observer;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.data.HomepageCoinData;
import com.zentatix.android.home.data.HomepageOtcEntranceData;
import com.zentatix.android.home.data.ListGroup;
import com.zentatix.android.home.fragment.HomepageFragment;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

public final class HomepageItemChildClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomepageFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (!ViewUtil.isFastClick()) {
            // Rows of any other type fall through with no action.
            ListGroup item = (ListGroup) baseQuickAdapter.getItem(i);
            if (item instanceof HomepageCoinData) {
                HomepageCoinData data = (HomepageCoinData) item;
                // Options is checked before swap, and anything else is spot; for example, a row
                // reporting both options and swap opens as options.
                String type = data.isOptions() ? "options" : data.isSwap() ? "swap" : "spot";
                AppUtils.openTrade(fragment.getContext(), data.getCode(), type);
            } else if (item instanceof HomepageOtcEntranceData) {
                AppUtils.openLink(fragment.getContext(), ((HomepageOtcEntranceData) item).getLink());
            }
        }
    }

    public HomepageItemChildClickListener(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
