/*
 * Shows two funding rate strings passed in as the "rate1" and "rate2" arguments, with a close
 * button. The arguments bundle must be present when the view is created, and a missing key leaves
 * its text view empty.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.R;

@Deprecated
public class SwapFundingRateDialog extends BaseDialog implements View.OnClickListener {

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558607;
    }

    @Override
    public int getAnimationStyle() {
        return 2131886278;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final TextView funding1 = view.findViewById(R.id.swap_funding_rate_1);
        final TextView funding2 = view.findViewById(R.id.swap_funding_rate_2);
	    // Both texts are shown exactly as passed, with no formatting.
	    funding1.setText(getArguments().getString("rate1"));
	    funding2.setText(getArguments().getString("rate2"));

        final TextView closeButton = view.findViewById(R.id.swap_funding_rate_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button has this listener, so any click dismisses.
        dismissDialog2();
    }
}
