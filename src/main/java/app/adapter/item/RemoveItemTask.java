/*
 * Runnable that removes the item at the stored position from a BaseQuickAdapter when run.
 */
package app.adapter.item;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

public class RemoveItemTask implements Runnable {
    public int position;
    public BaseQuickAdapter adapter;

    public RemoveItemTask(BaseQuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        // A null adapter or a negative position such as -1 makes run a no-op.
        if (adapter != null && position >= 0) {
            adapter.remove(position);
        }
    }
}
