package app.mining.observer;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.data.IeoUserWinningResult;
import com.zentatix.android.mining.dialog.WinningResultDialog;

/**
 * Shows the hit and missed numbers, with a placeholder for any empty side.
 */
public final class WinningResultObserver implements Observer {
    public final WinningResultDialog dialog;

    public WinningResultObserver(WinningResultDialog winningResultDialog) {
        this.dialog = winningResultDialog;
    }

    @Override
    public final void onChanged(Object t) {
        IeoUserWinningResult result = (IeoUserWinningResult) t;
        if (result != null) {
            if (AppUtils.isEmpty(result.getHits())) {
                // Visibility values 8 and 0 are View.GONE and View.VISIBLE.
                this.dialog.winningText.setVisibility(8);
                this.dialog.noWinningText.setVisibility(0);
            } else {
                // The text views are not made visible again here, so they stay hidden if they were
                // hidden before.
                this.dialog.winningText.setText(result.buildWinningNumbers());
            }
            if (AppUtils.isEmpty(result.getMissed())) {
                this.dialog.unWinningText.setVisibility(8);
                this.dialog.noUnWinningText.setVisibility(0);
            } else {
                this.dialog.unWinningText.setText(result.buildUnWinningNumbers());
            }
        } else {
            // A null result shows both placeholders and hides both number texts.
            this.dialog.noWinningText.setVisibility(0);
            this.dialog.noUnWinningText.setVisibility(0);
            this.dialog.winningText.setVisibility(8);
            this.dialog.unWinningText.setVisibility(8);
        }
    }
}
