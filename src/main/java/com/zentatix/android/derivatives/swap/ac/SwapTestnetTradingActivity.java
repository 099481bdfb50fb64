/*
 * Shows a loading mark and asks the presenter to load the testnet contracts. The presenter's state
 * LiveData removes the mark. The presenter calls showTestnetNotice, which puts a
 * SwapTradingFragment with "from" set into the generated container. The fragment is added at most
 * once, because the container is checked first. When the page is destroyed, TestnetTradingRunnable
 * runs before the superclass teardown.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTestnetTradingPresenter;

import app.swap.callback.SwapTestnetStateObserver;
import app.swap.callback.TestnetTradingRunnable;

/**
 * Simulated (testnet) perpetual trading, route /contract/SwapTestnetTradingActivity: the swap
 * trading page opened with "from" set, so its presenter and API client use the testnet host and
 * the testnet contracts, which the presenter loads from the testnet host before the page opens.
 */
public class SwapTestnetTradingActivity extends MultipleFragmentActivity implements SwapTestnetTradingPresenter.TestnetTradingView {
    /** Kind of simulated market the page shows; 0 is the perpetual swap. */
    public static int type = 0;

    /**
     * Both the container and the findFragmentById check use this id, so they always refer to the
     * same view.
     */
    public int containerId = View.generateViewId();
    public ProgressImageView progressView;
    public SwapTestnetTradingPresenter presenter;

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("Testnet trading");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressImageView(this, null);
        // The progress view is added after the container, so the FrameLayout draws it centred on
        // top of the trading page.
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        type = 0;
        progressView.show();
        // The presenter is given this activity as its view; it calls back through
        // TestnetTradingView.
        presenter = new SwapTestnetTradingPresenter(this);
        // The loading mark goes once the contracts have loaded or failed to.
        presenter.viewModel.stateLiveData.observe(this, new SwapTestnetStateObserver(this));
        // The observer is registered before loading starts, so the loaded or failed state reaches
        // it.
        presenter.loadMarkets();
    }

    /**
     * The presenter's view interface asks for a Context; the activity is its own.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /** The testnet contracts are cached: the trading page opens on them. */
    @Override
    public void showTestnetNotice() {
        // If the container already holds a fragment, a second call returns without replacing it,
        // so the trading page is not rebuilt.
        if (getSupportFragmentManager().findFragmentById(containerId) != null) {
            return;
        }
        SwapTradingFragment fragment = new SwapTradingFragment();
        Bundle args = new Bundle();
        args.putBoolean("from", true);
        fragment.setArguments(args);
        // commitNow attaches the fragment before this method returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    @Override
    public void onDestroy() {
        // The testnet socket is only for this page; it is closed when the page goes.
        TestnetTradingRunnable.INSTANCE.run();
        // The runnable runs before super.onDestroy, so it runs while the activity is still being
        // torn down.
        super.onDestroy();
    }
}
