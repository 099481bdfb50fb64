package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.swap.callback.SwapPositionObserver;
import spot.contract.OrderFilterCallback;

/**
 * Positions, with the position filter: one page holding SwapOpenPositionListFragment.
 */
public class SwapPositionActivity extends MultipleFragmentActivity {

    public OrderFilterCallback filterCallback;
    public int containerId = View.generateViewId();

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("Positions");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        return container;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        SwapOpenPositionListFragment fragment = new SwapOpenPositionListFragment();
        filterCallback = fragment;
        AppBootstrap.viewModelProviderForActivity(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, new SwapPositionObserver(this));
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
