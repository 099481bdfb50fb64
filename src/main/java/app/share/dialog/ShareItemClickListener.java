/*
 * Forwards a tap on a share-list row to the adapter's performShare. It reads the row's position at
 * click time rather than at bind time, so one listener per view holder stays correct after items
 * move.
 */
package app.share.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.share2.adapter.CommonShareDialogAdapter;

/**
 * 列表项点击事件
 *
 */

public class ShareItemClickListener implements View.OnClickListener {
    public final CommonShareDialogAdapter adapter;
    /**
     * 点击的列表项的ViewHolder，用于获取当前位置AdapterPosition
     */
    public final CommonShareDialogAdapter.InnerViewHolder holder;

    public ShareItemClickListener(CommonShareDialogAdapter adapter, CommonShareDialogAdapter.InnerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The holder has no position once it has been removed or while its layout is pending, so
        // such a click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.performShare(position);
    }
}
