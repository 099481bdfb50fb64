/*
 * Lists market symbols in a dialog and publishes the one the user taps. The "asset" and "test_net"
 * arguments must be present: test_net picks the market cache the list comes from, and asset marks
 * which row gets the highlight color. A tapped row is posted on the default EventBus wrapped in a
 * MarketDataHolder, and the dialog then dismisses itself, so it hands the choice back only through
 * that event.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.market.holder.MarketDataHolder;

import java.util.List;

/**
 * 交易标的弹窗组件
 */
public class SwapCounterSymbolDialog extends BaseDialog implements View.OnClickListener, LifecycleContext {

    public ImageView closeIcon;
    public RecyclerView symbolList;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558605;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the dialog must be created with an
        // arguments bundle.
        final String asset = getArguments().getString("asset");
        final boolean testNet = getArguments().getBoolean("test_net");
        closeIcon = view.findViewById(R.id.swap_counter_dialog_close);
        symbolList = view.findViewById(R.id.counter_symbol_list);
        symbolList.setLayoutManager(new LinearLayoutManager(getContext()));

        closeIcon.setOnClickListener(this);
        MarketCacheManageApi cacheManageApi = MarketCacheManageApi.getInstance();
        List<MarketData> data;
        // A test-net dialog reads the transaction cache and any other reads the order book cache.
        if (testNet){
            data = cacheManageApi.getTransactionCache().getMarkets();
        }else {
            data = cacheManageApi.getOrderbookCache().getMarkets();
        }
        // The adapter shows each market's name and colors it by whether it matches the requested
        // asset.
        BaseQuickAdapter<MarketData,BaseViewHolder> adapter = new BaseQuickAdapter<MarketData,BaseViewHolder>(2131558738,data) {

            @Override
            public void convert(@NonNull BaseViewHolder holder, MarketData marketData) {
                holder.setText(R.id.symbol, marketData.getName());
                // The match is exact and case-sensitive, and the current asset is the only row
                // that gets the first color.
                if (marketData.getName().equals(asset)){
                    holder.setTextColor(R.id.symbol, AppUtils.getColor2(2131099743));

                }else{
                    holder.setTextColor(R.id.symbol,AppUtils.getColor2(2131099734));
                }
            }
        };
        // With no markets the list gets no adapter and no click listener, so the dialog shows an
        // empty list.
        if (data == null || data.isEmpty()){
            return;
        }
        symbolList.setAdapter(adapter);
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                // The row is read back from the adapter's data at the clicked position, and the
                // local name hides the outer list.
                MarketData data = (MarketData) adapter.data.get(position);
                if (data != null) {
                    // Anyone listening for MarketDataHolder on the default bus receives the chosen
                    // market.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MarketDataHolder(data));
                }
                // The dialog closes after any tap, even when the row held null.
                dismiss();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view given this listener, so any click here closes the
        // dialog.
        dismissDialog2();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
