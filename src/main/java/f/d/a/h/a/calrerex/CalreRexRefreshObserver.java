/*
 * Ends the order list's refresh on every observed change, then enables load-more only when the
 * value is false.
 */
package f.d.a.h.a.calrerex;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;

public class CalreRexRefreshObserver implements Observer {
    public final CalreRexOrderActivity calreRexOrderActivity;

    public CalreRexRefreshObserver(CalreRexOrderActivity calreRexOrderActivity) {
        this.calreRexOrderActivity = calreRexOrderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        Boolean isRefreshing = (Boolean) value;
        this.calreRexOrderActivity.recyclerView.finishRefresh();
        // Runs after finishRefresh, so the refresh stops even when true keeps load-more off; a
        // null value passes finishRefresh but fails here when unboxed.
        this.calreRexOrderActivity.recyclerView.setEnableLoadMore(!isRefreshing);
    }
}
