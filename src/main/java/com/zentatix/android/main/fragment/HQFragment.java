/*
 * Hosts the market screen, a ViewPager of market tabs under a BWTabLayout. The tab layout also
 * serves as the title bar for the status bar setup, and HQPagerAdapter supplies and binds the
 * pages when the content view is created.
 */
package com.zentatix.android.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.main.R;
import com.zentatix.android.main.adapter.HQPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

public class HQFragment extends MultipleFragment {

    public ViewPager viewPager;
    public BWTabLayout tabLayout;

    @Override
    public void initImmersionBar() {
        // The tab layout is used as the title bar for status-bar padding. It stays null until
        // onContentViewCreated has run.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBar(tabLayout)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        viewPager = contentView.findViewById(R.id.main_market_vp);
        tabLayout = contentView.findViewById(R.id.text_tab_layout);
        // The adapter is not stored, because it sets itself on the pager and binds the tab layout
        // in its constructor. The child fragment manager keeps the page fragments scoped to this
        // fragment.
        new HQPagerAdapter(getChildFragmentManager(), viewPager, tabLayout);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.market_main_layout, null);
    }
}
