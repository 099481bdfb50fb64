/*
 * Shows a dialog that lists the markets held in the orderbook cache, with one row per market
 * showing its name. The close icon and row taps are handed to listener objects built with this
 * dialog, so the close and selection behaviour lives in those listeners. The market list is read
 * from the cache each time the view is created.
 */
package com.zentatix.android.market.swap.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.swap.details.ui.CloseClickListener;
import app.swap.details.ui.ModelItemClickListener;

import f.d.a.context.LifecycleContext;

import java.util.List;

public class SwapIndexSwitchDialog extends BaseDialog implements LifecycleContext {

    public View closeView;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId(boolean isPortrait) {
        return R.layout.dialog_switch_swap_index_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is read before the views are looked up and is passed straight to the adapter as
        // its data.
        List<MarketData> items = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets();

        recyclerView = view.findViewById(R.id.recyclerView);

        closeView = view.findViewById(R.id.dialogCloseIV);
        closeView.setOnClickListener(new CloseClickListener(this));
        // Each row uses the trading-pair item layout, and convert writes the market's name into
        // itemContentTV.
        BaseQuickAdapter<MarketData, BaseViewHolder> adapter = new BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.listitem_dialog_swap_index_trading_pair_layout, items) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, MarketData item) {
                helper.setText(R.id.itemContentTV, item.getName());
            }
        };

        // Row taps go to ModelItemClickListener, which receives this dialog so it can act on it.
        adapter.onItemClickListener = new ModelItemClickListener(this);

        recyclerView.setAdapter(adapter);
    }
}
