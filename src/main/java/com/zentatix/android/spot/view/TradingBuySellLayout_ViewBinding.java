/*
 * Connects the inflated views to a TradingBuySellLayout. The constructor looks up each required
 * view by id, assigns it to the target's fields and attaches debounced click listeners to the
 * order-type label, the commit button and the price-type description. unbind reverses this by
 * nulling the target's fields and detaching the three listeners, and may run only once.
 */
package com.zentatix.android.spot.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.view.SelectPercentageLayout;

import app.common.util.AppUtils;
import spot.trading.popup.QuoteTypePopup;

public class TradingBuySellLayout_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null target marks the binding as already cleared.
     */
    public TradingBuySellLayout target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    public View viewLimitOrders;
    public View viewCommitBtn;
    public View viewPriceTypeDesc;

    /**
     * Every lookup uses ButterKnife's findRequired helpers, so a missing or wrongly typed view
     * fails during binding rather than later as a null field. The quoted strings name the field or
     * method in that error.
     */
    @UiThread
    public TradingBuySellLayout_ViewBinding(final TradingBuySellLayout target,
            View source) {
        this.target = target;

        View view;
        target.tabsRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRadioGroup'", RadioGroup.class);
        target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
        target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.limit_orders_tv, "field 'limitOrdersTV' and method 'clickOrderType'");
        target.limitOrdersTV = Utils.castView(view, R.id.limit_orders_tv, "field 'limitOrdersTV'", TextView.class);
        viewLimitOrders = view;
        // Debounced, so a rapid double tap is handled as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The popup is created on the first click and reused after that. A click while it
                // is showing is ignored. The quote types come from the presenter, which must be
                // set by then.
                if (target.orderTypePopup == null) {
                    target.orderTypePopup = new QuoteTypePopup(target.getContext());
                }

                if (!target.orderTypePopup.isShowing()) {
                    target.orderTypePopup.showQuoteTypes(p0, target.tradePresenter.getQuoteTypes(), target);

                    AppUtils.hideSoftKeyboard(target);
                }
            }
        });
        target.tradingLimitOrderLayout = Utils.findRequiredViewAsType(source, R.id.trading_limit_order_layout, "field 'tradingLimitOrderLayout'", TradingLimitOrderLayout.class);
        target.tradingCheckFullStopLayout = Utils.findRequiredViewAsType(source, R.id.trading_check_fullstop_layout, "field 'tradingCheckFullStopLayout'", TradingCheckFullStopLayout.class);
        target.availableCoinQuantityTV = Utils.findRequiredViewAsType(source, R.id.available_coin_quantity_TV, "field 'availableCoinQuantityTV'", TextView.class);
        target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.select_percentage_layout, "field 'selectPercentageLayout'", SelectPercentageLayout.class);
        target.tradingTotalTitle = Utils.findRequiredViewAsType(source, R.id.trading_total_title, "field 'tradingTotalTitle'", TextView.class);
        target.tradingTotalTV = Utils.findRequiredViewAsType(source, R.id.trading_total_TV, "field 'tradingTotalTV'", TextView.class);
        target.tradingTotalConversionCNY = Utils.findRequiredViewAsType(source, R.id.trading_total_conversion_cny, "field 'tradingTotalConversionCNY'", TextView.class);
        target.tradingTotalConversionCNYTV = Utils.findRequiredViewAsType(source, R.id.trading_total_conversion_cny_TV, "field 'tradingTotalConversionCNYTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.trading_commit_btn, "field 'tradingCommitBtn' and method 'clickCommitBtn'");
        target.tradingCommitBtn = Utils.castView(view, R.id.trading_commit_btn, "field 'tradingCommitBtn'", CommitButton.class);
        viewCommitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommitBtn();
            }
        });
        // This view has no field; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.price_type_desc, "method 'onPriceTypeDescClick'");
        viewPriceTypeDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPriceTypeDescClick();

            }
        });
    }

    /**
     * Throws if called a second time. Detaching the listeners drops the click closures that
     * captured the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        TradingBuySellLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabsRadioGroup = null;
        target.rbBuy = null;
        target.rbSell = null;
        target.limitOrdersTV = null;
        target.tradingLimitOrderLayout = null;
        target.tradingCheckFullStopLayout = null;
        target.availableCoinQuantityTV = null;
        target.selectPercentageLayout = null;
        target.tradingTotalTitle = null;
        target.tradingTotalTV = null;
        target.tradingTotalConversionCNY = null;
        target.tradingTotalConversionCNYTV = null;
        target.tradingCommitBtn = null;

        viewLimitOrders.setOnClickListener(null);
        viewLimitOrders = null;
        viewCommitBtn.setOnClickListener(null);
        viewCommitBtn = null;
        viewPriceTypeDesc.setOnClickListener(null);
        viewPriceTypeDesc = null;
    }
}
