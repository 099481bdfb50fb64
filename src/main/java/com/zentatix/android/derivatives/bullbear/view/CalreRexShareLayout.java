/*
 * Builds a shareable card for one order: the constructor inflates the layout, looks up the child
 * views, and fills their text, colour, icon and a random tip from CalreRexOrderData. It then
 * starts an Rx chain that produces the corner QR image. ShareInviteFunction,
 * ShareInviteQrFunction, ShareCompleteAction, ShareBitmapConsumer and ShareQrConsumer are each
 * handed this layout, so they work on its public view fields and repository. ShareBitmapConsumer
 * takes the result, ShareQrConsumer takes errors, and ShareCompleteAction runs when the chain ends
 * either way. isAvailable reports the available flag, which this class only initialises to false.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;

import app.calrerex.detail.ui.ShareBitmapConsumer;
import app.calrerex.detail.ui.ShareCompleteAction;
import app.calrerex.detail.ui.ShareInviteFunction;
import app.calrerex.detail.ui.ShareInviteQrFunction;
import app.calrerex.detail.ui.ShareQrConsumer;
import app.common.util.AppUtils;
import app.media.availability.ScanAvailability;
import app.util2.NumberUtil;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.Random;

public class CalreRexShareLayout extends ConstraintLayout implements ScanAvailability {
    public ImageView icon;
    public TextView percentView;
    public TextView tipView;
    public TextView symbolView;
    public TextView expendView;
    public TextView profitView;
    public TextView stateView;
    public ImageView logoView;
    public ImageView qrView;
    public TextView titleView;
    public TextView directionView;
    public TextView urlView;
    public TextView actionView;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;
    // The QR in the corner: the user's invite link with its code, or else the app download link.
    public ViewGroup inviteLayout;
    public ImageView inviteQrImage;
    public TextView inviteCodeText;
    public ViewGroup appQrLayout;
    public ImageView appQrImage;

    public final RebateInviteCodeRepository repository = new RebateInviteCodeRepository();
    public boolean available = false;

    public CalreRexShareLayout(Context context, CalreRexOrderData data) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_share_layout, this);

        icon = findViewById(R.id.icon);
        tipView = findViewById(R.id.tip);
        percentView = findViewById(R.id.percent);
        symbolView = findViewById(R.id.symbol);
        expendView = findViewById(R.id.expend);
        profitView = findViewById(R.id.profit);
        stateView = findViewById(R.id.state);
        logoView = findViewById(R.id.logo_view);
        titleView = findViewById(R.id.title_view);
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        actionView = findViewById(R.id.action);
        directionView = findViewById(R.id.direction);

        urlView = findViewById(R.id.url);
        qrView = findViewById(R.id.qr);
        inviteLayout = findViewById(R.id.invite_layout);
        inviteQrImage = findViewById(R.id.invite_qr);
        inviteCodeText = findViewById(R.id.invite_code);
        appQrLayout = findViewById(R.id.app_qr_layout);
        // The app QR shares one ImageView with qrView, so writing through either field changes the
        // same view.
        appQrImage = qrView;

        // The display URL replaces the layout's default text only when it is non-empty; null or ""
        // leave the default in place.
        String url = UserService.getInstance().getAppConfig().getDisplay_url();
        if (!TextUtils.isEmpty(url)) {
            urlView.setText(url);
        }

        // With null data every view keeps its layout defaults and no QR chain starts.
        if (data != null) {
            String profit = data.getProfit();
            symbolView.setText(AppUtils.formatTimeUnit(data.getSymbol()));
            expendView.setText(String.format(AppUtils.getStringRes(R.string.share_expend), data.getExpend_asset()));
            profitView.setText(String.format(AppUtils.getStringRes(R.string.share_expend), data.getProfit()));

            // State 1 selects the traded wording; every other state value falls to the call
            // wording.
            if (data.getState() == 1) {
                stateView.setText(R.string.buyed_traded);
                actionView.setText(R.string.check_similar);
            } else {
                stateView.setText(R.string.calrerex_call);
                actionView.setText(R.string.have_to_call);
            }

            // Any direction other than exactly "call" reads as down; getDirection must be non-null
            // here, since equals is called on it.
            if (data.getDirection().equals("call")) {
                directionView.setText(String.format(AppUtils.getStringRes(R.string.share_direction), AppUtils.getStringRes(R.string.share_up)));
            } else {
                directionView.setText(String.format(AppUtils.getStringRes(R.string.share_direction), AppUtils.getStringRes(R.string.share_down)));
            }

            // Every percent branch below overwrites this initial red.
            int color = AppUtils.getColor2(R.color.text_red);
            int icRes = 0;
            // Icon tiers by profit: negative gives main_break, zero gives main_equal, above 20
            // gives main_winall, and anything else gives main_win; e.g. "35" gives main_winall and
            // "5" gives main_win.
            if (NumberUtil.isNegative(data.getProfit())) {
                icRes = R.drawable.main_break;
            } else if (NumberUtil.isZero(profit)) {
                icRes = R.drawable.main_equal;
            } else if (NumberUtil.isGreaterThan(profit, "20")) {
                icRes = R.drawable.main_winall;
            } else {
                icRes = R.drawable.main_win;
            }

            String[] percentArray;
            // Drops the last character before the numeric checks, so "150%" becomes "150"; an
            // empty upPer makes substring throw.
            String upPercent = data.getUpPer().substring(0, data.getUpPer().length() - 1);
            // A positive value above 101 picks the 100percentUp tips and other positive values
            // pick the ordinary up tips, both in red; zero or negative picks the down tips in
            // green. E.g. "150" gives share_100percentUp.
            if (NumberUtil.isPositive(upPercent)) {
                if (NumberUtil.isGreaterThan(upPercent, "101")) {
                    percentArray = AppUtils.getStringArray2(R.array.share_100percentUp);
                    color = AppUtils.getColor2(R.color.text_red);
                } else {
                    percentArray = AppUtils.getStringArray2(R.array.share_percentUp);
                    color = AppUtils.getColor2(R.color.text_red);
                }
            } else {
                percentArray = AppUtils.getStringArray2(R.array.share_percentDown);
                color = AppUtils.getColor2(R.color.text_green);
            }

            // The tip is picked at random, so one order can show different tips on each build; an
            // empty array would make nextInt(0) throw.
            int tipIndex = new Random().nextInt(percentArray.length);
            String tip = percentArray[tipIndex];

            percentView.setTextColor(color);
            percentView.setText(data.getUpPer());
            tipView.setText(tip);
            icon.setImageResource(icRes);

            // The seed "0" only starts the chain. The context must be a LifecycleOwner, since it
            // is cast here to bind the subscription to it.
            Observable.just("0")
                    .flatMap(new ShareInviteFunction(this))
                    .flatMapMaybe(new ShareInviteQrFunction(this))
            .doFinally(new ShareCompleteAction(this))
                    .as(FragmentUtils.bindToOwner((LifecycleOwner) getContext()))
                    .subscribe(new ShareBitmapConsumer(this), new ShareQrConsumer(this));
        }
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    /**
     * The XML constructors inflate nothing, so every view field stays null and no card content is
     * built.
     */
    public CalreRexShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalreRexShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
