/*
 * Shows how many invitations remain and disables the invitation button once none are left.
 */
package f.d.a.rebate.listener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.ac.SuperRebateActivity;
import com.zentatix.android.rebate.data.RebateRemainData;

import app.common.util.AppUtils;

public class RebateRemainObserver implements Observer<RebateRemainData> {

    public final SuperRebateActivity activity;

    public RebateRemainObserver(SuperRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RebateRemainData remain) {
        // Without a count view or data, nothing changes and the count text keeps its previous
        // visibility.
        if (activity.countText != null && remain != null) {
            activity.countText.setVisibility(View.VISIBLE);
            int ivt_count = remain.getRemain();
            // A negative count is clamped, e.g. -3 becomes 0, which then shows as 0 and disables
            // the button.
            if (ivt_count < 0) {
                ivt_count = 0;
            }

            activity.countText.setText(AppUtils.getStringWithArgs(R.string.comm_invite_count, ivt_count));

            // This only disables. A later positive count neither re-enables the button nor
            // restores its click listener.
            if (ivt_count <= 0) {
                activity.invitationButton.setEnabled(false);
                activity.invitationButton.setOnClickListener(null);
            }
        }
    }
}
