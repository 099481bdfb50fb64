/*
 * Routes the head view's long and short checkbox changes to its switch listener: the long box goes
 * to onTpSwitchChanged and the short box to onSlSwitchChanged. It also refuses to let the last
 * checked box be cleared.
 */
package app.swap.ui.handler;

import android.widget.CompoundButton;

import com.zentatix.android.derivatives.swap.view.SwapTPSLHeadView;

public final class TpslCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SwapTPSLHeadView tpslHeadView;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SwapTPSLHeadView tpslHeadView = this.tpslHeadView;
        // With no switch listener set, even the last-box guard is skipped, so both boxes can end
        // up unchecked.
        if (tpslHeadView.switchListener != null) {
            if (compoundButton.getId() == com.zentatix.android.R.id.checkbox_long) {
                // At least one side must stay checked: undo the uncheck without notifying
                if (!isChecked && !tpslHeadView.isShortChecked()) {
                    // The listener is removed so that setChecked(true) does not re-enter this
                    // method, and a new instance is attached afterwards. Example: long is
                    // unchecked while short is off, so the box flips back on and onTpSwitchChanged
                    // is never called.
                    tpslHeadView.longCheckBox.setOnCheckedChangeListener(null);
                    tpslHeadView.longCheckBox.setChecked(true);
                    tpslHeadView.longCheckBox.setOnCheckedChangeListener(new TpslCheckedListener(tpslHeadView));
                    return;
                }
                tpslHeadView.switchListener.onTpSwitchChanged(isChecked);
                return;
            }
            // A button with any other id falls through with no effect.
            if (compoundButton.getId() == com.zentatix.android.R.id.checkbox_short) {
                if (!isChecked && !tpslHeadView.isLongChecked()) {
                    tpslHeadView.shortCheckBox.setOnCheckedChangeListener(null);
                    tpslHeadView.shortCheckBox.setChecked(true);
                    tpslHeadView.shortCheckBox.setOnCheckedChangeListener(new TpslCheckedListener(tpslHeadView));
                    return;
                }
                tpslHeadView.switchListener.onSlSwitchChanged(isChecked);
            }
        }
    }

    public TpslCheckedListener(SwapTPSLHeadView swapTPSLHeadView) {
        this.tpslHeadView = swapTPSLHeadView;
    }
}
