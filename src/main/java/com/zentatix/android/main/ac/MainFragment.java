/*
 * Builds the main screen: inflates a layout with a tab container, a bottom bar and a splash
 * container, then creates or recovers the five tab fragments and adds the bottom-bar tabs in the
 * same order. A cold start adds SplashFragment over everything, once per process. The fragment
 * listens on the default EventBus for account state changes, so that a tab switch that waited for
 * a login can finish. With autoSelect set, the first lazy init reads a route from the activity
 * intent and hands it to MainActivity.navigateToRoute.
 */
package com.zentatix.android.main.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.home.api.i.IHomeApiService;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.main.R;
import com.zentatix.android.main.fragment.AssetsFragment;
import com.zentatix.android.main.fragment.HQFragment;
import com.zentatix.android.main.view.BottomBar;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.spot.main.SpotMainFragment;

import app.account.state.BinaryState;
import app.main.view.TabItemView;
import app.router.Router2;
import f.d.a.n.holder.ValueHolder;
import f.d.a.n.mainfragment.MainFragmentHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tab pages (home, markets, trade, derivatives, assets) shown one at a time
 * above the bottom bar, and the splash on top of them at a cold start.
 */
public class MainFragment extends MultipleFragment {

    /**
     * These constants are the indexes into tabFragments and the bottom-bar positions, so the
     * addTab order below must follow them: 0 home through 4 assets.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MARKETS = 1;
    public static final int TAB_TRADE = 2;
    public static final int TAB_DERIVATIVES = 3;
    public static final int TAB_ASSETS = 4;

    /** The splash runs once per process, not again when the main screen is rebuilt. */
    public static boolean splashShown;

    /** Indexed by bottom-bar position. */
    public MultipleFragment[] tabFragments = new MultipleFragment[5];

    /**
     * Null until onContentViewCreated runs; onAccountStateChanged checks it for that reason.
     */
    public BottomBar bottomBar;

    /**
     * When true the screen opens the tab that the hosting activity's intent names
     * ("main_to_fragment"); MainActivity turns it off and routes its intents itself.
     */
    public boolean autoSelect = true;

    /** The assets tab asked for before a login: {target tab}, opened once the login is done. */
    public ValueHolder pendingTabSwitch;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent; the base class attaches the returned view.
        return inflater.inflate(R.layout.main_fragment_main, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        bottomBar = contentView.findViewById(R.id.main_bottom_bar);

        // A HomepageFragment already in the stack means the tabs were restored, so the other four
        // are looked up rather than created again.
        HomepageFragment home = findStackFragment(HomepageFragment.class);
        if (home == null) {
            // The home page comes from its module's service, like other modules reach it.
            IHomeApiService homeService = (IHomeApiService) Router2.getInstance().buildPostcard("/home/service").navigate();
            tabFragments[TAB_HOME] = homeService != null ? (MultipleFragment) homeService.getHomeFragment() : new HomepageFragment();
            tabFragments[TAB_MARKETS] = new HQFragment();
            tabFragments[TAB_TRADE] = new SpotMainFragment();
            tabFragments[TAB_DERIVATIVES] = new DerivativesMainFragment();
            tabFragments[TAB_ASSETS] = new AssetsFragment();
            // Adds all five fragments to the container and shows only TAB_HOME; the others stay
            // hidden until a tab is selected.
            loadMultipleRootFragment(R.id.main_tab_container, TAB_HOME, tabFragments);
        } else {
            // Restored by the fragment manager after a process or configuration change.
            tabFragments[TAB_HOME] = home;
            // Each lookup may return null if that tab was never restored; nothing here recreates
            // it.
            tabFragments[TAB_MARKETS] = findStackFragment(HQFragment.class);
            tabFragments[TAB_TRADE] = findStackFragment(SpotMainFragment.class);
            tabFragments[TAB_DERIVATIVES] = findStackFragment(DerivativesMainFragment.class);
            tabFragments[TAB_ASSETS] = findStackFragment(AssetsFragment.class);
        }

        // Five tabs added in TAB_HOME..TAB_ASSETS order, so bottom-bar position n matches
        // tabFragments[n].
        bottomBar.addTab(new TabItemView(getContext(), R.drawable.selector_main_homepage_icon, getString(R.string.main_tab_home)))
                .addTab(new TabItemView(getContext(), R.drawable.selector_main_hq_icon, getString(R.string.main_tab_markets)))
                .addTab(new TabItemView(getContext(), R.drawable.selector_main_btb_icon, getString(R.string.main_tab_trade)))
                .addTab(new TabItemView(getContext(), R.drawable.selector_main_contract_icon, getString(R.string.main_tab_derivatives)))
                .addTab(new TabItemView(getContext(), R.drawable.selector_main_assets_icon, getString(R.string.main_tab_assets)));
        // Tab selection goes through MainFragmentHolder, which gets this fragment to reach its
        // tabs.
        bottomBar.setOnTabSelectedListener(new MainFragmentHolder(this));

        // The static flag stops a second splash when the view is rebuilt in the same process; the
        // tag lookup stops a duplicate when the fragment manager already restored one.
        if (!splashShown && findChildFragment(SplashFragment.class) == null) {
            // Set before the commit so a rebuild during the transaction does not add another.
            splashShown = true;
            // Added with its class name as tag, which is what findChildFragment searches for;
            // commitAllowingStateLoss lets this run even after state was saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.main_splash_container, new SplashFragment(), SplashFragment.class.getName())
                    .commitAllowingStateLoss();
        }

        // onContentViewCreated can run again after the view is rebuilt, and register throws on a
        // subscriber already registered, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only when hosted by MainActivity; the route in the intent under "main_to_fragment" is
        // cast to MainRouteParams, so that extra must hold one.
        if (autoSelect && getActivity() instanceof MainActivity) {
            Object params = getActivity().getIntent().getSerializableExtra("main_to_fragment");
            if (params != null) {
                ((MainActivity) getActivity()).navigateToRoute((MainRouteParams) params);
            }
        }
    }

    /**
     * Looks a child fragment up by its class name as tag; Class.cast returns null when none is
     * found and throws ClassCastException if the tag holds another type.
     */
    public <T> T findChildFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getChildFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /**
     * A login finishes the switch to the assets tab that waited for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountStateChanged(BinaryState state) {
        // Acts only on a state that is on with a switch pending; pendingTabSwitch is cleared
        // before switching so the same login event cannot switch twice.
        if (state.isOn() && pendingTabSwitch != null && bottomBar != null) {
            int target = pendingTabSwitch.value;
            pendingTabSwitch = null;
            bottomBar.setCurrentItem(target);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onContentViewCreated, so events stop reaching a fragment
        // without a view and the next view registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
