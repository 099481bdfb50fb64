/*
 * Keeps the activity's market-transfer label in step with a mode index by choosing one of two
 * texts.
 */
package app.swap.callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.ac.SwapPositionTPSLActivity;

public final class MarketTransferObserver implements Observer<Integer> {
    public final SwapPositionTPSLActivity activity;

    @Override
    public void onChanged(Integer index) {
        SwapPositionTPSLActivity activity = this.activity;
        int modelIndex = index;
        TextView marketTransferModelTV = activity.marketTransferModelTV;
        if (marketTransferModelTV != null) {
            // Index 0 picks the first text, and every other value, such as 1 or -1, picks the
            // second. A null text view skips the update.
            marketTransferModelTV.setText(AppUtils.getString(modelIndex == 0 ? 2131821774 : 2131821856));
        }
    }

    public MarketTransferObserver(SwapPositionTPSLActivity activity) {
        this.activity = activity;
    }
}
