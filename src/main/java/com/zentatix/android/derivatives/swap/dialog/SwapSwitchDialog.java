/*
 * Lets the user pick a swap contract from a paged list. `onViewCreated` finds the close button and
 * the pager, then feeds the "_id" and "from" arguments to a `SwapListViewPagerAdapter` built on
 * the child fragment manager. When market data arrives through `onMarketData`, it is published
 * into a context-scoped `SwapSwitchSymbolViewModel` and the dialog closes; tapping close also
 * dismisses it.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.adapter.SwapListViewPagerAdapter;
import com.zentatix.android.derivatives.swap.vm.SwapSwitchSymbolViewModel;
import com.zentatix.android.market.api2.data.MarketData;
import com.google.android.material.R;

import app.launch.AppBootstrap;
import app.swap.listener.MarketDataCallback;

public class SwapSwitchDialog extends BaseDialog implements View.OnClickListener, MarketDataCallback {
    /**
     * 关闭按钮
     */
    public ImageView closeView;

    public ViewPager viewPager;


    public SwapListViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId(boolean landscape) {
        return 2131558618;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeView = view.findViewById(2131362323);
        viewPager = view.findViewById(R.id.container);
        // The arguments bundle must exist. A missing "_id" yields null, and a missing "from" reads
        // as false.
        String _id = getArguments().getString("_id");
        boolean from = getArguments().getBoolean("from");


        closeView.setOnClickListener(this);

        // Tab, ViewPager适配
        getContext();
        // The child fragment manager makes the page fragments belong to this dialog, so they go
        // away with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new SwapListViewPagerAdapter(fragmentManager, _id, from);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onMarketData(MarketData data) {
        // Null data is ignored and the dialog stays open.
        if (data != null) {
            // The view model comes from a provider tied to the context, not to this dialog, so
            // whoever observes it still receives the value after the dialog closes.
            ViewModelProvider viewModelProvider = AppBootstrap.viewModelProviderForContext(getContext());
            SwapSwitchSymbolViewModel model = viewModelProvider.get(SwapSwitchSymbolViewModel.class);
            // The LiveData is created on first use if the view model has none yet.
            if (model.marketData == null) {
                model.marketData = new MutableLiveData<>();
            }
            // `setValue` must be called on the main thread; observers of `marketData` receive the
            // chosen contract's data.
            model.marketData.setValue(data);
            dismissDialog2();
        }
    }

    @Override
    public void onClick(View v) {
        // Only `closeView` has this listener, so any click here means close.
        dismissDialog2();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
