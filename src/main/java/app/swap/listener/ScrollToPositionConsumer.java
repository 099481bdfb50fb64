/*
 * Scrolls a recycler view to the index fixed at construction. The argument must be an
 * XRecyclerView, or the cast throws.
 */
package app.swap.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.refreshview.XRecyclerView;

import java.util.function.Consumer;

public final class ScrollToPositionConsumer implements Consumer {
    public final int position;

    @Override
    public final void accept(Object p) {
        RecyclerView view = (XRecyclerView) p;
        view.scrollToPosition(position);
    }

    public ScrollToPositionConsumer(int p) {
        this.position = p;
    }
}
