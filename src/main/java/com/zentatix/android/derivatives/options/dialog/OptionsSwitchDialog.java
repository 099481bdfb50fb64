/*
 * Shows a dialog holding a tabbed pager of options lists for the contract id and asset passed in
 * its arguments. The close button dismisses it. When onMarketData receives non-null data, the data
 * is posted into an OptionsSwitchViewModel obtained through callback's view-model provider, and
 * the dialog then dismisses itself. callback is cleared both on dismiss and after the data is
 * delivered.
 */
package com.zentatix.android.derivatives.options.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.derivatives.options.adapter.OptionsListViewPagerAdapter;
import com.zentatix.android.derivatives.options.vm.OptionsSwitchViewModel;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.options.animation.MarketDataListener;

public class OptionsSwitchDialog extends BaseDialog implements LifecycleContext, View.OnClickListener, MarketDataListener {
    public ImageView closeButton;

    public ViewPager viewPager;

    public BWTabLayout tabLayout;

    public OptionsListViewPagerAdapter pagerAdapter;

    /**
     * Owner passed to AppBootstrap.viewModelProviderForOwner in onMarketData, so the data goes to
     * a view model belonging to that owner rather than to this dialog.
     */
    public LifecycleContext callback;

    @Override
    public int getLayoutId(boolean isTablet) {
        return R.layout.dialog_contract_switch;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.close_button);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tabs);

        // Arguments are read without a null check, so the dialog must be created with them.
        // getString yields null for a missing "_id" or "asset" key, and that null is passed on as
        // is.
        Bundle args = getArguments();
        String contractId = args.getString("_id");
        String contractAsset = args.getString("asset");

        pagerAdapter = new OptionsListViewPagerAdapter(getChildFragmentManager());
        closeButton.setOnClickListener(this);
        pagerAdapter.setupTabs(this, viewPager, tabLayout, null, contractId, contractAsset);
    }

    @Override
    public void onClick(View view) {
        dismissDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        callback = null;
    }

    @Override
    public void onMarketData(MarketData data) {
        if (data != null) {

            OptionsSwitchViewModel viewModel = AppBootstrap.viewModelProviderForOwner(callback).get(OptionsSwitchViewModel.class);

            // Creates the LiveData the first time data arrives. setValue must then run on the main
            // thread, as LiveData requires.
            if (viewModel.marketData == null) {
                viewModel.marketData = new MutableLiveData<>();
            }
            viewModel.marketData.setValue(data);

            callback = null;
            dismissDialog();
        }
    }

}
