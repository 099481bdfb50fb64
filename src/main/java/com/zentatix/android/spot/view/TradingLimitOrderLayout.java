/*
 * Price and quantity inputs of a limit or market order. Text watchers on both fields recompute the
 * fiat value and the total (refreshOrderView) and report them to the hosting panel through
 * callback. The price watcher also records whether the user typed a price, which isTradeEnabled
 * returns. The presenter supplies the decimal precision and step sizes; without it, taps do
 * nothing and the fields allow 2 decimals. Writes from code go through updateInput, whose
 * fillingPrice flag keeps a price filled in from outside from counting as user input.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.ui.filter.DecimalDigitsKeyListener;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import spot.contract.SpotMarker;
import spot.contract.TradingInputView;

/**
 * 限价/市价委托输入：价格和数量两个输入框。市价单隐藏价格输入，以市价提示代替。
 */
public class TradingLimitOrderLayout extends ConstraintLayout implements TradingInputView, View.OnClickListener {
    public DecimalEditTextView tradingPriceTV;
    public DecimalEditTextView tradingQuantityTV;
    public TextView marketPriceLayerTV;
    public TextView priceConversionCNYTV;
    public SpotTradingPresenter presenter;
    /** The buy/sell panel that hosts this layout; totals and amount changes are reported to it. */
    public SpotMarker callback;
    /** Set once the user types a price; from then on the live price no longer fills the field. */
    public boolean inputModified;
    /** Market orders show the market-price hint in place of the price field. */
    public boolean marketOrderStyle;
    /** Set while the price is written from code, so the watcher does not count it as typing. */
    public boolean fillingPrice;

