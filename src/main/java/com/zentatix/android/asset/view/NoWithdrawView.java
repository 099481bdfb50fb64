/*
 * Text view that shows the withdrawal-disabled message from a WithdrawConditionData and hides
 * itself when withdrawal is enabled.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentatix.android.asset.data.WithdrawConditionData;

public class NoWithdrawView extends AppCompatTextView {
    public NoWithdrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCondition(WithdrawConditionData data) {
        // A null condition leaves visibility and text as they were.
        if (data == null) {
            return;
        }
        this.setVisibility(data.isEnabled() ? GONE : VISIBLE);
        // 提现限制文案
        if (!data.isEnabled()) {
            this.setText(data.getDisabled_reason_msg());
        }
        // Being clickable makes the view consume taps on it, so they do not reach views
        // underneath.
        this.setClickable(true);
    }

    public NoWithdrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
