/*
 * A sell-side form that reuses AlveDorBuyLayout's views, presenter and flow, with sell wording and
 * a red submit button. updateSymbol and updateCondition use the base asset as the price unit and
 * the quote asset as the quantity and available-balance unit. On submit, the form checks that
 * price and quantity text are present, copies them and the presenter's current symbol assets into
 * one shared PlaceOrderData, and passes it to presenter.showOrderAlert. refreshSubmitText swaps
 * the button label between the sell text and the login text, depending on the account's login
 * state.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

/**
 * 卖出
 */
public class AlveDorSellLayout extends AlveDorBuyLayout {

    /**
     * A single order object is reused for every submit, and each click overwrites its price,
     * volume and both assets. The presenter therefore receives the same instance on every submit.
     */
    public PlaceOrderData placeOrder = new PlaceOrderData("sell");

    public AlveDorSellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlveDorSellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressWarnings("CheckResult")
    public void initView(Context context) {
        // The parent sets up the views first, so the text and background set here replace whatever
        // the buy layout assigned.
        super.initView(context);
        submitBtn.setText(AppUtils.getString(R.string.alvedor_sell_text));
        submitBtn.setBackgroundResource(R.drawable.alvedor_bg_redbtn);
    }

    /**
     * 根据选择的交易对更新UI
     *
     * @param data AlveDorSymbolData
     */
    @Override
    public void updateSymbol(AlveDorSymbolData data) {
        // Null data leaves the whole form unchanged.
        if (data == null) return;
        if (tradingPriceTV != null && priceUnitTV != null) {
            // The precision is applied before the text is cleared, so the next input follows the
            // new pair's decimal limit. Any value typed for the previous pair is dropped.
            tradingPriceTV.setDecimalDigits(data.getPrice_precision());
            tradingPriceTV.setText("");
            priceUnitTV.setText(data.getBase_asset());
        }
        if (tradingQuantityTV != null && quantityUnitTV != null) {
            tradingQuantityTV.setDecimalDigits(data.getVolume_precision());
            tradingQuantityTV.setText("");
            quantityUnitTV.setText(data.getQuote_asset());
        }
        if (availableTitle != null) {
            // When the quote asset is null, the label ends in "--" instead of the text "null".
            availableTitle.setText(String.format("%1$s%2$s", AppUtils.getString(R.string.alvedor_available_text), data.getQuote_asset() != null ? data.getQuote_asset() : "--"));
        }
        if (availableQuantityTV != null) {
            // The available amount resets to the placeholder. Only updateCondition puts a real
            // balance here.
            availableQuantityTV.setText("--");
        }
        // Only updateSymbol refreshes the button label. updateCondition leaves it as it is.
        refreshSubmitText();
    }

    /**
     * 根据交易条件更新UI
     *
     * @param data AlveDorConditionData
     */
    @Override
    public void updateCondition(AlveDorConditionData data) {
        if (data == null) return;
        if (tradingPriceTV != null && priceUnitTV != null) {
            tradingPriceTV.setDecimalDigits(data.getPrice_precision());
            tradingPriceTV.setText("");
            priceUnitTV.setText(data.getBase_asset());
        }
        if (tradingQuantityTV != null && quantityUnitTV != null) {
            tradingQuantityTV.setDecimalDigits(data.getVolume_precision());
            tradingQuantityTV.setText("");
            quantityUnitTV.setText(data.getQuote_asset());
        }
        if (availableTitle != null) {
            availableTitle.setText(String.format("%1$s%2$s", AppUtils.getString(R.string.alvedor_available_text), data.getQuote_asset() != null ? data.getQuote_asset() : "--"));
        }
        if (availableQuantityTV != null) {
            // A balance is shown only when NumberUtil.isPositive accepts it. Zero, an empty value
            // and anything it rejects all display "--".
            if (NumberUtil.isPositive(data.getQuote_available())) {
                availableQuantityTV.setText(data.getQuote_available());
            } else {
                availableQuantityTV.setText("--");
            }
        }
    }

    @Override
    @OnClick(R.id.alvedor_submit_btn)
    @SuppressWarnings({"ConstantConditions", "CheckResult"})
    public void clickSubmitView(View v) {
        // This is a second guard on top of the binding's debounced listener. A click inside the
        // rapid-click window does nothing.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The steps below run only when checkLoginOrRedirect returns true. Otherwise the click
        // ends here.
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            String priceStr = TextUtil.getTrimmedText(tradingPriceTV);
            String quantityStr = TextUtil.getTrimmedText(tradingQuantityTV);
            // Price is checked before quantity. If both are empty, focus and the soft keyboard go
            // to the price field, and no order is built.
            if (TextUtils.isEmpty(priceStr)) {
                tradingPriceTV.requestFocus();
                AppUtils.showSoftKeyboard(tradingPriceTV);
                return;
            }
            if (TextUtils.isEmpty(quantityStr)) {
                tradingQuantityTV.requestFocus();
                AppUtils.showSoftKeyboard(tradingQuantityTV);
                return;
            }
            placeOrder.setPrice(priceStr);
            placeOrder.setVolume(quantityStr);
            // The assets come from the presenter's current symbol, not from the unit labels.
            // presenter.helper.symbol must be non-null at this point, or this line throws.
            placeOrder.setBaseAsset(presenter.helper.symbol.getBase_asset());
            placeOrder.setQuoteAsset(presenter.helper.symbol.getQuote_asset());
            presenter.showOrderAlert(placeOrder);
        }
    }

    /**
     * 刷新提交按钮文字
     */
    @Override
    public void refreshSubmitText() {
        // The null check lets this run safely before the button has been bound.
        if (submitBtn != null) {
            submitBtn.setText(AppUtils.getString(AccountManager.getInstance().isLoggedIn() ? R.string.alvedor_sell_text : R.string.wallet_login_text));
        }
    }
}
