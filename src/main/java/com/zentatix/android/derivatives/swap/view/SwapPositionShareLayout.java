/*
 * Builds a share card for a position's result: profit rate, direction and leverage, average open
 * price, trade amount, status, a top icon and slogan, and a footer with a display URL and QR area.
 * Only the constructor taking a SwapOPTData inflates and fills anything; the two attribute
 * constructors leave every view field null. With an item it sets the texts, picks the icon and a
 * random slogan by profit rate, then starts an Rx chain that receives this layout and is disposed
 * with the host lifecycle. isAvailable reports the public available flag.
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
import com.zentatix.android.derivatives.swap.data.SwapOPTData;

import app.common.util.AppUtils;
import app.media.availability.ScanAvailability;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.swap.ui.handler.PositionShareBitmapConsumer;
import app.swap.ui.handler.PositionShareFetcher;
import app.swap.ui.handler.PositionShareFlagAction;
import app.swap.ui.handler.PositionShareImageConsumer;
import app.swap.ui.handler.RebateInviteShareFunction;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.Random;

/**
 * 分享图片
 *
 */
public class SwapPositionShareLayout extends ConstraintLayout implements ScanAvailability {

    public SwapPositionShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwapPositionShareLayout(Context context, SwapOPTData item) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.swap_position_recall_layout, this);

        shareIcon = findViewById(R.id.swap_position_share_icon);
        titleText = findViewById(R.id.swap_position_share_title);
        profitText = findViewById(R.id.swap_position_share_profit);
        leverageText = findViewById(R.id.swap_position_share_leverage);
        avgOpenPriceText = findViewById(R.id.swap_position_share_price);
        tradeText = findViewById(R.id.swap_position_share_trade);
        statusText = findViewById(R.id.swap_position_share_status);


        logoIcon = findViewById(R.id.swap_position_share_bitlogo);
        ticketText = findViewById(R.id.swap_position_share_ticket);
        containerLayout = findViewById(R.id.position_share_qrcode_layout);
        footerLayout = findViewById(R.id.position_share_qrcode_footer);
        TextView sloganText = findViewById(R.id.position_share_qrcode_slogan);
        qrIcon = findViewById(R.id.position_share_qrcode_qr_icon);

        urlText = findViewById(R.id.position_share_qrcode_url);
        nameText = findViewById(R.id.position_share_qrcode_name);

        // The app config's display URL replaces the layout text only when non-empty; with a null
        // item the constructor stops after this, filling nothing else and starting no Rx chain.
        String client_url = UserService.getInstance().getAppConfig().getDisplay_url();
        if (!TextUtils.isEmpty(client_url)) {
            urlText.setText(client_url);
        }

        if (item != null) {
            nameText.setText(AppUtils.formatTwoArgString(item.getName(),
                    AppUtils.getString(R.string.contract)));

            // Zero or negative trade values show as -- instead.
            tradeText.setText(NumberUtil.isPositive(item.getTrade()) ? item.getTrade() : "--");
            avgOpenPriceText.setText(item.getUser_avg_open_price());  //均价
            // An id of -1 gets the error status; otherwise only user level 2 sets the
            // authenticated text, and other levels keep the layout's default.
            if (TextUtils.equals("-1", item.getId())) {
                statusText.setText(R.string.swap_position_error_id);
            } else {
                if (UserService.getInstance().getUserLevel() == 2) {
                    statusText.setText(AppUtils.getString(R.string.swap_passed_auth));      //已认证
                }
            }

            if (item.isOpenLong()) {
                leverageText.setText(String.format("%s %s", AppUtils.getString(R.string.swap_open_long),
                        String.format("%sX", item.getLeverage2())));
            } else {
                leverageText.setText(String.format("%s %s", AppUtils.getString(R.string.swap_open_short),
                        String.format("%sX", item.getLeverage2())));
            }

            int profitTextColor = AppUtils.getColor2(R.color.theme_up_green);
            String[] contentText;
            int drawableId;

            String profitRate = item.getProfit_rate();  	//盈亏百分比 例如 1.03表示103%
            // Scaled by 100 only for the icon choice: negative picks icon3, zero icon5, above 20
            // icon1, else icon2, so 0.25 gives 25 and icon1 while 0.15 gives 15 and icon2.
            String newProfitRate = NumberUtil.multiply2(profitRate, "100");  //收益率

            //data为账户收益情况 达到以下的等级使用不同的分享背景
            if(NumberUtil.isNegative(newProfitRate)) {
                drawableId = R.drawable.swap_position_share_contract_tip_icon3;
            }else if (NumberUtil.isZero(newProfitRate)) {
                drawableId = R.drawable.swap_position_share_contract_tip_icon5;
            }else if (NumberUtil.isGreaterThan(newProfitRate, "20")){
                drawableId = R.drawable.swap_position_share_contract_tip_icon1;
            }else {
                drawableId = R.drawable.swap_position_share_contract_tip_icon2;
            }

            // The slogan array uses the unscaled rate: not positive picks the zero array, above
            // 1.01 the hundred array, else the normal one; 1.05 gives hundred, 0.5 normal, -0.3
            // zero.
            if (!NumberUtil.isPositive(profitRate)) {
                contentText = AppUtils.getStringArray2(R.array.swap_contract_zero_profit_array);
            } else {
                if (NumberUtil.isGreaterThan(profitRate, "1.01")) {
                    contentText = AppUtils.getStringArray2(R.array.swap_contract_hundred_profit_array);
                } else {
                    contentText = AppUtils.getStringArray2(R.array.swap_contract_normal_profit_array);
                }
            }

            Random random = new Random(); // 随机一句推荐语
            // nextInt needs a positive bound, so each array must hold at least one line or this
            // throws IllegalArgumentException.
            int index = random.nextInt(contentText.length);

            // Colour starts green; a negative rate turns it red and zero turns it gray, so only
            // positive rates stay green.
            if (NumberUtil.isNegative(profitRate)) {   //亏损
                profitTextColor = AppUtils.getColor2(R.color.theme_down_red);
            } else {
                if (!NumberUtil.isPositive(profitRate)) {   //无盈利
                    profitTextColor = AppUtils.getColor2(R.color.theme_gray_50);
                }
            }

            // Only a positive rate is wrapped in the swap_position_profit format; others show the
            // bare percentage.
            if (NumberUtil.isPositive(profitRate)) {
                profitText.setText(AppUtils.getStringWithArgs(R.string.swap_position_profit,
                        NumberUtil.toPercentDefault(profitRate)));
            } else {
                profitText.setText(NumberUtil.toPercentDefault(profitRate));
            }

            profitText.setTextColor(profitTextColor);
            titleText.setText(contentText[index]);    //内容
            // After this line the Rx chain runs a single "0" through PositionShareFetcher then
            // RebateInviteShareFunction, calls PositionShareFlagAction once it ends, fails or is
            // disposed, and sends results to PositionShareBitmapConsumer and errors to
            // PositionShareImageConsumer. autoDispose casts the context to LifecycleOwner, so a
            // context of any other kind throws ClassCastException.
            shareIcon.setImageResource(drawableId);      //顶部icon


            ((ObservableSubscribeProxy) Observable
                    .just("0")
                    .flatMap(new PositionShareFetcher(this))
                    .flatMapMaybe(new RebateInviteShareFunction(this))
                    .doFinally(new PositionShareFlagAction(this))
                    .as(FragmentUtils.autoDispose((LifecycleOwner) getContext())))
                    .subscribe(new PositionShareBitmapConsumer(this), new PositionShareImageConsumer(this));

        }
    }


    /**
     * Starts false; public, so code holding this layout, such as the handlers given this in the
     * constructor, can change what isAvailable returns.
     */
    public boolean available = false;

    @Override
    public boolean isAvailable() {
        return available;
    }


    public final RebateInviteCodeRepository repository = new RebateInviteCodeRepository();

    public TextView titleText;     //分享的顶部title
    public TextView profitText; // 收益
    public TextView leverageText; // 杠杆
    public TextView avgOpenPriceText;   //均价
    public TextView tradeText; // 交易额
    public TextView statusText;   //view状态
    public ImageView shareIcon;  //分享的顶部图片

    public ImageView logoIcon;   //底部logo

    public TextView ticketText;
    public ConstraintLayout containerLayout;  //名字qrcode底部布局
    public ConstraintLayout footerLayout;      //二维码底部布局
    public ImageView qrIcon;       //二维码
    public TextView urlText;    //url显示
    public TextView nameText;

    public SwapPositionShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
