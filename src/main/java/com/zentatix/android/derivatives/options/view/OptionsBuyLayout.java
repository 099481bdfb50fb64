/*
 * Buy form view for options: it inflates its layout, limits input length, and on the commit button
 * checks login and both fields before sending a buy limit order through OptionsPresenter. The
 * presenter is set later by setOptionsPresenter, and until then submits and hint updates are
 * skipped. The TradeFormLayout callbacks keep the price hint on the market's base asset, clear
 * inputs, and fill an empty price from the last trade price when the order book updates.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.R;
import com.zentatix.android.base.component.text.NumberEditTextView;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.spot.data.PlaceOrderParams;

import app.account.manager.AccountManager;
import app.common.ui.trade.order.form.TradeFormLayout;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

/**
 * Buy side of the options trade form: price and quantity, then a limit order that opens a
 * position in the selected option. spliceText1 carries the direction/leverage tip.
 */
public class OptionsBuyLayout extends ConstraintLayout implements View.OnClickListener, TradeFormLayout {

    public TextView spliceText1;
    public FrameLayout priceLayout;
    public DecimalEditTextView priceEditTextView;
    public FrameLayout quantityLayout;
    public NumberEditTextView quantityEditTextView;
    public TextView buyCommitBtn;

    /** Reused for every submit; symbol, price and volume are set each time. */
    public PlaceOrderParams orderParams = new PlaceOrderParams("options", "buy", "buy_limit");

    public OptionsPresenter presenter;

    public OptionsBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OptionsBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_options_buy, this);
        spliceText1 = findViewById(R.id.options_buy_splice_text1);
        priceLayout = findViewById(R.id.price_layout);
        priceEditTextView = findViewById(R.id.price_edit_text_view);
        quantityLayout = findViewById(R.id.quantity_layout);
        quantityEditTextView = findViewById(R.id.quantity_edit_text_view);
        buyCommitBtn = findViewById(R.id.options_buy_commit_btn);
        buyCommitBtn.setText(R.string.options_buy_commit);
        buyCommitBtn.setOnClickListener(this);
        // Price takes at most two decimal places and 8 characters; quantity takes at most 6
        // characters.
        priceEditTextView.setDecimalDigits(2);
        priceEditTextView.setMaxLength(8);
        quantityEditTextView.setMaxLength(6);
    }

    @Override
    public void onClick(View v) {
        // Taps inside the rapid-click window are ignored, so one tap sends at most one order.
        if (ViewUtil.isRapidClick()) return;
        // Same rules as the sell side: login first, then both fields must be filled.
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext()) && presenter != null) {
            // Trimmed text, so a field holding only spaces counts as empty.
            String price = TextUtil.getTrimmedText(priceEditTextView);
            String quantity = TextUtil.getTrimmedText(quantityEditTextView);
            // An empty field takes focus and opens the keyboard instead of submitting; price is
            // checked first, so with both empty the price box gets focus.
            if (TextUtils.isEmpty(price)) {
                priceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(priceEditTextView);
                return;
            }
            if (TextUtils.isEmpty(quantity)) {
                quantityEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(quantityEditTextView);
                return;
            }
            // The symbol is read from the presenter at submit time, so the option selected at that
            // moment is ordered even if the fields were typed earlier.
            orderParams.setSymbol(presenter.getSymbolCode()).setPrice(price).setVolume(quantity);
            presenter.placeOrder(orderParams);
        }
    }

    public View getPriceLayout() {
        return priceLayout;
    }

    public View getQuantityLayout() {
        return quantityLayout;
    }

    public TextView getBuyCommitBtn() {
        return buyCommitBtn;
    }

    /** Clears the quantity, and the price too when clear is set; the hint follows the base asset. */
    @Override
    public void setLoading(boolean clear) {
        if (clear) {
            priceEditTextView.setText("");
        }
        // The hint is only updated once market info is loaded; until then the layout's own hint
        // stays.
        if (presenter != null && presenter.marketInfo != null) {
            priceEditTextView.setHint(AppUtils.getStringWithArgs(R.string.options_price_n,
                    presenter.marketInfo.getBase_asset()));
        }
        quantityEditTextView.setText("");
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError() {
    }

    /** Shown again: the price hint follows the current symbol. */
    @Override
    public void onRefresh() {
        if (presenter != null && presenter.marketInfo != null) {
            priceEditTextView.setHint(AppUtils.getStringWithArgs(R.string.options_price_n,
                    presenter.marketInfo.getBase_asset()));
        }
    }

    @Override
    public void onLoadMore() {
    }

    /** Only a positive number is taken into the price box, as on the sell side. */
    @Override
    public boolean onSymbolChanged(String symbol) {
        // The argument is used as price text; a value that NumberUtil.isPositive rejects leaves
        // the box unchanged and returns false, as does a missing price box.
        if (NumberUtil.isPositive(symbol) && priceEditTextView != null) {
            priceEditTextView.setText(symbol);
            return true;
        }
        return false;
    }

    @Override
    public void refreshConditions() {
        // On this form the only condition to refresh is the price hint.
        onRefresh();
    }

    /** An empty price takes the option's last price. */
    @Override
    public void onOrderbookUpdated() {
        // A price the user typed is never overwritten: only an empty box is filled, and only when
        // the last trade price passes onSymbolChanged's positive check.
        if (presenter != null && presenter.marketInfo != null && priceEditTextView != null
                && TextUtils.isEmpty(TextUtil.getTrimmedText(priceEditTextView))) {
            onSymbolChanged(presenter.marketInfo.getTrade());
        }
    }

    @Override
    public void clearInputs() {
        // Unlike setLoading, this clears both fields without touching the hint.
        priceEditTextView.setText("");
        quantityEditTextView.setText("");
    }

    public void setOptionsPresenter(OptionsPresenter presenter) {
        // Must be called before the form can submit or update its hints; passing null turns those
        // off again.
        this.presenter = presenter;
    }
}
