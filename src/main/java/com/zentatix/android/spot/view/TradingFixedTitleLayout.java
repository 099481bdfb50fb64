/*
 * Title bar of the spot trading screen. It inflates its layout, wires taps on the pair name, the
 * switch icon and the chart entry, and routes them through the presenter handed in by
 * setTradePresenter. Tapping the name or the icon opens the pair switch dialog. Tapping the chart
 * entry opens market details for the presenter's symbol. resetTitle shows the current pair's name
 * and blanks the change fields until new market data fills them.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.R;
import com.zentatix.android.spot.data.SpotMarketInfo;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.common.util.AppUtils;
import app.ui.guide.MarketNavigator;

/**
 * 现货交易标题栏：交易对名称（点击切换交易对）、24h涨跌幅和K线入口
 */
public class TradingFixedTitleLayout extends ConstraintLayout implements View.OnClickListener {
    public TextView coinNameTV;
    public ImageView pairSwitchIV;
    public TextView coinChangeTV;
    public ImageView coinChangeIV;
    public TextView klineTV;

    /** Null until setTradePresenter; clicks do nothing before that. */
    public SpotTradingPresenter presenter;

    public TradingFixedTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradingFixedTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from both constructors. The view lookups and listeners must follow the inflate, since
     * findViewById only sees the children once they are inflated.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_spot_fixed_title, this);
        coinNameTV = findViewById(R.id.tradingPairName);
        pairSwitchIV = findViewById(R.id.tradingPairConversionIcon);
        coinChangeTV = findViewById(R.id.itemCoinChange);
        coinChangeIV = findViewById(R.id.coin_change_iv);
        klineTV = findViewById(R.id.markerDetailTV);

        coinNameTV.setOnClickListener(this);
        pairSwitchIV.setOnClickListener(this);
        klineTV.setOnClickListener(this);
    }

    /**
     * Setting the presenter also redraws the title at once, so a pair that is already loaded shows
     * without waiting for a switch.
     */
    public void setTradePresenter(SpotTradingPresenter presenter) {
        this.presenter = presenter;
        resetTitle();
    }

    @Override
    public void onClick(View v) {
        if (presenter == null) {
            return;
        }
        if (v == klineTV) {
            SpotMarketInfo info = presenter.marketInfo;
            // Without market info the category passed on falls back to "spot".
            MarketNavigator.openMarketDetails(getContext(), presenter.getSymbol(), info != null ? info.getBig_category() : "spot");
        } else {
            // The dialog posts the chosen pair to TradingPairSwitchViewModel, which the trading
            // fragment observes.
            new TradePairSwitchDialog().showDialog(getContext());
            // Both the name and the icon reach this branch, and in both cases the keyboard is
            // closed after the dialog is shown.
            AppUtils.hideKeyboardSafely(getContext());
        }
    }

    /**
     * 切换交易对后重置标题：名称取当前交易对，涨跌幅等待下一次行情推送
     */
    public void resetTitle() {
        if (presenter == null || presenter.marketInfo == null) {
            return;
        }
        SpotMarketInfo info = presenter.marketInfo;
        String name = info.getName();
        // Without a name, the code is shown with underscores turned into slashes, e.g. "BTC_USDT"
        // gives "BTC/USDT". A null code leaves the title empty.
        if (TextUtils.isEmpty(name)) {
            String code = info.getCode();
            name = code != null ? code.replace('_', '/') : "";
        }
        coinNameTV.setText(name);
        coinChangeTV.setText("--");
        // Resource 0 clears the up/down icon until new data sets one.
        coinChangeIV.setImageResource(0);
    }
}
