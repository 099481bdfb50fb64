/*
 * Hosts a tab strip and view pager of spot market lists. The content view supplies the pager, tabs
 * and loading view, the list id comes from the "_id" argument, and a pager adapter is built on the
 * child fragment manager. The adapter loads the tabs on lazy init and again each time the fragment
 * becomes visible.
 */
package com.zentatix.android.spot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.adapter.SpotListViewPagerAdapter;

import app.core.module.ws.socket.contract.ContractFragment;
import f.d.a.context.LifecycleContext;

public class SpotListMainFragment extends MultipleFragment implements ContractFragment, LifecycleContext {

    public ViewPager viewPager;
    public BWTabLayout tabLayout;
    public ProgressImageView progressView;

    public SpotListViewPagerAdapter pagerAdapter;
    public String listId;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.bw_activity_spot_main, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        progressView = contentView.findViewById(R.id.bw_id_market_list_loading);
        viewPager = contentView.findViewById(R.id.bw_id_market_trade_view_pager);
        tabLayout = contentView.findViewById(R.id.bw_id_market_header_list);

        Bundle args = getArguments();
        // Arguments must be set before the view is created; a missing bundle throws
        // NullPointerException here.
        listId = args.getString("_id");

        // The child fragment manager makes the pages nested fragments of this one.
        pagerAdapter = new SpotListViewPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Sets the inherited flag lazyInitDone before the tabs are loaded.
        lazyInitDone = true;
        // The adapter exists only after onContentViewCreated; until then nothing is loaded.
        if (pagerAdapter != null) {
            pagerAdapter.loadTabs(this, viewPager, tabLayout, progressView, listId);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the tabs on every visibility change, using the list id read when the view was
        // created.
        if (pagerAdapter != null) {
            pagerAdapter.loadTabs(this, viewPager, tabLayout, progressView, listId);
        }
    }

}
