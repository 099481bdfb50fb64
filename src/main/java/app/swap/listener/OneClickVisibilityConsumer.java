/*
 * Shows the filter view's one-click control only when CommonUtils.isEmpty does not report the
 * fragment's data as empty, and hides it otherwise.
 */
package app.swap.listener;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.view.SwapFilterOrderView;

import app.base.util.CommonUtils;

import java.util.function.Consumer;

public final class OneClickVisibilityConsumer implements Consumer {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void accept(Object p) {
        ((SwapFilterOrderView) p).setOneClickVisible(!CommonUtils.isEmpty(fragment.getData()
));
    }

    public OneClickVisibilityConsumer(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
