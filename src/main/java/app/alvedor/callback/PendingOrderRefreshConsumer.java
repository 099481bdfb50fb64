/*
 * On each timer tick, reloads pending orders, but only when the presenter's host is a
 * SupportFragment that FragmentUtils reports as visible.
 */
package app.alvedor.callback;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPendingOrderPresenter;

import app.util3.FragmentUtils;

import io.reactivex.functions.Consumer;

/**
 * 自动刷新
 */
public final class PendingOrderRefreshConsumer implements Consumer {
    public final AlveDorPendingOrderPresenter presenter;

    public PendingOrderRefreshConsumer(AlveDorPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object tick) {
        AlveDorPendingOrderPresenter presenter = this.presenter;
        Long time = (Long) tick;
        // A host of any other type never triggers a reload, and a hidden fragment skips the tick
        // rather than queuing it.
        if (presenter.getHost() instanceof SupportFragment && FragmentUtils.isFragmentVisible((SupportFragment) presenter.getHost())) {
            presenter.loadPendingOrders();
        }
    }
}
