/*
 * Shows the options order pages in a tabbed pager and lets the title bar filter act on whichever
 * page is in front. The adapter keeps that page in currentFragment, which FilterClickListener
 * reads to open the dialog with the page's own params. Tab selections go to OptionsOrdersTitlebar,
 * and the filter result comes back through the TradeOrderFilterViewModel obtained for this
 * activity, watched by OptionsOrdersObserver.
 */
package com.zentatix.android.derivatives.options.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.options.adapter.OptionsOrdersAdapter;
import com.zentatix.android.derivatives.options.dialog.OptionsOrderFilterDialog;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.options.observer.OptionsOrdersObserver;
import app.options.observer.OptionsOrdersTitlebar;

/**
 * Options orders: current and history orders, then deals. The filter (title bar action, hidden on
 * the first tab) goes to the page in front.
 */
public class OptionsOrdersActivity extends MultipleFragmentActivity {

    public TitlebarView titlebarView;
    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    public OptionsOrdersAdapter adapter;

    @Override
    public View createTitleBar() {
        titlebarView = new TitlebarView(this, R.string.options_orders_title);
        titlebarView.setActionTitle(R.string.options_filter);
        titlebarView.setActionClickListener(new FilterClickListener());
        // Starts hidden because the pager opens on the first tab, where the filter does not apply;
        // tab selection is what brings it back.
        titlebarView.setActionVisibility(View.GONE);
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_options_tabs, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        tabLayout = contentView.findViewById(R.id.options_tab_layout);
        viewPager = contentView.findViewById(R.id.options_view_pager);
        // The filter click reads this adapter's currentFragment, so the adapter has to keep it
        // pointing at the page in front.
        adapter = new OptionsOrdersAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OptionsOrdersTitlebar(this));
        // Observing with this activity as lifecycle owner means filter results are delivered only
        // while it is started, and the observer is removed when it is destroyed.
        AppBootstrap.viewModelProviderForContext(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, new OptionsOrdersObserver(this));
    }

    /** Opens the filter with the front page's current params. */
    public class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Until the pager has a front page the click does nothing, so no dialog opens without
            // params to start from.
            if (adapter != null && adapter.currentFragment != null) {
                OptionsOrderFilterDialog.newInstance(adapter.currentFragment.getFilterParams())
                        .showDialog(OptionsOrdersActivity.this);
            }
        }
    }
}
