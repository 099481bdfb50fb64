/*
 * Runnable that tells a BaseQuickAdapter that exactly one item, at the stored position, changed;
 * it does nothing when the adapter is null.
 */
package app.adapter.item;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

public class NotifyItemChangedTask implements Runnable {

    public int position;
    public BaseQuickAdapter adapter;

    public NotifyItemChangedTask(BaseQuickAdapter adapter, int position, int count) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(position, 1);
        }
    }
}
