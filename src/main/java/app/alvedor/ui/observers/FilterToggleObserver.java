/*
 * Flips the presenter helper's subscribed flag on every change, ignoring the observed value, then
 * shows the new flag as the filter label's start drawable and passes it to the visible child page.
 * Nothing happens unless both the presenter and the view holder exist, so the flag is never
 * toggled before the page is bound. The child page then gets the helper's symbol code or null,
 * together with the new flag.
 */
package app.alvedor.ui.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import app.alvedor.share.AlveDorPageBinder;
import alvedor.state.AlveDorMarketSubscriber;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.view.AlveDorFilterOrderView;

public final class FilterToggleObserver implements Observer {
    public final AlveDorFragment fragment;

    public FilterToggleObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AlveDorFragment fragment = this.fragment;
        AlveDorPresenter presenter = fragment.presenter;
        if (presenter != null) {
            AlveDorPageBinder binder = fragment.viewHolder;
            if (binder != null) {
                AlveDorMarketSubscriber helper = presenter.helper;
                // Each notification inverts the flag, so two notifications in a row restore its
                // starting state.
                boolean subscribed = !helper.subscribed;
                helper.subscribed = subscribed;
                AlveDorFilterOrderView filterOrderView = binder.filterOrderView;
                if (filterOrderView != null) {
                    TextView textView = filterOrderView.filterTV;
                    if (textView != null) {
                        // The new flag picks one of two drawable resources; 0 leaves the top, end
                        // and bottom drawables empty.
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(subscribed ? 2131231106 : 2131231107, 0, 0, 0);
                    }
                }
                // Only the current child page reacts to the filter; it gets the symbol code when the filter is on
                if (FragmentUtils.getCurrentFragment(fragment.getChildFragmentManager()) instanceof FilterUpdater) {
                    ((FilterUpdater) FragmentUtils.getCurrentFragment(fragment.getChildFragmentManager())).updateFilter(subscribed ? fragment.presenter.helper.getSymbolCode() : null, fragment.presenter.helper.subscribed);
                }
            }
        }
    }
}
