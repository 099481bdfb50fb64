package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SwapReverseIntroduceDialog;

/**
 * Dismisses the reverse-position introduction dialog on any tap, with no rapid-click filter.
 */
public final class ReverseIntroduceCloseListener implements View.OnClickListener {
    public final SwapReverseIntroduceDialog dialog;

    public ReverseIntroduceCloseListener(SwapReverseIntroduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog2();
    }
}
