/*
 * Hosts the derivatives home screen: a ViewPager fed by DerivativesMainFragmentPagerAdapter, a
 * BWTabLayout above it, and an optional testnet entrance view. onContentViewCreated finds the
 * views and creates the adapter. Each time the fragment becomes visible, onSupportVisible either
 * loads swap and options columns through MarketManager or refreshes whichever is missing. It then
 * binds the order and position subscriptions to this context and updates the entrance. routeParams
 * is handed to the tab consumers on the next visible pass and then cleared.
 */
package com.zentatix.android.derivatives.main.f;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.listener.OptionsTabViewAnimObserver;
import com.zentatix.android.derivatives.swap.vm.SwapAgreementBackViewModel;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.gyf.immersionbar.ImmersionBar;

import app.derivatives.main.ui.ProgressStartConsumer;
import app.derivatives.main.ui.SwapTestnetClickListener;
import app.derivatives.main.ui.TabListConsumer;
import app.derivatives.main.ui.TabListFinishConsumer;
import app.derivatives.main.ui.TabRefreshAction;
import app.derivatives.main.ui.TabResetObserver;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.options.observers.StringFilter;
import app.ui.tab.DefaultTabSelectListener;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 衍生品首页
 */
public class DerivativesMainFragment extends MultipleFragment implements LifecycleContext, StringFilter {
    @Override
    public boolean matches(String e) {
        // Reports whether e is the id of the tab now shown; with the default tabs and page 1
        // selected, only "options" matches. A null e, no pager yet, or a current item outside tabs
        // gives false.
        if (e == null || this.viewPager == null) {
            return false;
        }

        int currentTab = viewPager.getCurrentItem();

        List<DerivativesMainColumns> tabs = pagerAdapter.tabs;
        DerivativesMainColumns marketColumns = tabs != null && currentTab < tabs.size() ? pagerAdapter.tabs.get(currentTab) : null;
        return marketColumns != null && TextUtils.equals(e, marketColumns.getId());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        lazyInitDone = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The adapter is created in onContentViewCreated; until then tab loading is skipped, but
        // the subscription binding below still runs.
        if (pagerAdapter != null) {
            // With no tabs yet, swap columns and then options columns are fetched in order.
            // concatArrayDelayError still runs the options fetch if swap fails and reports the
            // error afterwards. The progress image shows on subscribe, and TabRefreshAction runs
            // on completion or error.
            if (AppUtils.isListEmpty(pagerAdapter.tabs)) {
                ((ObservableSubscribeProxy) Observable.concatArrayDelayError(
                        MarketManager.instance.swapManager.getColumns().doOnNext(new TabListFinishConsumer(pagerAdapter, viewPager, tabLayout, progressImage, routeParams)),
                        MarketManager.instance.optionsManager.getColumns())
                        .doOnSubscribe(new ProgressStartConsumer(progressImage))
                        .doFinally(new TabRefreshAction(pagerAdapter, progressImage, viewPager, tabLayout, routeParams))
                        .as(FragmentUtils.bindToLifecycle(getLifecycle())))
                        .subscribe();
            } else {
                // Tabs already exist, so only missing data is refetched: swap when its manager has
                // no data, options when its groups are empty.
                if (!MarketManager.instance.swapManager.hasData()) {
                    ((ObservableSubscribeProxy) MarketManager.instance.swapManager.getColumns().doOnNext(new TabListConsumer(pagerAdapter, viewPager, tabLayout, progressImage, routeParams)).as(FragmentUtils.bindToLifecycle(getLifecycle()))).subscribe();
                }

                if (MarketManager.instance.optionsManager.groups.isEmpty()) {
                    MarketManager.instance.optionsManager.getColumns().as(FragmentUtils.bindToLifecycle(getLifecycle())).subscribe();
                }

                if (tabLayout.getVisibility() != View.VISIBLE) tabLayout.setVisibility(View.VISIBLE);
                // Makes the pager query the adapter's tabs and pages again.
                pagerAdapter.notifyDataSetChanged();
            }

            // The consumers built above already hold this reference, so clearing the field only
            // keeps the same route from being handed out on the next visible pass.
            routeParams = null;
        }

        SubscriptionManager manager = SubscriptionManager.getInstance();
        manager.orderSubscription.bindContext(getContext());
        manager.positionSubscription.bindContext(getContext());

        // Passing -1 makes updateEntrance read the tab layout's current tab instead of a selected
        // position.
        updateEntrance(-1);
        // Restores full opacity when the container sits at or below its parent's top but is still
        // faded; e.g. top 0 with alpha 0.4 becomes 1.0.
        if (container.getTop() >= 0 && container.getAlpha() < 1.0f) {
            container.setAlpha(1.0f);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)   //顶部状态栏背景色
                .titleBar(R.id.title_container)
                .navigationBarColor(R.color.color_white)   //底部导航栏背景色
                .statusBarDarkFont(true)   //状态栏字体为黑色
                .init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        SwapAgreementBackViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapAgreementBackViewModel.class);
        // Creates backAgreement when no earlier caller did, so observe always has a target.
        if (viewModel.backAgreement == null) {
            viewModel.backAgreement = new MutableLiveData<>();
        }
        viewModel.backAgreement.observe(this, new TabResetObserver(this));
    }

    public TextView entranceView;
    @Override
    public void onContentViewCreated(View view) {
        progressImage = view.findViewById(R.id.progress_image);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        entranceView = view.findViewById(R.id.entrance_view);
        pagerAdapter = new DerivativesMainFragmentPagerAdapter(getChildFragmentManager());

        container = view.findViewById(R.id.container);
        // The observer is built with this fragment and the container and is not kept in a field.
        new OptionsTabViewAnimObserver(this, container);

        tabLayout.setOnTabSelectListener(new DefaultTabSelectListener() {
            @Override
            public void onTabSelected(int prev, int position) {
                // Passes the selected position, so updateEntrance does not read the tab layout's
                // current tab.
                updateEntrance(position);
                AppUtils.hideKeyboard(getActivity());
            }
        });
    }


    public MainRouteParams routeParams;

    /**
     * Index of the first tab, which in the default list is PERPETUAL with id "swap".
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    public BWTabLayout tabLayout;
    public ProgressImageView progressImage;
    public ViewPager viewPager;
    public DerivativesMainFragmentPagerAdapter pagerAdapter;

    public ViewGroup container;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent, so layout params on the XML root are not applied here.
        return inflater.inflate(R.layout.fragment_derivatives_main, null);
    }

    /**
     * The entrance shows only with swap testnet enabled and the default tab selected; its click
     * listener is cleared whenever it is hidden.
     */
    public final void updateEntrance(int position) {
        // Returns early until onContentViewCreated has set entranceView.
        if (entranceView == null) return;
        boolean showEntrance = false;
        if (UserService.getInstance().getService().isSwapTestNetEnabled()) {
            if (position < 0) {
                showEntrance = tabLayout.getCurrentTab() == DEFAULT_TAB_INDEX;
            } else {
                showEntrance = position == DEFAULT_TAB_INDEX;
            }
        }
        entranceView.setVisibility(showEntrance ? View.VISIBLE : View.GONE);
        entranceView.setOnClickListener(showEntrance ? new SwapTestnetClickListener(this) : null);
    }
}
