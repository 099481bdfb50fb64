/*
 * Shows a reminder dialog on the holder's activity unless the stored limit_profit_loss_dialog flag
 * is true. The dialog gets a two-colored message, a title under the asset argument and
 * LimitProfitLossConsumer.INSTANCE as its callback.
 */
package app.swap.callback;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.zentatix.android.derivatives.swap.ac.SwapPositionTPSLActivity;
import com.zentatix.android.derivatives.swap.dialog.BWAlertWithRemindSwitchDialog;

import app.common.util.AppUtils;
import app.util2.KeyValueStore;
import app.util.StringHelper;
import swap.settings.util.LimitProfitLossConsumer;

public final class TpslDialogRunnable implements Runnable {
    public final SwapPositionTPSLActivity.Callback holder;

    @Override
    public void run() {
        SwapPositionTPSLActivity activity = holder.activity;
        // A missing key counts as false, so the dialog is shown until something stores true. This
        // runnable never writes the key.
        if (!KeyValueStore.createDefault().getBoolean("limit_profit_loss_dialog", false)) {
            String remind = AppUtils.getString(2131821230);
            String remindMessage = StringHelper.newBuilder(remind).append(AppUtils.getString(2131821231)).toString();
            // Example: a remind text of length 5 in a message of length 12 colors characters 0 to
            // 5 with the first color and 5 to 12 with the second.
            SpannableString span = AppUtils.createColoredSpan(remindMessage, 0, remind.length(), AppUtils.getColor(2131099787));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the range out of
            // the color.
            span.setSpan(new ForegroundColorSpan(AppUtils.getColor(2131099734)), remind.length(), remindMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String title = AppUtils.getString(2131822077);
            LimitProfitLossConsumer listener = LimitProfitLossConsumer.INSTANCE;
            BWAlertWithRemindSwitchDialog dialog = new BWAlertWithRemindSwitchDialog();
            Bundle arguments = dialog.getArguments();
            // Existing arguments are reused so that any other keys survive, and a new Bundle is
            // made only when none are set.
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("asset", title);
            dialog.setArguments(arguments);
            dialog.callback = listener;
            dialog.remindMessage = span;
            dialog.showDialog(activity);
        }
    }

    public TpslDialogRunnable(SwapPositionTPSLActivity.Callback holder) {
        this.holder = holder;
    }
}
