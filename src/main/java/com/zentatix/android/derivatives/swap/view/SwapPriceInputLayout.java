/*
 * Groups the price inputs of the swap order form: a trading price field, a trigger price field and
 * an order price field, each a DecimalEditTextView, with minus and plus buttons and a
 * market-options control. The constructors inflate the layout and let ButterKnife fill the
 * annotated fields and route clicks; setParentView must follow before any click or text change
 * reaches parentView. From then on the parent SwapBuyLayout does the work: its watcher and digit
 * providers follow the inputs, its adjustQuantity moves prices on taps, and its order params
 * decide which field getPriceEditTextView returns.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.DecimalEditTextView;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.swap.ui.handler.BuyLayoutPrimaryValueProvider;
import app.swap.ui.handler.BuyLayoutReadyPredicate;
import app.swap.ui.handler.BuyLayoutSecondaryValueProvider;
import app.swap.ui.handler.BuyLayoutTertiaryValueProvider;
import app.swap.ui.handler.PriceInputLayoutTriPriceConsumer;
import app.util2.TextUtil;

import java.util.Optional;

public class SwapPriceInputLayout extends ConstraintLayout {

    public SwapPriceInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swap_buy_price_input_layout, this);
        // Must come after inflate, since the generated binding looks up required views and throws
        // if one is missing.
        ButterKnife.bind(this);
    }

    public String priceLabel;
    public SwapBuyLayout parentView;
    public static final int defaultIndex = 0;
    @BindView(R.id.swap_buy_price_layout)
    public FrameLayout priceLayout;
    @BindView(R.id.buy_price_input)
    public DecimalEditTextView tradingPriceTV;
    @BindView(R.id.swap_buy_price_layer)
    public TextView marketPriceLayerLayout;
    @BindView(R.id.buy_price_minus)
    public TextView priceMinusBtn;
    @BindView(R.id.buy_price_plus)
    public TextView pricePlusBtn;

    @BindView(R.id.swap_buy_tri_price_layout)
    public FrameLayout triPriceLayout;
    @BindView(R.id.buy_tri_price_input)
    public DecimalEditTextView triPriceTV;
    @BindView(R.id.buy_tri_price_minus)
    public TextView triPriceMinusBtn;
    @BindView(R.id.buy_tri_price_plus)
    public TextView triPricePlusBtn;

    @BindView(R.id.swap_buy_order_price_layout)
    public FrameLayout orderPriceLayout;
    @BindView(R.id.buy_order_price_input)
    public DecimalEditTextView orderPriceTV;

    @BindView(R.id.swap_buy_tri_price_layer)
    public TextView triMarketPriceLayerLayout;        //市价图层
    @BindView(R.id.swap_buy_tri_market_options)
    public TextView triMarketOptionsTV;

    public SwapPriceInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.swap_buy_price_input_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Attached only to the trigger price input; in market-in-trigger-order mode each edit requests
     * a quote with the new text and refreshes the estimated cost, otherwise edits are ignored
     * here.
     */
    public SimpleTextWatcher priceTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (isMarketInTriggerOrder2(parentView)) {
                parentView.requestQuote(TextUtil.getEditableString(s));
                parentView.refreshEstimateCost();
            }
        }
    };

    /**
     * False for a null parent, so the watcher above does nothing before setParentView.
     */
    public final boolean isMarketInTriggerOrder2(SwapBuyLayout view) {
        return view != null && view.getSwapPlaceOrderParams().isMarketInTriggerOrder();
    }

    /**
     * Both buttons pass the same fixed arguments to the parent and differ only in the direction
     * flag; parentView is used unchecked, so a tap before setParentView throws
     * NullPointerException.
     */
    @OnClick({R.id.buy_price_minus, R.id.buy_price_plus})
    public void clickPriceBtn(View view) {
        if (view.getId() == R.id.buy_price_minus) {
            parentView.adjustQuantity(tradingPriceTV,  false, 1, 8, 100);
        } else if (view.getId() == R.id.buy_price_plus) {
            parentView.adjustQuantity(tradingPriceTV, true, 1, 8, 100);
        }
    }

    @OnClick({R.id.buy_tri_price_minus, R.id.buy_tri_price_plus})
    public void clickTriPriceBtn(View view) {
        if (view.getId() == R.id.buy_tri_price_minus) {
            parentView.adjustQuantity( triPriceTV, false, 1, 8, 100);
        } else if (view.getId() == R.id.buy_tri_price_plus) {
            parentView.adjustQuantity(triPriceTV, true, 1, 8, 100);
        }
    }

    /**
     * A null parent or one the ready predicate rejects does nothing; otherwise
     * PriceInputLayoutTriPriceConsumer gets the parent.
     */
    @OnClick(R.id.swap_buy_tri_market_options)
    public void clickMarketOptBtn() {
        Optional<SwapBuyLayout> optional = Optional.ofNullable(parentView);
        optional
                .filter(BuyLayoutReadyPredicate.instance)
                .ifPresent(new PriceInputLayoutTriPriceConsumer(this));
    }

    /**
     * Clears each input and sets its hint with the market's base asset, skipping all inputs while
     * parentView is null; parentView.presenter and its marketInfo must then be non-null.
     */
    public void resetPriceHints() {
        if (tradingPriceTV != null && parentView != null) {
            tradingPriceTV.setText("");
            tradingPriceTV.setHint(AppUtils.getStringWithArgs(R.string.swap_input_price_format, parentView.presenter.marketInfo.getBase_asset()));
        }
        if (orderPriceTV != null && parentView != null) {
            orderPriceTV.setText("");
            orderPriceTV.setHint(AppUtils.getStringWithArgs(R.string.swap_order_price, parentView.presenter.marketInfo.getBase_asset()));
        }
        if (triPriceTV != null && parentView != null) {
            triPriceTV.setText("");
            triPriceTV.setHint(AppUtils.getStringWithArgs(R.string.swap_tri_price, parentView.presenter.marketInfo.getBase_asset()));
        }
    }

    /**
     * With no parent or presenter yet, the trading price field is returned; otherwise trigger
     * order types get the order price field and all other types the trading price field.
     */
    public DecimalEditTextView getPriceEditTextView() {
        if (parentView == null || parentView.presenter == null) {
            return tradingPriceTV;
        }

        return (parentView.getSwapPlaceOrderParams().isTriggerOrderType()) ? orderPriceTV : tradingPriceTV;
    }

    public DecimalEditTextView getTriPriceEditTextView() {
        return triPriceTV;
    }

    /**
     * Call once after construction, since each call adds listeners again. Each field allows nine
     * integer digits; the trading and order fields share the parent's priceWatcher, while the
     * trigger field uses this layout's own watcher.
     */
    public void setParentView(SwapBuyLayout view) {
        parentView = view;

        tradingPriceTV.setIntegerDigits(9);
        tradingPriceTV.addTextChangedListener(view.priceWatcher);
        tradingPriceTV.setDynamicDigitsListener(new BuyLayoutSecondaryValueProvider(view));

        triPriceTV.setIntegerDigits(9);
        triPriceTV.addTextChangedListener(priceTextWatcher);
        triPriceTV.setDynamicDigitsListener(new BuyLayoutTertiaryValueProvider(view));

        orderPriceTV.setIntegerDigits(9);
        orderPriceTV.addTextChangedListener(view.priceWatcher);
        orderPriceTV.setDynamicDigitsListener(new BuyLayoutPrimaryValueProvider(view));
    }
}
