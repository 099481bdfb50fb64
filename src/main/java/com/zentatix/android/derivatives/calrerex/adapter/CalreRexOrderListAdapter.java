/*
 * Binds each order to a list row, and chooses what the row shows by the order's state. Settled
 * orders (state 2) show the recorded profit and the settlement price. Pending orders (state 1)
 * estimate profit from the latest traded price found in coinCache. updateCoinCache fills that
 * cache and redraws every row, so pending estimates follow price updates. Symbol settings from
 * SymbolManager supply the multiplier, the price precision and the maximum return rate; without
 * them the breakeven text is empty and the pending profit stays 0.00. Binding also writes the
 * shown profit and percentage back onto the order, so after display the data list holds the
 * displayed values.
 */
package com.zentatix.android.derivatives.calrerex.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.market.api2.data.CoinData;
import com.vector.update_app.R;

import calrerex.ui.listeners.OrderRemindClickListener;
import calrerex.ui.listeners.RemindClickListener;
import calrerex.ui.listeners.ShareClickListener;
import calrerex.symbol.SymbolManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.util2.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作的单子适配器
 */
public class CalreRexOrderListAdapter extends BaseQuickAdapter<CalreRexOrderData, BaseViewHolder> {
    /**
     * When true, only the row at adapter position 0 hides its divider.
     */
    public boolean hideFirstDivider = false; //隐藏第一条分割线
    /**
     * Latest coin quotes keyed by coin symbol, filled by updateCoinCache and scanned by prefix
     * when a pending order is bound.
     */
    public Map<String, CoinData> coinCache;
    public final LifecycleContext context;
    public CalreRexOrderListAdapter(@Nullable List<CalreRexOrderData> data, LifecycleContext context, boolean hideFirstDivider) {
        super(R.layout.calrerex_order_item, data);
        this.context = context;
        this.hideFirstDivider = hideFirstDivider;
        coinCache = new HashMap<>();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, CalreRexOrderData item) {
        // Both branches set the divider visibility because rows are recycled; setting it only when
        // hiding would leave a reused row without its divider.
        int groupPosition = helper.getAdapterPosition();
        if (hideFirstDivider && groupPosition == 0) {
            //隐藏分割线
            helper.setVisible(R.id.line, false);
        }else{
            helper.setVisible(R.id.line, true);
        }
        helper.setText(2131363863, item.getSymbol()+"-");
        // Any direction other than "call" is shown as put. The direction must be non-null, or
        // equals throws.
        if (item.getDirection().equals("call")){
            helper.setTextRes(R.id.tv_order_type, R.string.call_bull);
            helper.setTextColor(R.id.tv_order_type, helper.getContext().getResources().getColor(R.color.up_color));
        }else {
            helper.setTextRes(R.id.tv_order_type, R.string.put_bull);
            helper.setTextColor(R.id.tv_order_type, helper.getContext().getResources().getColor(R.color.down_color));
        }
        // A negative price is shown as "--" instead of a number.
        String striking_price = NumberUtil.isNegative(item.getStrike_price())?"--":item.getStrike_price();
        helper.setText(R.id.tv_guess_price, striking_price);
        String guess_price = NumberUtil.isNegative(item.getOrder_price())?"--":item.getOrder_price();
        helper.setText(R.id.tv_order_price, guess_price);
        helper.setText(R.id.tv_order_count, item.getVolume());
        String open_price = NumberUtil.isNegative(item.getOrder_price())?"--":item.getOrder_price();
        helper.setText(R.id.tv_order_price, open_price);
        helper.setText(R.id.tv_order_total, item.getExpend_asset());

        // breakevenPrice 盈亏平衡价
        CalreRexSymbolData config = SymbolManager.getInstance().findSymbol(item.getSymbol());
        // Breakeven is the strike plus, for a call, or minus, for a put, the order price divided
        // by the multiplier at the symbol's price precision. Example: order price 5, multiplier
        // 0.01, strike 30000 gives 5 / 0.01 = 500, so 30500 for a call and 29500 for a put. If the
        // symbol is not found, the text is empty.
        String breakevenPrice = config != null ?
                (item.getDirection().equals("call")
                        ? NumberUtil.add2(NumberUtil.divideScaled(item.getOrder_price(), config.getMultiplier(), config.getPrice_precision()), item.getStrike_price())
                        : NumberUtil.subtract2(item.getStrike_price(), NumberUtil.divideScaled(item.getOrder_price(), config.getMultiplier(), config.getPrice_precision()))
                )
                : ""
                ;
        helper.setText(R.id.tv_banban, breakevenPrice);

        // The expiry is in milliseconds; it is formatted as month/day and time and then placed
        // into the order_time string's format placeholder.
        helper.setText(R.id.tv_date, String.format(AppUtils.getString(R.string.order_time), AppUtils.formatTimestampMillis(item.getExpire_time(), "MM/dd  HH:mm:ss")));
        // Only states 2 and 1 set the profit, ratio and settlement views; for any other state
        // these views keep whatever the recycled row last showed.
        switch (item.getState()){
            // 结算(盈亏)
            case 2:{
                helper.setTextRes(R.id.tv_inComing,R.string.order_state_result);
                helper.setTextRes(R.id.tv_sold, R.string.order_sold);
                // A profit that is not positive is shown as 0.00, so a settled loss is not shown
                // as a negative figure.
                helper.setText(R.id.tv_profit,NumberUtil.isPositive(item.getProfit())?item.getProfit():"0.00");
                String benefit = item.getProfit();
                String lossRatio = "0%";
                // The ratio is profit / (order price × volume). Example: profit 20, price 5,
                // volume 8 gives 20 / 40 = 0.5, which toPercentText renders. An empty or
                // non-positive profit keeps "0%".
                if (!benefit.isEmpty() && NumberUtil.isPositive(benefit)) {
                    //收益比例
                    lossRatio = NumberUtil.toPercentText(NumberUtil.divide2(benefit, NumberUtil.multiply2(item.getOrder_price(), item.getVolume())));
                }
                // Writes the displayed percentage onto the order, so the item carries it after
                // binding.
                item.setUpPer(lossRatio);
                helper.setText(R.id.tv_updown_price, lossRatio);
                helper.setTextRes(R.id.tv_settle_price_ph, R.string.settle_price);
                helper.setText(R.id.tv_settle_today, item.getSettle_index_price());
                helper.setVisible(R.id.tv_settle_price_ph, true);
                helper.setVisible(R.id.tv_settle_today, true);
                helper.setVisible(R.id.line2, true);
                // Overwrites the order's profit with the clamped value, so a later bind of the
                // same item reads 0.00 instead of a negative amount.
                item.setProfit(NumberUtil.isPositive(item.getProfit())?item.getProfit():"0.00");
                // A positive profit uses the up colour; zero uses a fixed colour resource for both
                // texts.
                if (NumberUtil.isPositive(item.getProfit())){
                    helper.setTextColor(R.id.tv_profit, helper.getContext().getResources().getColor(R.color.up_color));
                    helper.setTextColor(R.id.tv_updown_price, helper.getContext().getResources().getColor(R.color.up_color));
                }else {
                    helper.setTextColor(R.id.tv_profit, helper.getContext().getResources().getColor(2131099734));
                    helper.setTextColor(R.id.tv_updown_price, helper.getContext().getResources().getColor(2131099734));
                }
                break;
            }
            //待结算-盈亏试算 (exchange)
            case 1:{
                helper.setTextRes(R.id.tv_inComing,R.string.order_state_ed);
                helper.setTextRes(R.id.tv_sold, R.string.order_cur_share);
                //currentPrice 根据币种查找币的价格
                String currentPrice = null;
                // Takes the first cache key that starts with the quote asset. HashMap iteration
                // order is unspecified, so if several keys share that prefix, which one is used is
                // not fixed. With no match, currentPrice stays null and the profit stays 0.00.
                if(this.coinCache != null) {
                    for(String key: this.coinCache.keySet()) {
                        if(key.startsWith(item.getQuote_asset())) {
                            currentPrice = this.coinCache.get(key).getTrade();
                            break;
                        }
                    }
                }
                config = SymbolManager.getInstance().findSymbol(item.getSymbol());

                String profit ="0.00";
                // The estimate is made only when both the symbol settings and a live price are
                // known.
                if (config != null && currentPrice!=null ) {
                    // Call: profit = (current − strike) × volume × multiplier − order price ×
                    // volume. It is clamped to the range from 0 to expend_asset × (max_return_rate
                    // − 1) and truncated to 4 decimals. The put branch is the same with (strike −
                    // current). Example: current 31000, strike 30000, volume 2, multiplier 0.01,
                    // price 5 gives 1000 × 0.02 − 10 = 10. With expend 10 and rate 3 the cap is
                    // 20, so the result is 10.
                    if (item.getDirection().equals("call")){
                        // 计算资金成本
                        String totalAmount = NumberUtil.multiply2(item.getVolume(), config.getMultiplier());
                        // 计算涨幅
                        float lose1 = Float.parseFloat(NumberUtil.subtract2(NumberUtil.multiply2(NumberUtil.subtract2(currentPrice, item.getStrike_price()), totalAmount), NumberUtil.multiply2(item.getOrder_price(), item.getVolume())));
                        //实际盈亏
                        profit = String.valueOf(lose1);
                        //最大收益
                        String max = NumberUtil.multiply2(item.getExpend_asset(), NumberUtil.subtract2(config.getMax_return_rate(), "1"));
                        //对比最大收益和
                        String truncate = NumberUtil.truncate(String.valueOf(Math.min(Math.max(0, Float.parseFloat(profit)), Float.parseFloat(max))), 4);
                        profit = truncate;
                    }
                    //大跌
                    else {
                        // 计算资金成本
                        String totalAmount = NumberUtil.multiply2(item.getVolume(), config.getMultiplier());
                        // 计算跌幅
                        float lose1 = Float.parseFloat(NumberUtil.subtract2(NumberUtil.multiply2(NumberUtil.subtract2(item.getStrike_price(), currentPrice), totalAmount), NumberUtil.multiply2(item.getOrder_price(), item.getVolume())));
                        //实际盈亏
                        profit = String.valueOf(lose1);
                        //最大收益
                        String max = NumberUtil.multiply2(item.getExpend_asset(), NumberUtil.subtract2(config.getMax_return_rate(), "1"));
                        //对比最大收益和
                        String truncate = NumberUtil.truncate(String.valueOf(Math.min(Math.max(0, Float.parseFloat(profit)), Float.parseFloat(max))), 4);
                        profit = truncate;
                    }
                }

                // As in the settled case, a non-positive estimate is shown as 0.00.
                String shownProfit = NumberUtil.isPositive(profit)?profit:"0.00";
                helper.setText(R.id.tv_profit, shownProfit);
                String benefit = shownProfit;
                String lossRatio = "";
                // shownProfit is never empty, so here the ratio is always computed, even for 0.00,
                // unlike state 2, which keeps "0%" for a non-positive profit.
                if (!benefit.isEmpty()) {
                    //收益比例
                    lossRatio = NumberUtil.toPercentText(NumberUtil.divide2(benefit, NumberUtil.multiply2(item.getOrder_price(), item.getVolume())));
                }
                item.setUpPer(lossRatio);
                helper.setText(R.id.tv_updown_price, lossRatio);

                //结算日期
                helper.setVisible(R.id.tv_settle_today, false);
                // The settlement views are hidden while pending and shown in state 2; both states
                // set them because rows are recycled.
                helper.setVisible(R.id.tv_settle_price_ph, false);
                helper.setVisible(R.id.line2, false);
                // Writes the clamped estimate back onto the order, replacing its previous profit.
                item.setProfit(shownProfit);
                if (NumberUtil.isPositive(shownProfit)){
                    helper.setTextColor(R.id.tv_profit, helper.getContext().getResources().getColor(R.color.up_color));
                    helper.setTextColor(R.id.tv_updown_price, helper.getContext().getResources().getColor(R.color.up_color));

                }else {
                    helper.setTextColor(R.id.tv_profit, helper.getContext().getResources().getColor(2131099734));
                    helper.setTextColor(R.id.tv_updown_price, helper.getContext().getResources().getColor(2131099734));
                }
                break;
            }
        }

        // Listeners are created again on each bind with the current item and holder, so a recycled
        // row's handlers refer to the order it now shows.
        helper.setOnClickListener(R.id.tv_inComing, new OrderRemindClickListener(this,item, helper));
        helper.setOnClickListener(R.id.tv_settle_price_ph, new RemindClickListener(this,helper));
        //分享
        helper.setOnClickListener(R.id.iv_share, new ShareClickListener(this,helper, item));
    }

    /**
     * A non-null coin adds or replaces the entry under its symbol; null clears the whole cache,
     * after which pending rows show 0.00. In both cases every row is rebound, so the estimates are
     * recomputed.
     */
    public void updateCoinCache(CoinData coin) {
        if(coin != null) {
            this.coinCache.put(coin.getSymbol(), coin);
        }
        else {
            this.coinCache.clear();
        }

        notifyDataSetChanged();
    }
}
