/*
 * Reloads the pending-order fragment through its presenter on each emitted value while
 * FragmentUtils.isFragmentAlive reports it alive; the Integer is not read.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import com.zentatix.android.derivatives.options.fragment.OptionsTPendingOrderFragment;

public final class PendingOrderObserver implements Observer<Integer> {
    
    public PendingOrderObserver(final OptionsTPendingOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(Integer state) {
        if (FragmentUtils.isFragmentAlive(this.fragment)) {
            this.fragment.presenter.refresh();
        }
    }
    
    public final OptionsTPendingOrderFragment fragment;
}
