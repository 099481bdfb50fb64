/*
 * Sets the position share layout's available flag to true. As an RxJava Action it takes no input,
 * and it never resets the flag.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;

import io.reactivex.functions.Action;

public final class PositionShareFlagAction implements Action {
    public final SwapPositionShareLayout positionShareLayout;

    @Override
    public final void run() {
        this.positionShareLayout.available = true;
    }

    public PositionShareFlagAction(SwapPositionShareLayout swapPositionShareLayout) {
        this.positionShareLayout = swapPositionShareLayout;
    }
}
