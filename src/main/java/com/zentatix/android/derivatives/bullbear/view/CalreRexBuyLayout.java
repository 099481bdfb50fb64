/*
 * Lets the user enter a stake for one side of a bull/bear trade and shows its price and maximum
 * profit. initView inflates the layout, binds views with ButterKnife and attaches an
 * AmountTextWatcher to the amount field. The owner sets tradeType, the presenter, the
 * TradeListener, quoteData and basePrice. refreshPrice derives price from basePrice, the side's
 * price ratio and the multiplier at the presenter's precision, and refreshMaxProfit derives a
 * maximum profit from that price and the index price. On submit, the price and the entered amount
 * go to the TradeListener. tradeType must be set before any method that calls isCall.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import calrerex.ui.listeners.AmountTextWatcher;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class CalreRexBuyLayout extends ConstraintLayout {

    @BindView(R.id.et_input_number)
    public DecimalEditTextView etInputNumber;
    @BindView(R.id.tv_price_value)
    public TextView tvPriceValue;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_use)
    public TextView tvUse;
    @BindView(R.id.submit_btn)
    public Button submitBtn;
    /**
     * Latest quote; null until set and again after reset, and while it is null both refresh
     * methods do nothing.
     */
    public CalreRexQuoteData quoteData;
    /**
     * Base price multiplied by the side's ratio in refreshPrice.
     */
    public String basePrice;
    @BindView(R.id.tv_max_profit_value)
    public TextView tvMaxProfitValue;
    @BindView(R.id.dash_view)
    public View dashView;
    /**
     * "call" selects the call side and any other value the put side; while it is null, isCall
     * throws.
     */
    public String tradeType;
    public CalreRexPresenter presenter;
    public TradeListener tradeListener;
    /**
     * Price last computed by refreshPrice and sent on submit; it is null until a quote and base
     * price are both known.
     */
    public String price;
    public static final int DEFAULT_VALUE = 0;

    public CalreRexBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors share initView, so the binding and watcher are the same whichever one
        // is used.
        initView(context);
    }

    public CalreRexBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.layout_calrerex_buy, this);
        // Bound after inflation, so the @BindView fields find the inflated children.
        ButterKnife.bind(this);
        etInputNumber.addTextChangedListener(new AmountTextWatcher(this));
    }

    public String getTradeType() {
        return tradeType;
    }

    public TradeListener getiCalreRexTrade() {
        return tradeListener;
    }

    public CalreRexPresenter getmPresenter() {
        return presenter;
    }

    public void updateMaxProfit(String profit) {
        // An empty string shows "-"; a null profit would throw here.
        if (profit.isEmpty()) {
            tvMaxProfitValue.setText("-");
        } else {
            tvMaxProfitValue.setText(String.format(getContext().getString(R.string.max_profit), profit));
        }
    }

    public final void refreshMaxProfit() {
        // Needs the presenter for the precision, so setmPresenter must come before the first
        // quote.
        if (null != quoteData && null != price) {
            // Call: index + price / multiplier; put: index − price / multiplier. For example,
            // price 50, multiplier 10 and index 1000 give 1005 for a call and 995 for a put.
            updateMaxProfit(isCall() ?
                    NumberUtil.add2(
                            NumberUtil.divideScaled(price, quoteData.getMultiplier(), presenter.getPricePrecision()),
                            quoteData.getIndex_price()
                    ) : NumberUtil.subtract2(
                            quoteData.getIndex_price(),
                            NumberUtil.divideScaled(price, quoteData.getMultiplier(), presenter.getPricePrecision())
                    ));
        }
    }

    public final void refreshPrice() {
        if (null != quoteData && null != basePrice) {
            if (isCall()) {
                // basePrice × ratio × multiplier, for example 2 × 1.5 × 10 = 30 at the presenter's
                // precision.
                price = NumberUtil.multiplyScaled(
                        NumberUtil.multiply2(basePrice, quoteData.getCall_price_ratio()),
                        quoteData.getMultiplier(),
                        presenter.getPricePrecision()
                );
            } else {
                price = NumberUtil.multiplyScaled(
                        NumberUtil.multiply2(basePrice, quoteData.getPut_price_ratio()),
                        quoteData.getMultiplier(),
                        presenter.getPricePrecision()
                );
            }
            // Formatted into the price_place_holder string; the max profit is not refreshed here.
            tvPriceValue.setText(String.format(getContext().getString(R.string.price_place_holder), price));
        }
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        // Button text and put styling depend on the side, so they are redone on every change.
        refreshSubmitState();
    }

    /** Another symbol: the stake and the prices of the previous one are dropped. */
    public void reset() {
        // Also used when the symbol changes, so the old stake is gone before the new prices come
        // in.
        clearInput();
        quoteData = null;
        basePrice = null;
        price = null;
        tvPriceValue.setText("-");
        tvMaxProfitValue.setText("-");
    }

    public void clearInput() {
        etInputNumber.setText("");
    }

    public void setiCalreRexTrade(TradeListener quoteListener) {
        this.tradeListener = quoteListener;
    }

    public void setmPresenter(CalreRexPresenter quoteLayout) {
        this.presenter = quoteLayout;
    }

    public final void refreshSubmitState() {
        // Caps the amount field at 6 characters on every refresh.
        etInputNumber.setMaxLength(6);
        if (AccountManager.getInstance().isLoggedIn()) {
            // A logged-in user sees the side's buy or sell text; otherwise the button shows login.
            submitBtn.setText(isCall() ? R.string.submit_buy_btn : R.string.submit_sell_btn);
        } else {
            submitBtn.setText(R.string.zentatix_login);
        }
        // Only the put side changes the button background and the use text, and shows the dash
        // view.
        if (!isCall()) {
            submitBtn.setBackgroundResource(R.drawable.market_red_button_corner_bg);
            tvUse.setText(R.string.use_limit_symbol);
            dashView.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.tv_use)
    public void clickLimit() {
        // The limit tip opens only on the put side; on the call side the tap does nothing.
        if (!isCall()) {
            CalreRexRemindDialog remindDialog = CalreRexRemindDialog.newInstance(getContext().getString(R.string.sell_necessary_tip));
            remindDialog.showDialog(getContext());
        }
    }

    @OnClick(R.id.tv_max)
    public void clickMax() {
        // The tip text follows the side.
        String message = isCall() ? getContext().getString(R.string.call_price_max_tip) : getContext().getString(R.string.put_price_max_tip);
        CalreRexRemindDialog remindDialog = CalreRexRemindDialog.newInstance(message);
        remindDialog.showDialog(getContext());
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmitView() {
        // Fast repeat taps are ignored before any login check.
        if (!ViewUtil.isRapidClick()) {
            // Without a login, this check returns false and the user may be sent to log in, so
            // nothing is submitted.
            if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
                final String amount = TextUtil.getTrimmedText(etInputNumber);
                // An empty amount focuses the field and opens the keyboard instead of submitting.
                if (TextUtils.isEmpty(amount)) {
                    etInputNumber.requestFocus();
                    AppUtils.showSoftKeyboard(etInputNumber);
                } else {
                    // Sends price as last computed, which can be null, and requires a
                    // TradeListener to be set.
                    getiCalreRexTrade().submitTrade(price, amount);
                }
            }
        }
    }

    public final boolean isCall() {
        // A case-sensitive compare against "call"; calling equals on a null tradeType throws.
        return tradeType.equals("call");
    }

    public interface TradeListener {
        void submitTrade(String price, String amount);
    }
}
