/*
 * Handles a tap on a quantity row in the sell dialog. The row becomes the selected one, and the
 * tapped session's bid start time and bid length are shown.
 */
package app.mining.observer;

import android.view.View;

import app.common.util.AppUtils;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.mining.adapter.SellWellQuantityAdapter;
import com.zentatix.android.mining.data.SessionItemData;
import com.zentatix.android.mining.dialog.SellWellDialog;

public final class SellWellClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SellWellDialog dialog;

    public SellWellClickListener(SellWellDialog sellWellDialog) {
        this.dialog = sellWellDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SellWellQuantityAdapter quantityAdapter = this.dialog.quantityAdapter;
        quantityAdapter.selectedPosition = position;
        quantityAdapter.notifyDataSetChanged();
        // The item comes from the adapter that raised the click. A null item leaves the time
        // labels showing their previous values.
        SessionItemData item = (SessionItemData) adapter.getItem(position);
        if (item != null) {
            // The start time uses the MM-dd  HH:mm pattern with both spaces kept, and then gets a
            // fixed (UTC+08) suffix; for example, 03-05  14:30 becomes 03-05  14:30(UTC+08).
            String startTime = AppUtils.formatDate(item.getBid_start_time(), "MM-dd  HH:mm");
            this.dialog.startTimeText.setText(String.format("%s(UTC+08)", startTime));
            // The length is end time minus start time, passed to formatDuration along with four
            // unit strings taken from resources.
            String duration = AppUtils.formatDuration(item.getBid_end_time() - item.getBid_start_time(),
                    AppUtils.getString(2131820894), AppUtils.getString(2131821100), AppUtils.getString(2131821317),
                    AppUtils.getString(2131821863));
            this.dialog.durationText.setText(duration);
        }
    }
}