    /**
     * 价格或数量输入框改变时，更新buy & sell界面的成交金额和法币估值
     */
    public SimpleTextWatcher totalWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            refreshOrderView();
        }
    };

    /**
     * Counts every price change as typing unless fillingPrice is set. updateInput sets that flag
     * only around an external fill.
     */
    public SimpleTextWatcher priceEditWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!fillingPrice) {
                inputModified = true;
            }
        }
    };

    /**
     * 数量输入框改变时，通知buy & sell界面
     */
    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only a TradingBuySellLayout callback hears about amount changes; any other
            // SpotMarker gets nothing.
            if (callback instanceof TradingBuySellLayout) {
                ((TradingBuySellLayout) callback).onAmountTextChanged(s);
            }
        }
    };

    public DecimalDigitsKeyListener.LengthProvider priceDigitsWatcher = new DecimalDigitsKeyListener.LengthProvider() {
        @Override
        public int getLength() {
            // Asked while typing, so a pair switch changes the allowed decimals without rebuilding
            // the field. It gives 2 when no presenter is set.
            return null != presenter ? presenter.getPricePrecision() : 2;
        }
    };

    public DecimalDigitsKeyListener.LengthProvider quantityDigitsWatcher = new DecimalDigitsKeyListener.LengthProvider() {
        @Override
        public int getLength() {
            return null != presenter ? presenter.getVolumePrecision() : 2;
        }
    };

    public TradingLimitOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradingLimitOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_spot_limit_order, this);
        tradingPriceTV = findViewById(R.id.trading_price_et);
        tradingQuantityTV = findViewById(R.id.trading_quantity_et);
        marketPriceLayerTV = findViewById(R.id.market_price_layer_tv);
        priceConversionCNYTV = findViewById(R.id.entrust_price_conversion_cny);
        findViewById(R.id.buy_price_minus).setOnClickListener(this);
        findViewById(R.id.buy_price_plus).setOnClickListener(this);
        findViewById(R.id.fs_quantity_minus).setOnClickListener(this);
        findViewById(R.id.fs_quantity_plus).setOnClickListener(this);

        // Watchers run in the order they are added, so on a price change the total is recomputed
        // first and the typed-price flag is set after it.
        tradingPriceTV.addTextChangedListener(totalWatcher);
        tradingPriceTV.addTextChangedListener(priceEditWatcher);
        tradingQuantityTV.addTextChangedListener(totalWatcher);
        tradingQuantityTV.addTextChangedListener(quantityWatcher);

        // Up to 15 integer digits are allowed. The decimal count is asked for on each keystroke
        // from the providers above.
        tradingPriceTV.setIntegerDigits(15);
        tradingPriceTV.setDynamicDigitsListener(priceDigitsWatcher);
        tradingQuantityTV.setIntegerDigits(15);
        tradingQuantityTV.setDynamicDigitsListener(quantityDigitsWatcher);
    }

    @Override
    public void onClick(View v) {
        if (presenter == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.buy_price_minus || id == R.id.buy_price_plus) {
            // Steps the price by the market's minimum price unit and marks it as user input, so
            // later live prices no longer overwrite it. presenter.marketInfo must be set at this
            // point.
            adjustValue(tradingPriceTV, id == R.id.buy_price_plus, presenter.marketInfo.getMinUnitPriceValue());
            inputModified = true;
        } else if (id == R.id.fs_quantity_minus || id == R.id.fs_quantity_plus) {
            // The quantity steps by the minimum quantity unit and leaves inputModified untouched.
            adjustValue(tradingQuantityTV, id == R.id.fs_quantity_plus, presenter.marketInfo.getMinUnitQuantityValue());
        }
    }

    /**
     * 市价单：价格以市价成交，隐藏价格输入
     */
    public void setMarketOrderStyle(boolean market) {
        marketOrderStyle = market;
        tradingPriceTV.setVisibility(market ? GONE : VISIBLE);
        marketPriceLayerTV.setVisibility(market ? VISIBLE : GONE);
        marketPriceLayerTV.setText(AppUtils.getString(R.string.trade_order_quote_market));
        // Recomputed so that the total and the fiat value follow the new order type at once.
        refreshOrderView();
    }

    /**
     * Recomputes the total and the fiat value of the price after an input or an order type change.
     */
    public void refreshOrderView() {
        String price = getPriceText();
        String quantity = getQuantityText();
        if (priceConversionCNYTV != null) {
            // A market order, an empty price or exactly "0" shows the empty fiat placeholder. A
            // price such as "0.0" does not equal "0" and is formatted instead.
            if (marketOrderStyle || TextUtils.isEmpty(price) || TextUtils.equals("0", price)) {
                priceConversionCNYTV.setText(AppUtils.getStringWithArgs(R.string.cny_with_args, AppUtils.prefixWithHost("")));
            } else {
                priceConversionCNYTV.setText(AppUtils.formatAmountWithUnit(price, 2, true));
            }
        }
        if (callback instanceof TradingBuySellLayout) {
            TradingBuySellLayout layout = (TradingBuySellLayout) callback;
            // A total is reported only for a limit order with both fields filled, e.g. price 2 and
            // quantity 3 report their product. In every other case null is passed to clear the
            // total.
            if (!marketOrderStyle && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(quantity)) {
                layout.updateTotal(NumberUtil.multiply2(price, quantity));
            } else {
                layout.updateTotal(null);
            }
        }
    }

    // who: 0 外部填入价格（不算用户输入）, 1 价格, 2 数量
    @Override
    public void updateInput(int who, String data) {
        if (who == 0 || who == 1) {
            // For who 0, fillingPrice is raised so that the price watcher, which runs inside
            // setText, does not set inputModified. For who 1 the flag stays false, so the write
            // counts as typing. Either way the flag is lowered right after the write.
            fillingPrice = who == 0;
            tradingPriceTV.setText(data);
            fillingPrice = false;
        } else if (who == 2) {
            // Quantity writes never touch inputModified. A who other than 0, 1 or 2 changes
            // nothing.
            tradingQuantityTV.setText(data);
        }
    }

    @Override
    public void setInputEnabled(int who, boolean enabled) {
        // Any who other than 2 targets the price field. Passing false does nothing.
        EditText target = who == 2 ? tradingQuantityTV : tradingPriceTV;
        if (target != null && enabled) {
            target.requestFocus();
            AppUtils.showSoftKeyboard(target);
        }
    }

    @Override
    public boolean isTradeEnabled() {
        // True once the price was typed, stepped, or written with who 1. An external fill (who 0)
        // on its own leaves it false.
        return inputModified;
    }

    @Override
    public String getQuantityText() {
        return TextUtil.getTrimmedText(tradingQuantityTV);
    }

    @Override
    public String getPriceText() {
        return TextUtil.getViewString(tradingPriceTV);
    }

    @Override
    public String getTriPriceText() {
        // A limit or market order has no trigger price.
        return "";
    }

    /**
     * Writes the amount field, as TradingCheckFullStopLayout does: the panel fills the amount that
     * a percentage button works out through this call.
     */
    @Override
    public void setPriceText(String value) {
        if (tradingQuantityTV != null) {
            tradingQuantityTV.setText(value);
        }
    }

    @Override
    public boolean isBuyMode() {
        // True only for a limit order whose price field is empty after trimming.
        return !marketOrderStyle && TextUtils.isEmpty(TextUtil.getTrimmedText(tradingPriceTV));
    }

    @Override
    public void clearInput() {
        if (presenter == null) {
            return;
        }
        // Only the hints are set, from the active condition's assets; any typed text stays.
        tradingPriceTV.setHint(AppUtils.getStringWithArgs(R.string.hint_trade_price_with_args,
                presenter.getActiveCondition().getBase_asset()));
        tradingQuantityTV.setHint(AppUtils.getStringWithArgs(R.string.hint_trade_amount_with_args,
                presenter.getActiveCondition().getQuote_asset()));
    }

    /**
     * Adds step to the field's number or subtracts it, with an empty field counting as 0. A result
     * that is empty or negative becomes 0, e.g. 0.5 minus 1 gives -0.5 and the field shows 0.
     * Writing the field fires its watchers.
     */
    public final void adjustValue(EditText editText, boolean add, String step) {
        String value = TextUtil.getTrimmedText(editText);
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        value = add ? NumberUtil.add2(value, step) : NumberUtil.subtract2(value, step);
        if (TextUtils.isEmpty(value) || value.contains("-")) {
            value = "0";
        }
        editText.setText(value);
    }
}
