/*
 * Shows open and closed options positions in a two-page pager and routes the title bar filter to
 * the page in front. PositionPagerAdapter records that page in currentFragment from
 * setPrimaryItem, FilterClickListener opens the filter dialog with its params, and
 * OptionsPositionObserver watches the shared TradeOrderFilterViewModel for the params chosen
 * there. The intent's "position" extra picks the starting page, 0 when absent.
 */
package com.zentatix.android.derivatives.options.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.options.dialog.OptionsOrderFilterDialog;
import com.zentatix.android.derivatives.options.fragment.OptionsClosedPositionListFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsOpenPositionListFragment;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.options.observer.OptionsPositionObserver;
import spot.contract.OrderFilterCallback;

/**
 * Options positions: open positions (close from there) and closed positions; the filter in the
 * title bar goes to the page in front.
 */
public class OptionsPositionActivity extends MultipleFragmentActivity {

    public TitlebarView titlebarView;
    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The front page as the filter sees it; null until the pager first calls setPrimaryItem, and
     * it only ever takes fragments that implement OrderFilterCallback.
     */
    public OrderFilterCallback currentFragment;

    @Override
    public View createTitleBar() {
        titlebarView = new TitlebarView(this, R.string.options_positions_title);
        titlebarView.setActionTitle(R.string.options_filter);
        titlebarView.setActionClickListener(new FilterClickListener());
        // Unlike the orders screen, the action is never hidden here, so it shows on both pages.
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
        viewPager.setAdapter(new PositionPagerAdapter(getSupportFragmentManager()));
        // the page a link asks for (options/position?position=1 opens the closed positions)
        tabLayout.setViewPager(viewPager, getIntent().getIntExtra("position", 0));
        // Filter results are delivered only while this activity is started and stop when it is
        // destroyed.
        AppBootstrap.viewModelProviderForContext(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, new OptionsPositionObserver(this));
    }

    public class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A click before any page has become primary does nothing.
            if (currentFragment != null) {
                OptionsOrderFilterDialog.newInstance(currentFragment.getFilterParams())
                        .showDialog(OptionsPositionActivity.this);
            }
        }
    }

    /** Open positions first, closed positions second; tracks the page in front. */
    public class PositionPagerAdapter extends FragmentPagerAdapter {
        /**
         * Read from this activity's resources when the adapter is built; its length is the page
         * count, and getItem gives the closed list for every position other than 0, so the array
         * is expected to hold two titles.
         */
        public final String[] titles = getResources().getStringArray(R.array.options_position_tabs);

        public PositionPagerAdapter(FragmentManager fm) {
            // With this behavior only the page in front reaches RESUMED and the other is held at
            // STARTED, so onResume work in a page runs only while it is shown.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet, so each page is built once and then reused.
            return position == 0 ? new OptionsOpenPositionListFragment() : new OptionsClosedPositionListFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this on every layout pass, not only on page changes, so the
            // assignment repeats; a page that does not implement the callback leaves the last
            // value in place.
            if (object instanceof OrderFilterCallback) {
                currentFragment = (OrderFilterCallback) object;
            }
            // The super call keeps FragmentPagerAdapter's own primary-page handling, including
            // which page is resumed under the behavior set above.
            super.setPrimaryItem(container, position, object);
        }
    }
}
