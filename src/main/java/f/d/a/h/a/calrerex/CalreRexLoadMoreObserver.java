/*
 * Mirrors each observed Boolean into the order list's load-more switch: true enables loading more,
 * false disables it. A value that is not a Boolean fails the cast with ClassCastException.
 */
package f.d.a.h.a.calrerex;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;

public class CalreRexLoadMoreObserver implements Observer {
    public final CalreRexOrderActivity calreRexOrderActivity;

    public CalreRexLoadMoreObserver(CalreRexOrderActivity calreRexOrderActivity) {
        this.calreRexOrderActivity = calreRexOrderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        Boolean hasMoreResults = (Boolean) value;
        this.calreRexOrderActivity.recyclerView.setEnableLoadMore(hasMoreResults);
    }
}
