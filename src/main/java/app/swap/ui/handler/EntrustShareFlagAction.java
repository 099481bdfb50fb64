/*
 * Sets the entrust detail share layout's ready flag to true. As an RxJava Action it takes no
 * input, and it never resets the flag.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;

import io.reactivex.functions.Action;

public final class EntrustShareFlagAction implements Action {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final void run() {
        this.shareLayout.ready = true;
    }

    public EntrustShareFlagAction(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
