/*
 * Builds a tabbed record screen: a ViewPager fed by a fragment adapter, with a BWTabLayout bound
 * to it. The title bar's filter icon opens SwapOrderFilterDialog, seeded with the shown tab's
 * filter params. The icon is shown only for the tabs that filter, through the tab select listener.
 * Filter results come back through the activity-scoped TradeOrderFilterViewModel, whose LiveData
 * is observed in showTabs. SwapOrdersActivity reuses showTabs with its own adapter, listener and
 * observer.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.adapter.SwapOrderRecordFragmentAdapter;
import com.zentatix.android.derivatives.swap.dialog.SwapOrderFilterDialog;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.swap.callback.SwapOrderRecordActionListener;
import app.swap.callback.SwapOrderRecordObserver;
import app.ui.tab.OnTabSelectListener;
import spot.contract.OrderFilterCallback;

/**
 * Swap order records (/contract/SwapOrderActivity): positions, pending orders, closed positions,
 * history orders, deals and margin records, one tab each; the filter acts on history orders and
 * deals.
 */
public class SwapOrderRecordActivity extends MultipleFragmentActivity {

    public BWTabLayout bwTabLayout;
    public ViewPager viewPager;
    public TitlebarView titlebarView;
    /**
     * Set in onContentViewCreated; until then currentFilter returns null and the filter icon does
     * nothing.
     */
    public SwapOrderRecordFragmentAdapter pagerAdapter;

    @Override
    public View createTitleBar() {
        titlebarView = new TitlebarView(this);
        titlebarView.setTitle(AppUtils.getString(R.string.otc_order_record));
        // The icon is attached here but stays hidden until the tab listener makes it visible.
        titlebarView.setActionIcon(R.drawable.screening_2, this::clickFilterBtn);
        // The first tab (positions) has no filter
        titlebarView.setActionVisibility(View.GONE);
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_order_layout, null);
    }

    /**
     * The dialog is given the current tab's params, so it opens with that tab's filter already
     * chosen.
     */
    public void clickFilterBtn(View view) {
        OrderFilterCallback callback = currentFilter();
        if (callback != null) {
            SwapOrderFilterDialog.newInstance(callback.getFilterParams()).showDialog(this);
        }
    }

    /** The shown tab, when it takes a filter. */
    public OrderFilterCallback currentFilter() {
        // This is null before the adapter exists and null when the adapter holds no current
        // fragment, so clickFilterBtn opens no dialog in either case.
        return pagerAdapter == null ? null : pagerAdapter.currentFragment;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        pagerAdapter = new SwapOrderRecordFragmentAdapter(this, getSupportFragmentManager());
        // the tab the caller asks for (the swap/position link's position, the order centre's 0),
        // with the filter icon as that tab has it
        int position = getIntent().getIntExtra("position", 0);
        // The listener is kept in a local because it is registered with the tabs and also called
        // by hand below.
        SwapOrderRecordActionListener tabListener = new SwapOrderRecordActionListener(this);
        // An offscreen limit of 5 keeps all six tabs alive (the shown one plus five), so switching
        // tabs does not rebuild them or lose their filters.
        showTabs(contentView, pagerAdapter, 5, position, tabListener, new SwapOrderRecordObserver(this));
        // Calling the listener directly sets the filter icon for the starting tab, since the title
        // bar hid it when it was created.
        tabListener.onTabSelected(0, position);
    }

    /** Sets up the tabs (also SwapOrdersActivity's) at position, and sends the filter to them. */
    public void showTabs(View contentView, PagerAdapter adapter, int offscreenPages, int position,
            OnTabSelectListener tabListener, Observer<OrderFilterParams> filterObserver) {
        // Both views come from ac_order_layout; the layout must keep these ids.
        bwTabLayout = contentView.findViewById(R.id.bwTabLayout);
        viewPager = contentView.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(offscreenPages);
        // The adapter must be set before setViewPager, because the tab layout builds its tabs from
        // the pager's pages.
        viewPager.setAdapter(adapter);
        bwTabLayout.setViewPager(viewPager, position);
        bwTabLayout.setOnTabSelectListener(tabListener);
        // The ViewModel is scoped to the activity, so the filter dialog and the tabs share one
        // params LiveData. The observer follows this activity's lifecycle, and each call to
        // showTabs adds another observer.
        AppBootstrap.viewModelProviderForActivity(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, filterObserver);
    }
}
