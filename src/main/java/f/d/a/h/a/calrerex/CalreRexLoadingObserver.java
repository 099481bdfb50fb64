/*
 * Disables the order list's load-more while the observed Boolean is true, and enables it again
 * when it is false.
 */
package f.d.a.h.a.calrerex;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;

public class CalreRexLoadingObserver implements Observer {
    public final CalreRexOrderActivity activity;

    public CalreRexLoadingObserver(CalreRexOrderActivity calreRexOrderActivity) {
        this.activity = calreRexOrderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        Boolean isLoading = (Boolean) value;
        // Unboxing for the negation throws NullPointerException if the value is null.
        activity.recyclerView.setEnableLoadMore(!isLoading);
    }
}
