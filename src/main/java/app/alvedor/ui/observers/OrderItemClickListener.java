/*
 * Handles taps on history order rows by opening a share dialog in screenshot mode. The tapped
 * order is rendered into a share layout, which is the screenshot source. Taps that the fast-click
 * check flags are dropped.
 */
package app.alvedor.ui.observers;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorHistoryOrderFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.share.ShareHelper;
import app.util2.ViewUtil;

public final class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AlveDorHistoryOrderFragment historyFragment;

    public OrderItemClickListener(AlveDorHistoryOrderFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AlveDorHistoryOrderFragment historyFragment = this.historyFragment;
        // Taps flagged by ViewUtil.isFastClick are ignored entirely, so no layout or dialog is
        // built for them.
        if (!ViewUtil.isFastClick()) {
            // Shares a screenshot of the clicked order
            AlveDorOrderData item = (AlveDorOrderData) baseQuickAdapter.getItem(i);
            // The adapter's items must be AlveDorOrderData or the cast above throws; the layout
            // uses the fragment's context.
            AlveDorShareLayout layout = new AlveDorShareLayout(historyFragment.getContext(), item);
            ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
            // Both builder fields are set before build, so the dialog is created with screenshot
            // mode and this layout.
            builder.screenshotMode = true;
            builder.screenshotOptions = new ScreenshotOptions(layout);
            builder.build(historyFragment).show();
        }
    }
}
