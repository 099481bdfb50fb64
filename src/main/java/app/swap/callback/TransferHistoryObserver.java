/*
 * Feeds transfer history pages into the activity's adapter. The pair's first value chooses between
 * adding to the current rows and replacing them.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;

import app.ui.mvp.list.KeyValuePair;

import java.util.Collection;
import java.util.List;

public final class TransferHistoryObserver implements Observer<KeyValuePair> {
    public final TransferHistoryActivity activity;

    @Override
    public void onChanged(KeyValuePair pair) {
        TransferHistoryActivity activity = this.activity;
        // Updates that arrive before the adapter exists, or as a null pair, are dropped. Example:
        // first=false followed by first=true loads one page and then appends the next.
        if (activity.adapter != null && pair != null) {
            // first 为 true 时追加数据，否则替换数据
            if ((Boolean) pair.first) {
                activity.adapter.addData((Collection) pair.second);
            } else {
                activity.adapter.setNewData((List) pair.second);
            }
        }
    }

    public TransferHistoryObserver(TransferHistoryActivity activity) {
        this.activity = activity;
    }
}
