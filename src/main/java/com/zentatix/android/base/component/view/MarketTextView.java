/*
 * A text view that shows a coin's change figure on a trend background, which NumberUtil picks from
 * the direction of the change amount.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentatix.android.base.component.R;
import com.zentatix.android.market.api2.data.CoinData;

import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import app.util2.NumberUtil;

public class MarketTextView extends AppCompatTextView {

    public MarketTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarketTextView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView();
    }

    public final void initView() {
    }

    /**
     * Sets only the background and leaves the text as it is, for callers that hold a change amount
     * but no CoinData.
     */
    public void setBackgroundByAmount(float changeAmount) {
        int backgroundResId = NumberUtil.getTrendBackgroundByDirection(changeAmount);
        setBackgroundResource(backgroundResId);
    }

    /**
     * Null data leaves both text and background unchanged. Otherwise the change text is bound in
     * white, and the background follows data.getChangeAmount(), so text and background come from
     * the same record.
     */
    public void setTextByAmount(CoinData data) {

        if (data == null) {
            return;
        }

        CoinViewHelper.bindChange(this, AppUtils.getColor2(R.color.color_ffffff), data);
        int backgroundResId = NumberUtil.getTrendBackgroundByDirection(data.getChangeAmount());
        setBackgroundResource(backgroundResId);
    }
}
