/*
 * Handles a tap on the filter control. When the fragment has a presenter and a filter view,
 * FilterToggleConsumer flips the contract filter. Otherwise the tap does nothing.
 */
package app.swap.listener;

import android.view.View;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;

import java.util.Optional;

public final class FilterClickListener implements View.OnClickListener {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void onClick(View v) {
        Optional.ofNullable(fragment.presenter).filter(new FilterViewPresentPredicate(fragment)).ifPresent(new FilterToggleConsumer(fragment));
    }

    public FilterClickListener(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
