/*
 * Hosts the OTC tab screen: a ViewPager filled by SaleMainAdapter and linked to a BWTabLayout,
 * with an OTCMainPresenter that reloads data. The optional "asset" intent extra is passed to the
 * adapter. The activity is subscribed to the default EventBus from content creation until
 * onDestroy, and it refreshes data and reinitializes IM when an account state event reports on.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.adapter.SaleMainAdapter;
import com.zentatix.android.otc.presenter.OTCMainPresenter;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.ImmersionBar;

import app.account.state.BinaryState;
import f.d.a.context.LifecycleContext;
import app.otc.im.config.IMConfigService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the router path declared here.
 */
@Router(path = "/otc/OTCMainActivity")
public class OTCMainActivity extends MultipleFragmentActivity implements LifecycleContext {

    @BindView(R2.id.bwTabLayout)
    public BWTabLayout bwTabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    public OTCMainPresenter presenter;

    public SaleMainAdapter pagerAdapter;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(false).transparentStatusBar().init();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.activity_otc_main_layout, null);
        return contentView;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Registered here and unregistered in onDestroy; onMainAccountChangedEvent is delivered
        // only in between.
        EventBus.getDefault().register(this);
        presenter = new OTCMainPresenter(this);
        // A missing intent gives the adapter a null asset.
        pagerAdapter = new SaleMainAdapter(this, getSupportFragmentManager(), getIntent() != null ? getIntent().getStringExtra("asset"):null);
        viewPager.setAdapter(pagerAdapter);
        bwTabLayout.setViewPager(viewPager);
        presenter.refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter exists only after onContentViewCreated, so the check covers an onStart before
        // content creation; after that, every return to the screen refreshes.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread; null and off states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState state) {
        if (state == null) {
            return;
        }
        if (!state.isOn()) {
            return;
        }
        // Refreshes and reinitializes IM only once the presenter exists.
        if (presenter != null) {
            presenter.refreshData();
            IMConfigService.getInstance().initIm(this, true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
