/*
 * Builds a share layout from one order and opens a share dialog in screenshot mode for it,
 * whenever the row is clicked.
 */
package calrerex.ui.listeners;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.share.ShareHelper;

public class ShareClickListener implements View.OnClickListener {
    public final CalreRexOrderListAdapter adapter;
    public final BaseViewHolder holder;
    public final CalreRexOrderData data;

    public ShareClickListener(CalreRexOrderListAdapter adapter, BaseViewHolder holder, CalreRexOrderData data) {
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The layout is built fresh on each click from the row's order, using the row's context.
        CalreRexShareLayout shareLayout = new CalreRexShareLayout(holder.getContext(), data);
        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
        // With screenshot mode on and options wrapping the layout, the dialog shares a capture of
        // that layout.
        builder.screenshotMode = true;
        builder.screenshotOptions = new ScreenshotOptions(shareLayout);
        // The dialog is built with the adapter's context, not the row's.
        builder.build(adapter.context).show();
    }
}
