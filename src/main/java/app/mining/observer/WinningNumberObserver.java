/*
 * Fills the winning-number dialog with a posted list. Before handing the list to the adapter, it
 * shrinks the list view when the rows would be taller than the screen height minus 300dp.
 */
package app.mining.observer;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.dialog.MyWinningNumberDialog;

import java.util.List;

public final class WinningNumberObserver implements Observer {
    public final MyWinningNumberDialog dialog;

    public WinningNumberObserver(MyWinningNumberDialog myWinningNumberDialog) {
        this.dialog = myWinningNumberDialog;
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        if (AppUtils.isListNotEmpty(list)) {
            // three numbers per 48dp row; cap the list height so the dialog fits on screen
            int size = list.size();
            int rows = size / 3;
            // Rows round up: 7 numbers give 7/3 = 2 full rows plus 1 partial row, so 3 rows and
            // 144dp of content.
            int rowCount = size % 3 != 0 ? rows + 1 : rows;
            int contentHeight = AppUtils.dp2px(48.0F) * rowCount;
            int maxHeight = AppUtils.getScreenHeight() - AppUtils.dp2px(300.0F);
            // This code only shrinks the view; when the content fits, the current layout height is
            // kept. A null or empty list changes nothing, not even the adapter data.
            if (maxHeight < contentHeight) {
                ViewGroup.LayoutParams layoutParams = this.dialog.numberList.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = maxHeight;
                    this.dialog.numberList.setLayoutParams(layoutParams);
                }
            }
            this.dialog.adapter.setNewData(list);
        }
    }
}
