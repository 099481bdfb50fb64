/*
 * Builds a shareable card for one trading order. It inflates a layout and fills it with the
 * order's name, average and open prices, leverage and profit-or-loss rate. It derives the price
 * colour, a status icon and a random tip line from that rate. It then starts a reactive chain that
 * fetches share data, maps it to a bitmap and hands results to consumers that receive this view;
 * the chain is disposed with the context's lifecycle, so the context must be a LifecycleOwner. The
 * constructors that take an AttributeSet only call super, so their view fields stay null.
 */
package com.zentatix.android.derivatives.swap.view;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.spot.data.TradingOrderData;

import app.swap.ui.handler.EntrustShareFetcher;
import app.swap.ui.handler.EntrustShareFlagAction;
import app.swap.ui.handler.ShareBitmapConsumer;
import app.swap.ui.handler.ShareBitmapFunction;
import app.swap.ui.handler.ShareQrConsumer;
import app.media.availability.ScanAvailability;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.Random;

public class SwapEntrustDetailShareLayout extends ConstraintLayout implements ScanAvailability {
    public ConstraintLayout bottomLayout;
    public ConstraintLayout headLayout;
    public ImageView logoIV;
    public TextView matchAverageTV;
    public TextView nameTV;
    public TextView openPriceTV;
    public TextView priceTV;
    public ImageView qrcodeIV;
    /**
     * Starts false, and isAvailable returns it unchanged.
     */
    public boolean ready = false;
    public final RebateInviteCodeRepository shareHelper = new RebateInviteCodeRepository();
    public ImageView statusIcon;
    public TextView tipTV;
    public TextView urlTV;
    public TextView userIdTV;
    public TextView variationPriceTV;

    @Override
    public boolean isAvailable() {
        return this.ready;
    }

    public SwapEntrustDetailShareLayout(Context context, TradingOrderData tradingOrderData) {
        super(context);
        LayoutInflater.from(context).inflate(2131558934, this);
        this.statusIcon = (ImageView) findViewById(2131362568);
        this.tipTV = (TextView) findViewById(2131363659);
        this.priceTV = (TextView) findViewById(2131362156);
        this.variationPriceTV = (TextView) findViewById(2131362165);
        this.openPriceTV = (TextView) findViewById(2131362795);
        this.matchAverageTV = (TextView) findViewById(2131362552);
        this.logoIV = (ImageView) findViewById(2131363277);
        this.urlTV = (TextView) findViewById(2131363862);
        this.headLayout = (ConstraintLayout) findViewById(2131362658);
        this.bottomLayout = (ConstraintLayout) findViewById(2131362041);
        this.qrcodeIV = (ImageView) findViewById(2131363278);
        this.userIdTV = (TextView) findViewById(2131363828);
        this.nameTV = (TextView) findViewById(2131362157);
        // The display URL replaces the layout's default text only when it is non-empty.
        String display_url = UserService.getInstance().getAppConfig().getDisplay_url();
        if (!TextUtils.isEmpty(display_url)) {
            this.userIdTV.setText(display_url);
        }
        // With a null order only the URL line is filled, and the asynchronous share chain is never
        // started.
        if (tradingOrderData != null) {
            this.matchAverageTV.setText(tradingOrderData.getMatch_average());
            this.nameTV.setText(tradingOrderData.getName());
            TextView textView = this.openPriceTV;
            textView.setText(tradingOrderData.getUser_avg_open_price());
            // Type 3 picks one label and every other type picks the other; both end with the
            // leverage and an X, so leverage "20" reads as the label followed by "20X".
            if (tradingOrderData.getType() == 3) {
                this.variationPriceTV.setText(String.format("%s %s", AppUtils.getString(2131821416),
                        String.format("%sX", tradingOrderData.getLeverage())));
            } else {
                this.variationPriceTV.setText(String.format("%s %s", AppUtils.getString(2131821417),
                        String.format("%sX", tradingOrderData.getLeverage())));
            }
            AppUtils.getColor2(2131099730);
            String rateOfPLValue = tradingOrderData.getRateOfPLValue();
            // The rate is scaled to percent for the icon thresholds: 0.25 becomes 25, which is
            // above 20 and gets the third icon, while 0.15 becomes 15 and gets the last one.
            String multiply2 = NumberUtil.multiply2(rateOfPLValue, "100");
            // The checks run in order, so a negative value is caught first, then zero, and only
            // positive values reach the greater-than-20 test.
            int statusIconRes = NumberUtil.isNegative(multiply2) ? 2131231070 : NumberUtil.isZero(multiply2) ? 2131231072 : NumberUtil.isGreaterThan(multiply2, "20") ? 2131231068 : 2131231069;
            // This test uses the unscaled rate: a positive rate above 1.01 (for example 1.5) picks
            // one tip array, a positive rate up to 1.01 picks a second, and zero or negative picks
            // the third.
            String[] stringArray2 = NumberUtil.isPositive(rateOfPLValue) ? NumberUtil.isGreaterThan(rateOfPLValue, "1.01") ? AppUtils.getStringArray2(2130903042) : AppUtils.getStringArray2(2130903041) : AppUtils.getStringArray2(2130903040);
            int color;
            // only a positive result gets the plus sign
            boolean showPlusSign;
            // A negative rate gets one colour, a positive rate gets another plus a sign, and
            // exactly zero gets a third colour with no sign.
            if (NumberUtil.isNegative(rateOfPLValue)) {
                color = AppUtils.getColor2(2131099787);
                showPlusSign = false;
            } else if (NumberUtil.isPositive(rateOfPLValue)) {
                color = AppUtils.getColor2(2131099730);
                showPlusSign = true;
            } else {
                color = AppUtils.getColor2(2131099734);
                showPlusSign = false;
            }
            // The tip is chosen at random on each construction; an empty array would make nextInt
            // throw.
            String tip = stringArray2[new Random().nextInt(stringArray2.length)];
            this.priceTV.setTextColor(color);
            // Only a positive rate goes through the format resource that adds the plus sign, while
            // zero and negative rates show the plain percent text.
            this.priceTV.setText(showPlusSign ? AppUtils.getStringWithArgs(2131820914, NumberUtil.toPercentDefault(rateOfPLValue)) : NumberUtil.toPercentDefault(rateOfPLValue));
            this.tipTV.setText(tip);
            this.statusIcon.setImageResource(statusIconRes);
            ((ObservableSubscribeProxy) Observable.just("0").flatMap(new EntrustShareFetcher(this)).flatMapMaybe(new ShareBitmapFunction(this)).doFinally(new EntrustShareFlagAction(this)).as(FragmentUtils.autoDispose((LifecycleOwner) getContext()))).subscribe(new ShareBitmapConsumer(this), new ShareQrConsumer(this));
        }
    }

    /**
     * This constructor does not inflate the card, so every view field stays null unless something
     * else sets it.
     */
    public SwapEntrustDetailShareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SwapEntrustDetailShareLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
