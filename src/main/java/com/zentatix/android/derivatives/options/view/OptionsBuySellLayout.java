/*
 * A compound view that holds an options buy form and a sell form, with a radio group that picks
 * which one is shown. The constructors inflate the layout, bind the views and register this view
 * as the group's listener. A change of choice goes through showTab, which swaps visibility,
 * records currentTab and currentLayout, and has the newly shown form run onError and then
 * onRefresh. Then, if setPresenter has supplied a presenter, symbol info is reloaded and the
 * view's onTradeDone runs. The getters read from whichever form currentLayout points to.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import app.common.ui.trade.order.form.TradeFormLayout;
import app.common.util.AppUtils;

public class OptionsBuySellLayout extends ConstraintLayout implements RadioGroup.OnCheckedChangeListener {

    /**
     * currentTab only ever receives one of these two constants within this class, and
     * isBuySelected compares against the constant itself.
     */
    private static final String BUY = "buy";
    private static final String SELL = "sell";
    /**
     * Stays null until setPresenter is called; before that, switching tabs only changes which form
     * is visible.
     */
    public OptionsPresenter presenter;

    @BindView(R.id.tab_radioGroup)      public RadioGroup tabsRadioGroup;
    @BindView(R.id.rb_buy)              public RadioButton rbBuy;
    @BindView(R.id.rb_sell)             public RadioButton rbSell;
    @BindView(R.id.op_buy_layout)       public OptionsBuyLayout buyLayout;
    @BindView(R.id.op_sell_layout)      public OptionsSellLayout sellLayout;

    /**
     * Starts on buy to match the constructors, which point currentLayout at buyLayout without
     * calling showTab, so initial visibility comes from the inflated XML.
     */
    public String currentTab = BUY;
    public TradeFormLayout currentLayout;

    public OptionsBuySellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate and bind must come before registering the listener, because tabsRadioGroup is
        // null until ButterKnife.bind fills it.
        LayoutInflater.from(context).inflate(R.layout.layout_options_buy_sell, this);
        ButterKnife.bind(this);
        tabsRadioGroup.setOnCheckedChangeListener(this);
        currentLayout = buyLayout;
    }

    public OptionsBuySellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same steps, in the same order, as the two-argument constructor.
        LayoutInflater.from(context).inflate(R.layout.layout_options_buy_sell, this);
        ButterKnife.bind(this);
        tabsRadioGroup.setOnCheckedChangeListener(this);
        currentLayout = buyLayout;
    }

    public TextView getCommitBtn() {
        // Any currentLayout other than buyLayout falls through to the sell form; the two getters
        // below follow the same rule.
        if (currentLayout == buyLayout) return buyLayout.getBuyCommitBtn();
        else return sellLayout.getSellCommitBtn();
    }

    public View getPriceLayout() {
        if (currentLayout == buyLayout) return buyLayout.getPriceLayout();
        else return sellLayout.getPriceLayout();
    }

    public View getQuantityLayout() {
        if (currentLayout == buyLayout) return buyLayout.getQuantityLayout();
        else return sellLayout.getQuantityLayout();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The form is switched before the presenter reloads symbol info, so the reload happens
        // with the new form already current; an id that is neither button skips both branches.
        if (checkedId == R.id.rb_buy) {
            showTab(1, true);
            if (presenter != null) {
                presenter.loadSymbolInfo();
                if (presenter.view != null) {
                    presenter.view.onTradeDone();
                }
            }
        } else if (checkedId == R.id.rb_sell) {
            showTab(2, true);
            if (presenter != null) {
                presenter.loadSymbolInfo();
                if (presenter.view != null) {
                    presenter.view.onTradeDone();
                }
            }
        }
        // Runs for every checked change, including an unmatched id.
        AppUtils.hideSoftKeyboard(this);
    }

    // index 1 shows the buy tab, index 2 the sell tab
    public final void showTab(int index, boolean isShow) {
        // isShow true takes the current form out of loading, while false puts both forms into
        // loading; an index other than 1 or 2 changes nothing.
        if (index == 1) {
            setLayoutsEnabled(isShow);
            buyLayout.setVisibility(View.VISIBLE);
            sellLayout.setVisibility(View.GONE);
            currentTab = BUY;
            currentLayout = buyLayout;
            // onError and onRefresh run on the form that has just become current, after
            // currentLayout has been reassigned.
            currentLayout.onError();
            currentLayout.onRefresh();
        } else if (index == 2) {
            setLayoutsEnabled(isShow);
            buyLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.VISIBLE);
            currentTab = SELL;
            currentLayout = sellLayout;
            currentLayout.onError();
            currentLayout.onRefresh();
        }
    }

    public boolean isBuySelected() {
        return currentTab == BUY;
    }

    /**
     * Both forms get the same presenter, so either one can use it once shown, with no further
     * call.
     */
    public void setPresenter(OptionsPresenter presenter) {
        this.presenter = presenter;
        buyLayout.setOptionsPresenter(presenter);
        sellLayout.setOptionsPresenter(presenter);
    }

    public final void setLayoutsEnabled(boolean isEnabled) {
        // Enabling touches only currentLayout, while disabling marks both forms as loading; the
        // null checks let the false branch run after unbind has cleared the bound forms.
        if (isEnabled) {
            currentLayout.setLoading(false);
        } else {
            if (buyLayout != null) buyLayout.setLoading(true);
            if (sellLayout != null) sellLayout.setLoading(true);
        }
    }

    /**
     * Shows the recorded tab again with isShow false, which leaves both forms loading; if
     * currentTab holds neither constant, nothing happens.
     */
    public void reapplySelectedTab() {
        boolean isBuySelected = isBuySelected();
        if (isBuySelected) {
            showTab(1, false);
        } else {
            boolean isSellSelected = currentTab == SELL;
            if (isSellSelected) {
                showTab(2, false);
            }
        }
    }
}
