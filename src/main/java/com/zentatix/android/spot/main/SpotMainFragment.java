/*
 * Shows the spot trading tabs in a ViewPager and routes navigation requests to the tab whose id
 * the route's group id contains. onContentViewCreated binds the views, builds the pager adapter
 * and shows the progress view. initViews relies on those fields: it attaches the adapter, opens
 * the tab named by any stored route, replays that route after the first layout and queues a
 * refresh task on the shared transaction queue. applyRouteParams either hands the route straight
 * to a page the adapter has already created, or switches the tab first and delivers the route once
 * the page exists. Leaving the OTC tab queues a tab switch task, and every tab change hides the
 * keyboard.
 */
package com.zentatix.android.spot.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;
import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.FragmentTransactionTask;
import app.ui.tab.DefaultTabSelectListener;
import spot.action.SpotMainRefreshTask;
import spot.action.TabSwitchTask;
import spot.action.TradeRouteListener;

import java.util.List;
import java.util.Map;

/**
 * Hosts the spot tabs in a ViewPager; route parameters that arrive before the view exists are kept
 * in routeParams and applied after initView, once the pager has laid out its pages.
 */
public class SpotMainFragment extends MultipleFragment {

    public ViewPager viewPager;
    public BWTabLayout tabLayout;
    public ProgressImageView progressView;

    /**
     * Route kept only while initViews has not run yet; initViews reads it and then clears it.
     */
    public MainRouteParams routeParams;

    public SpotMainFragmentPagerAdapter pagerAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.spot_fragment_spot_main, null);
    }

    @Override
    public void onContentViewCreated(View v) {
        progressView = v.findViewById(R.id.progress_widget);
        viewPager = v.findViewById(R.id.view_pager);
        tabLayout = v.findViewById(R.id.tab_layout);
        // Created here because initViews attaches it to the pager; the adapter constructor also
        // sets the pager's offscreen limit from its tab list.
        pagerAdapter = new SpotMainFragmentPagerAdapter(getChildFragmentManager(), viewPager);
        progressView.show();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Set before any replay so that applyRouteParams, when called from the layout listener
        // below, takes the live path instead of storing the params again.
        lazyInitDone = true;
        int position = 0;
        if (routeParams != null) {
            // The delay position is the tab index applyRouteParams recorded for the route, so the
            // pager opens directly on that tab; without a route it opens on tab 0.
            position = routeParams.getDelayPosition();
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, position);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        if (routeParams != null) {
            // Replayed after the next layout: the pager creates its pages there, and the route needs them.
            MainRouteParams pending = routeParams;
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the route is replayed for one layout pass only, not on
                    // every later relayout.
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    applyRouteParams(pending);
                }
            });
        }
        // Cleared after pending has captured it, so the same route is not applied a second time.
        routeParams = null;

        SpotMainRefreshTask refreshTask = new SpotMainRefreshTask(this);
        FragmentTransactionHelper transactionHelper = helper.transactionHelper;
        transactionHelper.taskQueue.enqueue(new FragmentTransactionTask(transactionHelper, refreshTask));
    }

    /**
     * 币币tab切换监听
     */
    public DefaultTabSelectListener tabSelectListener = new DefaultTabSelectListener() {
        @Override
        public void onTabSelected(int position, int prevPosition) {
            // Positions equal enum indexes because getDefaultTabs keeps declaration order and can
            // drop only OTC, the last constant; so this fires only when the user leaves the OTC
            // tab at position 3.
            if (prevPosition == SpotMainTabs.OTC.getIndex()) {
                TabSwitchTask switchTask = new TabSwitchTask(SpotMainFragment.this, position);
                FragmentTransactionHelper transactionHelper = SpotMainFragment.this.helper.transactionHelper;
                transactionHelper.taskQueue.enqueue(new FragmentTransactionTask(transactionHelper, switchTask));
            }
            AppUtils.hideKeyboard(SpotMainFragment.this.getActivity());
        }
    };

    /**
     * Before the view is initialized the params are only stored; the adapter and view checks below
     * then skip the work until initView replays them after the pager's layout.
     */
    public void applyRouteParams(MainRouteParams params) {
        if (!lazyInitDone) {
            routeParams = params;
        }

        SpotMainFragmentPagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            View view = getView();
            BWTabLayout tabBar = tabLayout;
            if (tabBar != null && params != null && adapter.tabs != null && view != null) {
                // The loop does not stop at the first match, so every tab whose id the group id
                // contains is routed.
                for (int position = 0; position < adapter.tabs.size(); position++) {
                    SpotMainTabs tab = adapter.tabs.get(position);
                    if (params.getGroupId() != null && params.getGroupId().contains(tab.getId())) {
                        // Look up the already created page for this tab, if any
                        List<SpotMainTabs> tabList = adapter.tabs;
                        TradeRouteListener listener = null;
                        if (tabList != null && position >= 0 && position < tabList.size()) {
                            Map<String, TradeRouteListener> cache = adapter.fragmentCache;
                            if (cache != null && !cache.isEmpty()) {
                                SpotMainTabs target = adapter.tabs.get(position);
                                if (target != null) {
                                    // String.valueOf of the tab's hash code gives the same key
                                    // that getItem stores with string concatenation, and an enum
                                    // constant's hash code stays fixed within a run.
                                    listener = adapter.fragmentCache.get(String.valueOf(target.hashCode()));
                                }
                            }
                        }
                        if (listener == null) {
                            // Recorded on the params object itself; when init has not run, this is
                            // the same object kept in routeParams, so initViews later opens this
                            // tab.
                            params.setDelayPosition(position);
                            if (lazyInitDone) {
                                // initView has already run, so the tab is switched here and the
                                // route is handed once to the page if the next layout created it.
                                int delayed = position;
                                // Posting defers the tab switch until the view's queued work runs,
                                // and the layout listener then looks the page up again by this
                                // tab's key.
                                view.post(() -> {
                                    tabBar.setCurrentTab(delayed);
                                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            TradeRouteListener page = adapter.fragmentCache == null ? null
                                                    : adapter.fragmentCache.get(String.valueOf(tab.hashCode()));
                                            if (page != null) {
                                                page.onRoute(params);
                                            }
                                        }
                                    });
                                });
                            }
                        } else {
                            // A page that already exists receives the route at once; only the tab
                            // selection is posted to the view's queue.
                            listener.onRoute(params);
                            int selected = position;
                            view.post(() -> tabBar.setCurrentTab(selected));
                        }
                    }
                }
            }
        }
    }
}
