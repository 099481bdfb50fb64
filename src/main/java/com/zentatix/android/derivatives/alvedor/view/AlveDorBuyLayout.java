/*
 * Buy-side order form with price and quantity inputs, unit labels, an available-amount line and a
 * submit button. updateSymbol and updateCondition clear both inputs and apply precision and asset
 * names from the incoming data. On submit, a rapid-click guard and a login check come first, and
 * an empty field gets focus and the keyboard. Otherwise the inputs and the helper's symbol assets
 * go into one reused PlaceOrderData, which is handed to the presenter's order alert.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class AlveDorBuyLayout extends ConstraintLayout {

    @BindView(R.id.maker_pal_buy_trading_price)
    public DecimalEditTextView tradingPriceTV;
    @BindView(R.id.maker_pal_buy_price_unit)
    public TextView priceUnitTV;
    @BindView(R.id.maker_pal_buy_trading_quantity)
    public DecimalEditTextView tradingQuantityTV;
    @BindView(R.id.maker_pal_buy_quantity_unit)
    public TextView quantityUnitTV;
    @BindView(R.id.maker_pal_buy_available_title)
    public TextView availableTitle;
    @BindView(R.id.maker_pal_buy_available_quantity)
    public TextView availableQuantityTV;
    @BindView(R.id.maker_pal_buy_submit_text)
    public TextView submitBtn;

    public AlveDorPresenter presenter;
    /**
     * Created once with side buy and reused on every submit, so each submit overwrites the
     * previous price, volume and assets.
     */
    public PlaceOrderData orderData;

    public AlveDorBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        orderData = new PlaceOrderData("buy");
        initView(context);
    }

    public AlveDorBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        orderData = new PlaceOrderData("buy");
        initView(context);
    }

    @OnClick(R.id.maker_pal_buy_submit_text)
    public void clickSubmitView(View view) {

        // Drops taps that ViewUtil flags as rapid repeats before any login redirect or validation
        // runs.
        if (ViewUtil.isRapidClick()) return;

        if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {

            String price = TextUtil.getTrimmedText(tradingPriceTV);
            String quantity = TextUtil.getTrimmedText(tradingQuantityTV);

            // Price is checked before quantity, so when both are empty only the price field gets
            // focus and the keyboard.
            if (TextUtils.isEmpty(price)) {
                tradingPriceTV.requestFocus();
                AppUtils.showSoftKeyboard(tradingPriceTV);
                return;
            }

            if (TextUtils.isEmpty(quantity)) {
                tradingQuantityTV.requestFocus();
                AppUtils.showSoftKeyboard(tradingQuantityTV);
                return;
            }

            orderData.setPrice(price);
            orderData.setVolume(quantity);
            // Assets come from the presenter helper's current symbol, so setPresenter must have
            // run and helper.symbol must be non-null when a filled form is submitted.
            orderData.setBaseAsset(presenter.helper.symbol.getBase_asset());
            orderData.setQuoteAsset(presenter.helper.symbol.getQuote_asset());

            presenter.showOrderAlert(orderData);

        }
    }

    public void initView(Context context) {
        ViewUtil.inflateView(context, 2131558904, this);

        ButterKnife.bind(this);

        // Price is limited to 10 characters in total, while quantity is limited to 10 integer
        // digits.
        tradingPriceTV.setMaxLength(10);
        tradingQuantityTV.setIntegerDigits(10);

        // Sets the initial button text from the login state at inflation; a later login change
        // shows only when refreshSubmitText runs again, as it does in updateSymbol.
        refreshSubmitText();


    }

    /**
     * Applies condition data: unlike updateSymbol, it fills the available amount from
     * base_available and does not refresh the submit text. Each view group is null-checked, so
     * after unbind the calls are skipped view by view.
     */
    public void updateCondition(AlveDorConditionData data) {

        if (data == null) return;

        if (tradingPriceTV != null && priceUnitTV != null) {
            // The precision value goes to setDecimalDigits, for price as well as quantity.
            tradingPriceTV.setDecimalDigits(data.getPrice_precision());
            // Clearing the text after changing the decimal digits discards any value typed under
            // the old precision.
            tradingPriceTV.setText("");
            priceUnitTV.setText(data.getBase_asset());
        }

        if (tradingQuantityTV != null && quantityUnitTV != null) {
            tradingQuantityTV.setDecimalDigits(data.getVolume_precision());
            tradingQuantityTV.setText("");
            quantityUnitTV.setText(data.getQuote_asset());
        }

        if (availableTitle != null) {
            // Joins the string resource with the base asset, or with -- when the base asset is
            // null.
            availableTitle.setText(String.format("%1$s%2$s", AppUtils.getString(2131821246), data.getBase_asset() != null ? data.getBase_asset() : "--"));
        }

        if (availableQuantityTV != null) {
            // Any amount that NumberUtil.isPositive rejects is shown as -- instead of a number.
            if (NumberUtil.isPositive(data.getBase_available())) {
                availableQuantityTV.setText(data.getBase_available());
            } else {
                availableQuantityTV.setText("--");
            }
        }
    }

    public void setPresenter(AlveDorPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Applies a newly chosen symbol; the available amount is reset to -- here and is filled only
     * by updateCondition.
     */
    public void updateSymbol(AlveDorSymbolData data) {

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
            availableTitle.setText(String.format("%1$s%2$s", AppUtils.getString(2131821246), data.getBase_asset() != null ? data.getBase_asset() : "--"));
        }

        if (availableQuantityTV != null) {
            availableQuantityTV.setText("--");
        }

        refreshSubmitText();
    }

    /**
     * Picks one of two string resources by login state; the null check skips the update when the
     * button is not bound, for example after unbind.
     */
    public void refreshSubmitText() {
        if (submitBtn != null)
            submitBtn.setText(AppUtils.getString(AccountManager.getInstance().isLoggedIn() ?  2131820722 : 2131822084));
    }

}
