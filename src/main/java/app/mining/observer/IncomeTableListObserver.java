/*
 * Shows income table rows in the income dialog. Before the rows are handed to the adapter, the
 * list's height is capped when they would not fit on screen.
 */
package app.mining.observer;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.data.IncomeTableItemData;
import com.zentatix.android.mining.dialog.IncomeTableDialog;

import java.util.List;

import app.common.util.AppUtils;

public class IncomeTableListObserver implements Observer<List<IncomeTableItemData>> {

    public final IncomeTableDialog dialog;

    public IncomeTableListObserver(IncomeTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List<IncomeTableItemData> incomeTableItemData) {
        // A null or empty list leaves both the list height and the adapter data unchanged.
        if (AppUtils.isListNotEmpty(incomeTableItemData)) {
            // Each row is counted as 37dp. For example, 20 rows at density 1 need 740px; an 800px
            // screen allows 800 − 300 = 500px, so the list is set to 500px.
            int halfHeight = AppUtils.dpToPx(37.0F) * incomeTableItemData.size();
            int screenHeight = AppUtils.getScreenHeight();
            int maxHeight = screenHeight - AppUtils.dpToPx(300.0F);
            if (maxHeight < halfHeight) {
                // This code only shrinks the height, never restores it, and only when the view
                // already has layout params.
                if (dialog.incomeList.getLayoutParams() != null) {
                    ViewGroup.LayoutParams params = dialog.incomeList.getLayoutParams();
                    params.height = maxHeight;
                    dialog.incomeList.setLayoutParams(params);
                }
            }
            dialog.adapter.setNewData(incomeTableItemData);
        }

    }
}
