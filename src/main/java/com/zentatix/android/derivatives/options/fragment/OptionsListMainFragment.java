/*
 * Hosts the options tab pager: onContentViewCreated looks up the pager, tab strip and progress
 * view, reads the "_id" argument and creates the pager adapter on the child fragment manager. Lazy
 * init and every later visibility call hand these to setupTabs, so the tabs are set up again each
 * time the fragment is shown. It also implements MarketDataListener, the type OptionsListFragment
 * casts its parent to, and opens market details for a tapped row.
 */
package com.zentatix.android.derivatives.options.fragment;

import f.d.a.context.LifecycleContext;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.options.adapter.OptionsListViewPagerAdapter;
import com.zentatix.android.market.api2.data.MarketData;
import app.options.animation.MarketDataListener;
import app.core.module.ws.socket.contract.ContractFragment;
import app.ui.guide.MarketNavigator;

/**
 * 合约列表主界面
 */
public class OptionsListMainFragment extends MultipleFragment implements MarketDataListener,ContractFragment, LifecycleContext {

    public OptionsListViewPagerAdapter viewPagerAdapter;
    public ViewPager viewPager;
    public BWTabLayout tabLayout;
    public ProgressImageView progressView;
    public String dataId;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Marks lazy init as done before building the tabs, so the flag is set even when the
        // adapter is null.
        lazyInitDone = true;
        if (viewPagerAdapter != null) {
            viewPagerAdapter.setupTabs(this, viewPager, tabLayout, progressView, dataId, null);
        }
    }

    @Override
    public void onSupportVisible() {
        if (viewPagerAdapter != null) {
            // Runs on every visibility change with the same arguments, not only after the first
            // lazy init.
            viewPagerAdapter.setupTabs(this, viewPager, tabLayout, progressView, dataId, null);
        }
    }

    @Override
    public void onMarketData(MarketData data) {
        // A null row is ignored; otherwise its code and type pick the details screen.
        if (null == data) return;
        MarketNavigator.openMarketDetails(getContext(), data.getCode(), data.getType());
    }

    @Override
    public void onContentViewCreated(View rootView) {
        progressView = rootView.findViewById(R.id.progress_view);
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        // getArguments must be non-null; a missing "_id" leaves dataId null for setupTabs.
        dataId = getArguments().getString("_id");
        viewPagerAdapter = new OptionsListViewPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_f_options_main, null);
    }
}
