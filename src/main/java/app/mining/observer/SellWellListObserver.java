/*
 * Loads a non-empty quantity list into the sell dialog's adapter, then calls its item click with a
 * null view at position 0.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.SellWellDialog;

import java.util.List;

import app.common.util.AppUtils;

public class SellWellListObserver implements Observer<List> {

    public final SellWellDialog dialog;

    public SellWellListObserver(SellWellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List list) {
        // A null or empty list is ignored, and the previous items stay.
        if (AppUtils.isListNotEmpty(list)) {
            dialog.quantityAdapter.setNewData(list);
            // This runs after setNewData, so position 0 refers to the first item of the new data.
            dialog.quantityAdapter.setOnItemClick(null, 0);
        }
    }
}
