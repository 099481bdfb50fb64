/*
 * Profit calculator screen for one symbol, looked up from the "_id" string extra. A presenter
 * pushes the latest trade through showCoin and a quote through showQuote, and from these the
 * screen derives a unit price and an estimated profit. Only the first trade price and the first
 * quote are kept, and the automatic calculation runs once, when both are present. After that,
 * changes of direction, quantity or the percent stepper reach recalculateProfit through
 * checkChanged and click. onPause sends unsubscribe requests for the info and quote channels.
 */
package com.zentatix.android.derivatives.calrerex.ac;

import com.zentatix.android.R2;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexCounterPresenter;
import com.zentatix.android.market.api2.data.CoinData;

import app.common.util.AppUtils;
import calrerex.subscriber.CounterSubscriptionHelper;
import calrerex.symbol.SymbolManager;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.util2.NumberUtil;

public class CalreRexCounterActivity extends BaseActivity implements CalreRexCounterPresenter.CounterView {

    public CalreRexCounterPresenter presenter;
    @BindView(R2.id.rb_buy_long)
    public RadioButton rbBuyLong;
    @BindView(R2.id.tv_index_price)
    public TextView tvIndexPrice;
    @BindView(R2.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R2.id.tv_increase_value)
    public TextView tvIncreaseValue;
    @BindView(R2.id.tv_profit_value)
    public TextView tvProfitValue;
    @BindView(R2.id.tv_tip_result)
    public TextView tvTipResult;
    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.et_input_number)
    public DecimalEditTextView etInputNumber;
    @BindView(R2.id.tv_increase)
    public TextView tvIncrease;
    @BindView(R2.id.tv_stick_price)
    public TextView tvStickPrice;


    /**
     * Digits kept when truncating prices and scaling the unit price; it is set from the symbol
     * before any price is shown.
     */
    public int pricePrecision;
    public String baseAsset;
    public String indexPrice;
    public String maxReturnRate;
    public String tradePrice;
    public String unitPrice;


    public CalreRexQuoteData quote;
    /**
     * Quantity as typed text. It starts at "10" and is null while the input is empty, which makes
     * recalculateProfit return early.
     */
    public String count = "10";
    /**
     * Percent move used to build the target price; the stepper in click keeps it within 1..100.
     */
    public int increasePercent = 1;

    /**
     * Makes calculateWhenReady run the calculation only for the first complete set of inputs.
     */
    public boolean initialCalculated = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bb_counter, null);
    }

    @Override
    public View createTitleBar() {
        TitlebarView view = new TitlebarView(this);
        view.setTitle(R.string.bb_counter);
        return view;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showCoin(CoinData coinData) {
        // Only the first pushed trade is used; later pushes leave tradePrice and the shown figures
        // unchanged.
        if (tradePrice == null) {
            tradePrice = NumberUtil.truncate(coinData.getTrade(), pricePrecision);
            tvIndexPrice.setText(AppUtils.formatTwoArgString(tradePrice, baseAsset));
            // Whichever of showCoin and showQuote arrives second finds both tradePrice and quote
            // set. Its updateUnitPrice call then computes the unit price, and its
            // calculateWhenReady call runs the first calculation.
            updateUnitPrice();
            calculateWhenReady();
        }

    }


    @Override
    public void showQuote(CalreRexQuoteData quote) {
        // Same first-only rule as showCoin. indexPrice is the reference that recalculateProfit
        // compares the target price against.
        if (this.quote == null) {
            this.quote = quote;
            indexPrice = NumberUtil.truncate(quote.getIndex_price(),pricePrecision);
            tvStickPrice.setText(AppUtils.formatTwoArgString(indexPrice, baseAsset));

            updateUnitPrice();
            calculateWhenReady();
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        String cxtPrId = getIntent().getStringExtra("_id");
        if (cxtPrId == null) {
            finish();
        }
        CalreRexSymbolData symbol = SymbolManager.getInstance().findSymbol(cxtPrId);

        if (symbol == null) {
            finish();
            return;
        }

        pricePrecision = symbol.getPrice_precision();
        this.baseAsset = symbol.getBase_asset();
        // pricePrecision and baseAsset are assigned before the presenter exists, so any push from
        // it formats with them.
        presenter = new CalreRexCounterPresenter(this, symbol);
        maxReturnRate = symbol.getMax_return_rate();

        etInputNumber.addTextChangedListener(inputWatcher);
        // Limits the typed quantity to five characters.
        etInputNumber.setMaxLength(5);
    }


    public final TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field disables the calculate view and clears the results; the null count
            // makes recalculateProfit return early.
            if (s.toString().isEmpty()) {

                tvCount.setEnabled(false);
                tvProfitValue.setText("");
                count = null;
                tvTipResult.setText("");

            } else {

                if (s.toString().equals("0")) {
                    // A lone "0" becomes "1". The setText re-enters afterTextChanged with "1",
                    // which takes the else branch and sets count again.
                    etInputNumber.setText("1");
                    count = "1";
                } else {
                    count = s.toString();
                }
                tvCount.setEnabled(true);
            }

        }
    };

    /**
     * Profit is min(payout, unitPrice × maxReturnRate) × count − unitPrice × count, with the
     * per-unit payout floored at zero. Example, long: increasePercent 5, tradePrice 100,
     * indexPrice 98, quote multiplier 0.1, unitPrice 2, maxReturnRate 3, count 10. The target is
     * 105, the delta 7, the payout 0.7 and the cap 6, so income is 7, cost is 20 and profit is
     * −13.
     */
    public final void recalculateProfit() {
        // indexPrice and quote need no check here, because unitPrice is only assigned after quote,
        // and with it indexPrice, has been set.
        if (tradePrice == null || unitPrice == null || count == null) {
            return;
        }
        float maxEarnValue = Float.parseFloat(NumberUtil.multiply2(unitPrice, maxReturnRate));
        String cost = NumberUtil.multiply2(unitPrice, count);

        String multiplier;
        if (isBuyLong()) {
            // Float division, so increasePercent 1 gives 1.01; the value is passed to NumberUtil
            // as a string.
            multiplier = String.valueOf((100 + increasePercent) / 100f);

            String targetPrice = NumberUtil.multiply2(tradePrice, multiplier);
            String priceDelta = NumberUtil.subtract2(targetPrice, indexPrice);
            String value = NumberUtil.multiply2(priceDelta, this.quote.getMultiplier());
            // multiplier is reused to hold the per-unit payout; a negative payout becomes 0, so a
            // move against the position gives no income.
            multiplier = String.valueOf(Math.max(0, Float.parseFloat(value)));

        } else {
            // Short: the target lies below the trade price and the payout is indexPrice minus the
            // target; for example, 5% on 100 gives a target of 95.
            multiplier = String.valueOf((100 - increasePercent) / 100f);

            String targetPrice = NumberUtil.multiply2(tradePrice, multiplier);
            String priceDelta = NumberUtil.subtract2(indexPrice, targetPrice);
            String value = NumberUtil.multiply2(priceDelta, this.quote.getMultiplier());
            multiplier = String.valueOf(Math.max(0, Float.parseFloat(value)));
        }

        // The payout is capped at maxEarnValue, computed above from unitPrice and maxReturnRate.
        float incomePerToken = Math.min(Float.parseFloat(multiplier), maxEarnValue);
        String incomeTotal = NumberUtil.multiply2(String.valueOf(incomePerToken), count);


        String profitValue = NumberUtil.subtract2(incomeTotal, cost);

        tvProfitValue.setText(AppUtils.formatTwoArgString(profitValue, baseAsset));
        // The tip text reuses the displayed increase and profit strings, so tvProfitValue must be
        // set before this line.
        tvTipResult.setText(String.format(getString(isBuyLong() ? R.string.bb_count_desc_long : R.string.bb_count_desc_short), count, tvIncreaseValue.getText(), tvProfitValue.getText()));
    }


    /**
     * The unit price is tradePrice × the call ratio (long) or put ratio (short) × the quote
     * multiplier, scaled to pricePrecision. Because it depends on direction, checkChanged calls
     * this before recalculating.
     */
    public final void updateUnitPrice() {
        if(tradePrice == null || quote == null){
            return;
        }

        if(isBuyLong()){
            unitPrice = NumberUtil.multiplyScaled(NumberUtil.multiply2(tradePrice, quote.getCall_price_ratio()), quote.getMultiplier(), pricePrecision);
        }else{
            unitPrice =  NumberUtil.multiplyScaled(NumberUtil.multiply2(tradePrice, quote.getPut_price_ratio()), quote.getMultiplier(),pricePrecision);
        }
        tvUnitPrice.setText(AppUtils.formatTwoArgString(unitPrice, baseAsset));
    }

    /**
     * Checks only tradePrice, unitPrice and count, and runs recalculateProfit at most once over
     * the screen's life.
     */
    public final void calculateWhenReady(){
        if(tradePrice!=null && unitPrice!=null && count!=null){
            if(!initialCalculated){
                recalculateProfit();
                initialCalculated = true;
            }
        }
    }

    /**
     * Bound to both radios and fired on every check change, so one switch of direction can run
     * this twice; each run reads the current state of rbBuyLong.
     */
    @OnCheckedChanged({R2.id.rb_buy_short, R2.id.rb_buy_long})
    public void checkChanged() {
        updateUnitPrice();
        if(isBuyLong()){
            tvIncrease.setText(R.string.bb_counter_increase);
        }else{
            tvIncrease.setText(R.string.bb_counter_decrease);
        }
        recalculateProfit();
    }

    @OnClick({R2.id.img_reduce, R2.id.img_add, R2.id.tv_count, R2.id.calrerex_counter_remind})
    public void click(View v) {
        // The stepper only updates the shown percentage; the profit is recomputed when tv_count is
        // clicked.
        if (v.getId() == R.id.img_reduce) {

            if (increasePercent > 1) {
                increasePercent--;
            }
            tvIncreaseValue.setText(increasePercent +"%");

        } else if (v.getId() == R.id.img_add) {

            if (increasePercent < 100) {
                increasePercent++;
            }
            tvIncreaseValue.setText(increasePercent +"%");

        } else if (v.getId() == R.id.tv_count) {
            recalculateProfit();
        }else if(v.getId() == R.id.calrerex_counter_remind){
            CalreRexRemindDialog dialog = CalreRexRemindDialog.newInstance(AppUtils.getString(R.string.bb_counter_remind));
            dialog.showDialog(CalreRexCounterActivity.this);
        }
    }


    /**
     * Direction is read from the long radio alone; anything other than long counts as short.
     */
    public final boolean isBuyLong() {
        return rbBuyLong.isChecked();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Unsubscribe from the info and quote channels while the screen is not visible
            CounterSubscriptionHelper helper = presenter.subscriber;
            // Both requests use the helper's subscriber id and its one socket field. The info
            // request is keyed by the index code and sent with coinSubscriber; the quote request
            // uses the symbol code and quoteSubscriber.
            IMManager infoManager = helper.socket;
            if (infoManager != null) {
                WsRequest request = infoManager.newRequest();
                request.body.setAction("unsub");
                request.body.setType("info");
                request.requestId = helper.getSubscriberId();
                request.body.setSymbol(helper.getIndexCode());
                request.useSymbols = true;
                request.send(helper.coinSubscriber);
            }
            IMManager quoteManager = helper.socket;
            if (quoteManager != null) {
                WsRequest request = quoteManager.newRequest();
                request.body.setAction("unsub");
                request.body.setType("quote");
                request.requestId = helper.getSubscriberId();
                request.body.setSymbol(helper.getCode());
                request.useSymbols = true;
                request.send(helper.quoteSubscriber);
            }
        }
    }
}
