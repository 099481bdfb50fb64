/*
 * Shows a user's draw result in two sections, hits and misses. Each section shows its built number
 * text, or swaps to its "none" label when its list is empty. A null result shows both "none"
 * labels.
 */
package app.mining.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.data.IeoUserWinningResult;
import com.zentatix.android.mining.dialog.WinningResultDialog;

public final class WinningResultObserver implements Observer {
    public final WinningResultDialog dialog;

    public WinningResultObserver(WinningResultDialog winningResultDialog) {
        this.dialog = winningResultDialog;
    }

    @Override
    public final void onChanged(Object t) {
        IeoUserWinningResult result = (IeoUserWinningResult) t;
        if (result != null) {
            // The non-empty branches do not set visibility, so there the sections keep whatever
            // visibility they already have. The hits section and the misses section are decided
            // independently.
            if (AppUtils.isEmpty(result.getHits())) {
                this.dialog.winningText.setVisibility(View.GONE);
                this.dialog.noWinningText.setVisibility(View.VISIBLE);
            } else {
                // The result object builds the displayed text from its own hits.
                this.dialog.winningText.setText(result.buildWinningNumbers());
            }
            if (AppUtils.isEmpty(result.getMissed())) {
                this.dialog.unWinningText.setVisibility(View.GONE);
                this.dialog.noUnWinningText.setVisibility(View.VISIBLE);
            } else {
                this.dialog.unWinningText.setText(result.buildUnWinningNumbers());
            }
        } else {
            this.dialog.noWinningText.setVisibility(View.VISIBLE);
            this.dialog.noUnWinningText.setVisibility(View.VISIBLE);
            this.dialog.winningText.setVisibility(View.GONE);
            this.dialog.unWinningText.setVisibility(View.GONE);
        }
    }
}
