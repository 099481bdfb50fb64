/*
 * Holds the input form for a stop order with a trigger price, an entrust price and a quantity, and
 * keeps the buy/sell screen in step while the user types. Text watchers attached in initView do
 * three things: they push the price times quantity total to the listener, they forward quantity
 * text to it, and they show a fiat rendering of the entrust price. The allowed decimal places for
 * each field are read from the presenter whenever the key listener asks, with a fallback of 2
 * while no presenter is set. Plus and minus buttons step a field by the market's minimum unit
 * through adjustValue, so presenter and its marketInfo must be set before any button is pressed.
 * presenter and listener are assigned from outside after construction.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.common.util.AppUtils;
import spot.contract.SpotMarker;
import spot.contract.TradingInputView;
import app.ui.filter.DecimalDigitsKeyListener;
import app.base.textwatch.SimpleTextWatcher;
import app.util2.NumberUtil;
import app.util2.TextUtil;

/**
 * Implements TradingInputView, so callers of that interface reach the three fields through
 * updateInput, the getters, setInputEnabled and clearInput without touching the views.
 */
public class TradingCheckFullStopLayout extends ConstraintLayout implements TradingInputView {
    @BindView(R.id.trigger_price_et)
    public DecimalEditTextView triggerPriceTV;
    @BindView(R.id.entrust_price_et)
    public DecimalEditTextView entrustPriceTV;
    @BindView(R.id.entrust_price_conversion_cny)
    public TextView entrustPriceConversionCNYTV;
    @BindView(R.id.fs_quantity_et)
    public DecimalEditTextView fsQuantityTV;
    /**
     * Assigned from outside; it supplies the decimal precisions, the active condition's asset
     * names for hints and the minimum step values used by adjustValue.
     */
    public SpotTradingPresenter presenter;
    /**
     * Receives total and quantity updates; the watchers cast it to TradingBuySellLayout, so a
     * non-null listener must be one.
     */
    public SpotMarker listener;
    /**
     * Attached only to the entrust price field. Only the exact text "0" or an empty field takes
     * the cny_with_args branch; "0.00" goes to formatAmountWithUnit like any other price.
     */
    public SimpleTextWatcher conversionWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String priceText = TextUtil.getTrimmedText(entrustPriceTV);
            if (TextUtils.isEmpty(priceText) || TextUtils.equals("0", priceText)) {
                entrustPriceConversionCNYTV.setText(AppUtils.getStringWithArgs(R.string.cny_with_args, AppUtils.prefixWithHost("")));
            } else {
                // The amount is formatted with 2 decimal places; the "%s" format passes that
                // string through unchanged.
                entrustPriceConversionCNYTV.setText(String.format("%s",
                        AppUtils.formatAmountWithUnit(priceText, 2, true)));
            }
        }
    };

    /**
     * 价格或数量输入框改变时，更新buy & sell界面的成交金额
     */
    public SimpleTextWatcher totalWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Shared by the price and quantity fields, so it reads both fields afresh whatever
            // field fired it.
            String unitPrice = TextUtil.getTrimmedText(entrustPriceTV);
            String unitQuantity = TextUtil.getTrimmedText(fsQuantityTV);
            // Both fields must be non-empty: price "2.5" with quantity "4" sends the multiply2
            // product of the two strings to updateTotal, while either one empty sends null so the
            // total is cleared.
            if (!TextUtils.isEmpty(unitPrice) && !TextUtils.isEmpty(unitQuantity)) {
                // unitPrice is reused here to hold the total, not the price.
                unitPrice = NumberUtil.multiply2(unitPrice, unitQuantity);
                if (null != listener) {
                    ((TradingBuySellLayout) listener).updateTotal(unitPrice);
                }
            } else {
                if (null != listener) {
                    ((TradingBuySellLayout) listener).updateTotal(null);
                }
            }
        }
    };
    /**
     * 数量输入框改变时，通知buy & sell界面
     */
    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Forwards the raw Editable, untrimmed, on every quantity change.
            if (null != listener) {
                ((TradingBuySellLayout) listener).onAmountTextChanged(s);
            }
        }
    };
    /**
     * 监听价格输入框输入，动态匹配小数点位数
     */
    public DecimalDigitsKeyListener.LengthProvider priceDigitsWatcher = new DecimalDigitsKeyListener.LengthProvider() {
        @Override
        public int getLength() {
            // The precision is read at call time, not stored, so a later change in the presenter
            // applies to the next input without registering the provider again.
            return null != presenter ? presenter.getPricePrecision() : 2;
        }
    };
    /**
     * 监听数量输入框输入，动态匹配小数点位数
     */
    public DecimalDigitsKeyListener.LengthProvider quantityDigitsWatcher = new DecimalDigitsKeyListener.LengthProvider() {
        @Override
        public int getLength() {
            // Used only by the quantity field and follows the volume precision, which can differ
            // from the price precision.
            return null != presenter ? presenter.getVolumePrecision() : 2;
        }
    };
    /** 外部填入非空价格后置为true */
    public boolean priceEdited;

    public TradingCheckFullStopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run initView, so the bound views and watchers exist once construction
        // ends.
        initView(context);
    }

    public TradingCheckFullStopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflation and binding must come before the listeners below, because they use the bound
        // fields.
        LayoutInflater.from(context).inflate(R.layout.view_spot_fs, this);
        ButterKnife.bind(this);

        // Watchers run in the order they were added: a price change runs totalWatcher then
        // conversionWatcher, and a quantity change runs totalWatcher then quantityWatcher.
        entrustPriceTV.addTextChangedListener(totalWatcher);
        entrustPriceTV.addTextChangedListener(conversionWatcher);
        fsQuantityTV.addTextChangedListener(totalWatcher);
        fsQuantityTV.addTextChangedListener(quantityWatcher);

        // Each field allows up to 15 integer digits; the trigger and entrust prices share one
        // precision provider.
        triggerPriceTV.setIntegerDigits(15);
        triggerPriceTV.setDynamicDigitsListener(priceDigitsWatcher);
        entrustPriceTV.setIntegerDigits(15);
        entrustPriceTV.setDynamicDigitsListener(priceDigitsWatcher);
        fsQuantityTV.setIntegerDigits(15);
        fsQuantityTV.setDynamicDigitsListener(quantityDigitsWatcher);
    }

    // who: 1 委托价, 2 触发价, 0 外部填入委托价
    @Override
    public void updateInput(int who, String data) {
        // A who other than 0, 1 or 2 changes nothing. setText on the entrust price fires its
        // watchers, so who 1 and who 0 also refresh the total and the fiat text.
        if (who==1) {
            if (entrustPriceTV != null)
                entrustPriceTV.setText(data);
        }else if (who==2) {
            if (triggerPriceTV != null)
                triggerPriceTV.setText(data);
        }else if (who==0) {
            // An empty external price leaves priceEdited as it was, so once it is true it stays
            // true.
            if (!TextUtils.isEmpty(data)) {
                priceEdited = true;
            }
            if (entrustPriceTV != null)
                entrustPriceTV.setText(data);
        }
    }

    /**
     * Entrust price steps pass who 1 to adjustValue, so they move by the market's minimum price
     * unit.
     */
    @OnClick({R.id.entrust_price_plus, R.id.entrust_price_minus})
    public void clickEntrustPriceBtn(View v) {
        if (v.getId() == R.id.entrust_price_minus) {
            adjustValue(entrustPriceTV, false, 1);
        } else if (v.getId() == R.id.entrust_price_plus) {
            adjustValue(entrustPriceTV, true, 1);
        }
    }

    /**
     * Quantity steps pass who 2 to adjustValue, so they move by the minimum quantity unit.
     */
    @OnClick({R.id.fs_quantity_minus, R.id.fs_quantity_plus})
    public void clickFSQuantityPriceBtn(View v) {
        if (v.getId() == R.id.fs_quantity_minus) {
            adjustValue(fsQuantityTV, false, 2);
        } else if (v.getId() == R.id.fs_quantity_plus) {
            adjustValue(fsQuantityTV, true, 2);
        }
    }

    /**
     * The trigger price also uses who 1 and therefore steps by the same minimum price unit as the
     * entrust price.
     */
    @OnClick({R.id.trigger_price_minus, R.id.trigger_price_plus})
    public void clickTriggerPriceBtn(View v) {
        if (v.getId() == R.id.trigger_price_minus) {
            adjustValue(triggerPriceTV, false, 1);
        } else if (v.getId() == R.id.trigger_price_plus) {
            adjustValue(triggerPriceTV, true, 1);
        }
    }

    @Override
    public void setInputEnabled(int who, boolean enabled) {
        // who selects which field gets focus and the soft keyboard: 1 the entrust price, 2 the
        // quantity, 3 the trigger price; any other value does nothing.
        if (who==1) {
            if (entrustPriceTV != null){
                entrustPriceTV.requestFocus();
                AppUtils.showSoftKeyboard(entrustPriceTV);
                return;
            }
        }

        if (who==2) {
            if (fsQuantityTV != null){
                fsQuantityTV.requestFocus();
                AppUtils.showSoftKeyboard(fsQuantityTV);
                return;
            }
        }

        if (who==3) {
            if (triggerPriceTV != null){
                triggerPriceTV.requestFocus();
                AppUtils.showSoftKeyboard(triggerPriceTV);
            }
        }
    }

    @Override
    public boolean isTradeEnabled() {
        return priceEdited;
    }

    @Override
    public String getPriceText() {
        // Reads through getViewString, unlike the quantity and trigger getters, which use
        // getTrimmedText.
        return TextUtil.getViewString(entrustPriceTV);
    }

    @Override
    public String getQuantityText() {
        return TextUtil.getTrimmedText(fsQuantityTV);
    }

    @Override
    public String getTriPriceText() {
        return TextUtil.getTrimmedText(triggerPriceTV);
    }

    @Override
    public void setPriceText(String price) {
       if (null!=fsQuantityTV)
           fsQuantityTV.setText(price);
    }

    @Override
    public boolean isBuyMode() {
        return TextUtils.isEmpty(TextUtil.getTrimmedText(entrustPriceTV));
    }

    @Override
    public void clearInput() {
        // Until presenter is set this is a no-op, since every hint needs the active condition's
        // asset names. Only hints are replaced; any typed text stays.
        if (presenter == null) {
            return;
        }

        if (null!=triggerPriceTV) {
            triggerPriceTV.setHint(AppUtils.getStringWithArgs(R.string.hint_trade_min_with_args,
                                                              presenter.getActiveCondition().getBase_asset()));
        }
        if (null!=entrustPriceTV){
            entrustPriceTV.setHint(AppUtils.getStringWithArgs(R.string.hint_trade_price_with_args,
                                                              presenter.getActiveCondition().getBase_asset()));
        }
        if (null!=fsQuantityTV){
            fsQuantityTV.setHint(AppUtils.getStringWithArgs(R.string.hint_trade_amount_with_args,
                                                            presenter.getActiveCondition().getQuote_asset()));
        }
    }

    /**
     * Recomputes the total and the fiat value of the entrust price, as when the layout is shown
     * again after an order type change.
     */
    public void refreshOrderView() {
        // The watchers are run by hand because no text change takes place; totalWatcher reads both
        // fields itself, so passing the price text is enough.
        if (entrustPriceTV != null) {
            totalWatcher.afterTextChanged(entrustPriceTV.getText());
            conversionWatcher.afterTextChanged(entrustPriceTV.getText());
        }
    }

    /**
     * who 1 steps by the minimum price unit and who 2 by the minimum quantity unit; for any other
     * who the step stays an empty string.
     */
    public final void adjustValue(EditText editText, boolean add, int who) {
        String minUnitValue = "";

        if (who == 1) {
           minUnitValue = this.presenter.marketInfo.getMinUnitPriceValue();
        } else if (who == 2) {
            minUnitValue = this.presenter.marketInfo.getMinUnitQuantityValue();
        }

        // An empty field is treated as "0", so pressing plus on an empty price gives add2 of "0"
        // and the step.
        String originalValue = TextUtil.getTrimmedText(editText);
        if (TextUtils.isEmpty(originalValue)) {
            originalValue = "0";
        }
        if (add) {
            originalValue = NumberUtil.add2(originalValue, minUnitValue);
            // An empty result from add2 becomes "0" so the field is never left blank by a press.
            if (TextUtils.isEmpty(originalValue)) {
                originalValue = "0";
            }
        } else {
            originalValue = NumberUtil.subtract2(originalValue, minUnitValue);
            if (TextUtils.isEmpty(originalValue)) {
                originalValue = "0";
            }
            // Any result with a minus sign is clamped to "0", e.g. "0.005" minus a step of "0.01",
            // so minus never takes a field below zero.
            if (originalValue.contains("-")) {
                originalValue = "0";
            }
        }
        // setText fires the field's watchers, so each press also updates the total and the fiat
        // text.
        editText.setText(originalValue);
    }
}
