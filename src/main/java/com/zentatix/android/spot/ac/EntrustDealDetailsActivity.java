/*
 * Order detail screen that reads a TradingOrderData from the java_object intent extra and fills a
 * DealDetailsHeadView with its summary. Below the header, it lists the order's matches in a
 * RecyclerView. When the extra is missing, the header keeps its layout defaults and the adapter
 * gets a null list.
 */
package com.zentatix.android.spot.ac;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.adapter.EntrustDealsAdapter;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.view.DealDetailsHeadView;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

/**
 * 委托成交明细
 */
public class EntrustDealDetailsActivity extends BaseActivityWrapper {

    public EntrustDealsAdapter dealsAdapter;
    public RecyclerView recyclerView;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_layout_entrust_deal_details, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.trade_order_details);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        Intent intent = getIntent();
        // A missing extra gives null, which skips all header filling below.
        TradingOrderData data = (TradingOrderData) intent.getSerializableExtra("java_object");
        DealDetailsHeadView headView = new DealDetailsHeadView(this);
        if (data != null) {
            // The pair name is formatted with the quote asset first, then the base asset.
            headView.tradingPairName.setText(AppUtils.getStringWithArgs(R.string.format_trading_pair_name_tag,
                    data.getQuote_asset(), data.getBase_asset()));
            // Only a direction equal to buy shows the buy label in textRed. Any other value,
            // including null, shows the sell label in textGreen.
            headView.tradingMode.setText(TextUtils.equals("buy", data.getDirection()) ? R.string.buy_in : R.string.action_sell_out);
            headView.tradingMode.setTextColor(AppUtils.getColor2(TextUtils.equals("buy", data.getDirection()) ? R.color.textRed : R.color.textGreen));

            // Fill percentage is match_volume divided by volume, times 100, truncated to two
            // decimals. For example, 1 of 3 gives about 33.33 followed by a percent sign.
            String percentage = AppUtils.getStringWithArgs(R.string.format_trading_fill,
                    NumberUtil.truncate(NumberUtil.multiply2(NumberUtil.divide2(data.getMatch_volume(), data.getVolume()), "100"), 2) + "%");
            headView.tradingPercentage.setText(percentage);

            // Only a price above zero is shown with the base asset; zero or below shows a double
            // dash.
            if (NumberUtil.compareTo2(data.getPrice(), "0") > 0) {
                headView.entrustPriceTV.setText(AppUtils.getStringWithArgs(R.string.format_most_number, data.getPrice(), data.getBase_asset()));
            } else {
                headView.entrustPriceTV.setText("--");
            }
            // Entrusted volume and matched quantity are labelled with the quote asset, while the
            // average price and matched amount use the base asset.
            String entrustVolume = AppUtils.getStringWithArgs(R.string.format_most_number, data.getVolume(), data.getQuote_asset());
            headView.entrustVolTV.setText(entrustVolume);

            String dealPrice = AppUtils.getStringWithArgs(R.string.format_most_number, data.getMatch_average(), data.getBase_asset());
            headView.dealPriceTV.setText(dealPrice);

            String dealQuantity = AppUtils.getStringWithArgs(R.string.format_most_number, data.getMatch_volume(), data.getQuote_asset());
            headView.dealQuantityTV.setText(dealQuantity);

            String dealAmount = data.getMatch_amount();
            String amountFormat = AppUtils.getStringWithArgs(R.string.format_most_number, dealAmount, data.getBase_asset());
            headView.dealAmountTV.setText(amountFormat);

            // The fee is labelled with its own fee asset rather than either pair asset.
            String fees = AppUtils.getStringWithArgs(R.string.format_most_number, data.getMatch_fee_amount(), data.getFee_asset());
            headView.feesTV.setText(fees);

            // Order time shows month, day and time, with no year.
            String formatTimestamp = AppUtils.formatTimestampString(data.getOrder_time(), "MM-dd  HH:mm:ss");
            headView.orderCreateTimeTV.setText(formatTimestamp);
        }
        // The adapter and header are set up in both cases; with no data, the adapter receives null
        // matches but still shows the header.
        dealsAdapter = new EntrustDealsAdapter(data != null ? data.getMatches() : null);
        dealsAdapter.addHeaderView(headView);
        recyclerView.setAdapter(dealsAdapter);
    }


}
