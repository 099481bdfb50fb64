/*
 * Handles taps on child views of a closed-position list row. Two title views each open a tips
 * dialog built from string resources. The close area copies fields of the tapped
 * SwapClosedPositionsData into a new SwapOPTData, renders it in a SwapPositionShareLayout and
 * opens a share dialog in screenshot mode over that layout. Taps on any other child view do
 * nothing.
 */
package app.swap.listener;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.fragment.SwapClosedPositionListFragment;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.common.util.AppUtils;

import app.share.ShareHelper;

import java.util.Objects;

public final class ClosedPositionItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SwapClosedPositionListFragment fragment;

    public ClosedPositionItemClickListener(SwapClosedPositionListFragment swapClosedPositionListFragment) {
        this.fragment = swapClosedPositionListFragment;
    }

    @Override // com.zentatix.android.base.component.adapter.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SwapClosedPositionListFragment swapClosedPositionListFragment = this.fragment;
        // Fails fast with NullPointerException if the listener was built without a fragment, since
        // every branch uses its context.
        Objects.requireNonNull(swapClosedPositionListFragment);
        if (view.getId() == com.zentatix.android.R.id.already_profit_rate_title) {
            TipsStyle2Dialog.newInstance(AppUtils.getString(2131820798), AppUtils.getString(2131820794)).showDialog(swapClosedPositionListFragment.getContext());
        } else if (view.getId() == com.zentatix.android.R.id.fee_title) {
            TipsStyle2Dialog.newInstance(AppUtils.getString(2131820797), AppUtils.getString(2131820790)).showDialog(swapClosedPositionListFragment.getContext());
        } else if (view.getId() == com.zentatix.android.R.id.ll_close) {
            // The item is cast without a null check, so the tapped position must hold a
            // SwapClosedPositionsData.
            SwapClosedPositionsData swapClosedPositionsData = (SwapClosedPositionsData) baseQuickAdapter.getItem(position);
            SwapOPTData swapOPTData = new SwapOPTData();
            // The share data is not tied to an open position: its id is the fixed string "-1", and
            // the record's average close price fills the trade field.
            swapOPTData.setId("-1");
            swapOPTData.setName(swapClosedPositionsData.getName());
            swapOPTData.setTrade(swapClosedPositionsData.getAvg_close_price());
            swapOPTData.setUser_avg_open_price(swapClosedPositionsData.getUser_avg_open_price());
            swapOPTData.setOpen_mode(swapClosedPositionsData.getOpen_mode());
            swapOPTData.setLeverage2(swapClosedPositionsData.getLeverage());
            // The closed profit rate goes into the general profit-rate field of the data the share
            // layout is built from.
            swapOPTData.setProfit_rate(swapClosedPositionsData.getClosed_profit_rate());
            SwapPositionShareLayout swapPositionShareLayout = new SwapPositionShareLayout(swapClosedPositionListFragment.getContext(), swapOPTData);
            ShareHelper.ShareDialogBuilder shareDialogBuilder = new ShareHelper.ShareDialogBuilder();
            // The builder is switched to screenshot mode and given the layout as its screenshot
            // source before it is built against the fragment and shown.
            shareDialogBuilder.screenshotMode = true;
            shareDialogBuilder.screenshotOptions = new ScreenshotOptions(swapPositionShareLayout);
            shareDialogBuilder.build(swapClosedPositionListFragment).show();
        }
    }
}
