/*
 * Shows the header of an option trade detail by inflating its own layout, binding the text views
 * and filling them from the presenter's marketInfo. setPresenter has to come before refreshInfo,
 * which otherwise returns without doing anything. refreshInfo writes the multiple and the strike
 * price, then calls updateExpiryDate to turn the expiration time into a countdown shown in a
 * single unit.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

/**
 * 期权的交易详情头部信息
 */
public class OptionsTradeInfoHeadView extends ConstraintLayout {

    @BindView(R.id.subjectTV)
    public TextView subjectTV;
    @BindView(R.id.expiryDateTV)
    public TextView expiryDateTV;
    @BindView(R.id.exercisePriceTV)
    public TextView exercisePriceTV;
    @BindView(R.id.chg24hTV)
    public TextView chg24HTV;

    public OptionsPresenter presenter;

    public OptionsTradeInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent attaches the layout to this view, so
        // ButterKnife.bind(this) can then find the child ids.
        LayoutInflater.from(context).inflate(R.layout.derivatives_layout_options_trade_detail_head,this);
        ButterKnife.bind(this);
    }

    public OptionsTradeInfoHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.derivatives_layout_options_trade_detail_head,this);
        ButterKnife.bind(this);
    }

    public void refreshInfo(){
        if (presenter == null) {
            return;
        }
        String multiple = presenter.marketInfo.getMultiple();
        // The multiple passes through NumberUtil.stripTrailingZeros2, while the strike price is
        // shown exactly as returned.
        subjectTV.setText(NumberUtil.stripTrailingZeros2(multiple));
        exercisePriceTV.setText(presenter.marketInfo.getStrike_price());
        updateExpiryDate();
    }

    public void updateExpiryDate() {
        if (null != expiryDateTV) {
            long expiredAtTime = presenter.marketInfo.getExpiration_date();
            String strDay = AppUtils.getString(R.string.sd_day);
            String strHour = AppUtils.getString(R.string.next_day_delivery_hour);
            String strMinute = AppUtils.getString(R.string.has_expired_minutes);
            String strSecond = AppUtils.getString(R.string.has_expired_seconds);

            final long second = 1000;
            final long minute = 60 * second;
            final long hour = 60 * minute;
            final long day = 24 * hour;

            // The expiration date is in seconds, so it is scaled by 1000 to compare with the clock
            // in milliseconds.
            long diff = expiredAtTime * second - System.currentTimeMillis();

            long remainder = diff;
            // Units are divided out largest first, and each is subtracted from the remainder.
            // Example: diff 90,061,000 ms gives 1 day, the 3,661,000 left gives 1 hour, 61,000
            // gives 1 minute and 1,000 gives 1 second.
            long dayRes = remainder / day;
            remainder -= dayRes * day;
            long hourRes = remainder / hour;
            remainder -= hourRes * hour;
            long minuteRes = remainder / minute;
            remainder -= minuteRes * minute;
            long secondRes = remainder / second;

            StringBuffer sb = new StringBuffer();
            String remainingText;
            // 仅显示剩余时间中最大的非零单位
            if (0 < dayRes) {
                sb.append(dayRes).append(strDay);
            } else if (0 < hourRes) {
                sb.append(hourRes).append(strHour);
            } else if (0 < minuteRes) {
                sb.append(minuteRes).append(strMinute);
            } else if (0 < secondRes) {
                sb.append(secondRes).append(strSecond);
            }

            // Once the expiry has passed, or less than a second remains, every unit is zero or
            // negative and the text is cleared.
            remainingText = sb.toString();
            expiryDateTV.setText(remainingText);
        }
    }

    public void setPresenter(OptionsPresenter presenter) {
        this.presenter = presenter;
    }
}
