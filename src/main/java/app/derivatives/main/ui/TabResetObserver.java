/*
 * Live data observer that moves the main fragment's tab layout back to the first tab on any
 * change, ignoring the value. It does nothing while the tab layout or pager adapter is missing or
 * the adapter has no pages, so tab 0 is only selected when it exists.
 */
package app.derivatives.main.ui;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;

public class TabResetObserver implements Observer {
    public final DerivativesMainFragment fragment;

    public TabResetObserver(DerivativesMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if (fragment.tabLayout != null
                && fragment.pagerAdapter != null
                && fragment.pagerAdapter.getCount() > 0) {
            fragment.tabLayout.setCurrentTab(0);
        }
    }
}
