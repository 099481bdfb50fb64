/*
 * Hosts two buy panels, one set to "call" and one to "put", and turns a submit on either into a
 * confirmation dialog. initViews inflates the layout and binds both panels through ButterKnife
 * before wiring them. setPresenter hands one presenter to both panels; it must be called before
 * any submit, because showNoticeDialog reads presenter without a null check.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexNoticeDialog;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

import app.common.util.AppUtils;
import app.util2.ViewUtil;
import calrerex.ui.listeners.BullBearNoticeListener;

public class CalreRexTradeLayout extends ConstraintLayout {
    @BindView(R.id.buy_rise_layout)
    public CalreRexBuyLayout buyRiseLayout;
    @BindView(R.id.buy_fall_layout)
    public CalreRexBuyLayout buyFallLayout;


    public CalreRexPresenter presenter;

    public CalreRexTradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CalreRexTradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CalreRexPresenter getmPresenter(){
        return presenter;
    }

    public final void initViews(Context context) {
        ViewUtil.inflateView(context, R.layout.view_trade_test, this);
        // Binding fills buyRiseLayout and buyFallLayout, which the lines below dereference, so it
        // must stay ahead of them.
        ButterKnife.bind(this);

        buyRiseLayout.setTradeType("call");
        buyFallLayout.setTradeType("put");
        // Each listener adds its own fixed direction, so a submit from the rise panel always
        // reaches the dialog as "call" and one from the fall panel as "put".
        buyRiseLayout.setiCalreRexTrade(new CalreRexBuyLayout.TradeListener() {
            @Override
            public void submitTrade(String type, String symbol) {
                showNoticeDialog(type, "call", symbol);
            }
        });

        buyFallLayout.setiCalreRexTrade(new CalreRexBuyLayout.TradeListener() {
            @Override
            public void submitTrade(String type, String symbol) {
                showNoticeDialog(type, "put", symbol);
            }
        });
    }

    public void setPresenter(CalreRexPresenter presenter) {
        this.presenter = presenter;
        buyRiseLayout.setmPresenter(this.presenter);
        buyFallLayout.setmPresenter(this.presenter);
    }

    public void showNoticeDialog(String type, String direction, String symbol) {
        // With no loaded symbol the submit is dropped silently; an empty type shows the
        // choose-quote toast instead of a dialog.
        if (presenter.symbol == null) return;

        if (TextUtils.isEmpty(type)) {
            AppUtils.showToastResource(R.string.chose_quote_first);
        } else {
            String lossTips = presenter.symbol.getPrice_limit_rate();
            CalreRexNoticeDialog dialog = new CalreRexNoticeDialog();
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The dialog receives type under "asset", symbol under "type", direction under "from"
            // and the price-limit rate under "url"; a change here must match the keys the dialog
            // reads.
            bundle.putString("asset", type);
            bundle.putString("type", symbol);
            bundle.putString("from", direction);
            bundle.putString("url", lossTips);
            dialog.setArguments(bundle);
            Context context = presenter.getContext();
            // The listener carries presenter, direction, symbol and type, and is set on the dialog
            // only after showDialog has been called.
            BullBearNoticeListener listener = new BullBearNoticeListener(presenter, direction, symbol, type);
            dialog.showDialog(context);
            dialog.listener = listener;
        }
    }

}
