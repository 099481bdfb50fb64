/*
 * Screen of trade orders split into ViewPager pages with a tab strip and a filter icon in the
 * title bar. onContentViewCreated builds the pager adapter, links it to the tabs, and toggles the
 * icon per tab. It also subscribes an OrderFilterObserver to the filter parameters held by a view
 * model. Tapping the icon asks the adapter's current fragment for its filter parameters and opens
 * TradingOrderFilterDialog with them.
 */
package com.zentatix.android.spot.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.adapter.AllTradingOrderAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.dialog.TradingOrderFilterDialog;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.ui.tab.DefaultTabSelectListener;
import app.common.util.AppUtils;
import app.trade.orderfilter.OrderFilterObserver;
import spot.contract.OrderFilterCallback;

public class AllTradingOrderActivity extends BaseActivity {

    @BindView(R.id.bwTabLayout)
    public BWTabLayout bwTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    public AllTradingOrderAdapter orderAdapter;

    @Override
    public View createTitleBar() {
        TitlebarView mTitleView = new TitlebarView(this);
        mTitleView.setTitle(AppUtils.getString(R.string.item_title_all_trade_order));
        mTitleView.setActionIcon(R.drawable.screening_2, this::clickFilterBtn);
        return mTitleView;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_order_layout, null);
    }

    /**
     * Does nothing while the adapter has no current fragment. A fragment without parameters gets a
     * fresh OrderFilterParams, so the dialog receives a non-null value under the java_object key.
     */
    public void clickFilterBtn(View view) {
        OrderFilterCallback filterCallback = orderAdapter.currentFragment;
        if (filterCallback != null) {
            OrderFilterParams filterParams = filterCallback.getFilterParams();
            TradingOrderFilterDialog filterDialog = new TradingOrderFilterDialog();
            // If the new dialog already carries arguments, that bundle is reused so they are kept
            // next to the filter.
            Bundle bundle = filterDialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (filterParams == null) {
                filterParams = new OrderFilterParams();
            }
            bundle.putSerializable("java_object", filterParams);
            filterDialog.setArguments(bundle);
            filterDialog.showDialog(this);
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        orderAdapter = new AllTradingOrderAdapter(this, getSupportFragmentManager());
        // Keeps three pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(orderAdapter);
        bwTabLayout.setViewPager(viewPager);
        bwTabLayout.setOnTabSelectListener(new DefaultTabSelectListener() {
            @Override
            public void onTabSelected(int oldPosition, int newPosition) {
                TitlebarView titleBar = (TitlebarView) AllTradingOrderActivity.this.getTitleBar();
                // Tab 0 hides the filter icon; every other tab shows it.
                titleBar.setActionVisibility(newPosition == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The provider is obtained for this activity through AppBootstrap. The observer is bound
        // to the activity's lifecycle, so it receives updates only while the activity is active.
        ViewModelProvider vmProvider = AppBootstrap.viewModelProviderForActivity(this);
        TradeOrderFilterViewModel orderFilterViewModel = vmProvider.get(TradeOrderFilterViewModel.class);
        OrderFilterObserver orderFilterObserver = new OrderFilterObserver(this);
        orderFilterViewModel.getFilterParams().observe(this, orderFilterObserver);
    }
}
