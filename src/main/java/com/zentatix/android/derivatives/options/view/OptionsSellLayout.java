/*
 * Form for placing an options sell order: the user types or steps a price and a quantity, then
 * commits. Refresh, empty and condition callbacks all end in refreshSellableVol, and orderbook
 * updates prefill the price only while it is blank. The step buttons go through adjustValue, which
 * moves a field by the market's minimum unit. A commit checks that both fields have text, writes
 * symbol, price and volume into the shared orderParams, and passes it to the presenter. The
 * presenter must be set through setOptionsPresenter before refresh, loading, step or commit calls,
 * since those read its fields directly.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.text.NumberEditTextView;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.spot.data.PlaceOrderParams;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.common.ui.trade.order.form.TradeFormLayout;
import app.ui.filter.MaxLengthReceiver;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class OptionsSellLayout extends ConstraintLayout implements TradeFormLayout {
    @BindView(R.id.sellable_vol_tv)
    public TextView sellableVolTV;
    @BindView(R.id.price_layout)
    public FrameLayout priceLayout;
    @BindView(R.id.price_edit_text_view)
    public DecimalEditTextView priceEditTextView;
    @BindView(R.id.quantity_layout)
    public FrameLayout quantityLayout;
    @BindView(R.id.quantity_edit_text_view)
    public NumberEditTextView quantityEditTextView;
    @BindView(R.id.sell_commit_btn)
    public TextView sellCommitBtn;

    /**
     * One params object is reused across commits; each commit overwrites symbol, price and volume
     * on it, while the type, side and order kind given here stay fixed.
     */
    public PlaceOrderParams orderParams = new PlaceOrderParams("options", "sell", "buy_limit_close");

    public OptionsPresenter presenter;

    /**
     * Both constructors call initView, so the views are bound whichever constructor inflation
     * uses.
     */
    public OptionsSellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OptionsSellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onRefresh() {
        refreshSellableVol();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEmpty() {
        refreshSellableVol();
    }

    @Override
    public void onError() {

    }

    @Override
    public boolean onSymbolChanged(String symbol) {
        if (NumberUtil.isPositive(symbol) && priceEditTextView != null) {
            priceEditTextView.setText(symbol);
            return true;
        }
        return false;
    }

    public final void refreshSellableVol() {
        // The volume is read before the login check, so the presenter and its condition data must
        // exist even for a logged-out user.
        String sellableVol = presenter.getConditionData().getBuy_open_volume();
        if (AccountManager.getInstance().isLoggedIn()) {
            sellableVolTV.setText(AppUtils.getStringWithArgs(R.string.options_sellable_vol_n, sellableVol));
        } else {
            String login = AppUtils.getString(R.string.common_login);
            sellableVolTV.setText(login);
        }
    }

    @OnClick(R.id.sell_commit_btn)
    public void clickCommitBtn() {
        // Taps that ViewUtil treats as too rapid are dropped, on top of the debounce in the
        // binding's listener.
        if (ViewUtil.isRapidClick()) return;
        // A logged-out user is sent on by checkLoginOrRedirect and no order is placed; a missing
        // presenter also skips the order.
        if (AccountManager.getInstance().checkLoginOrRedirect(getContext()) && presenter != null) {
            String price = TextUtil.getTrimmedText(priceEditTextView);
            String quantity = TextUtil.getTrimmedText(quantityEditTextView);
            // An empty field stops the commit and moves focus and the keyboard to it, price
            // checked before quantity.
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
            orderParams.setSymbol(presenter.getSymbolCode()).setPrice(price).setVolume(quantity);
            presenter.placeOrder(orderParams);
        }
    }

    @OnClick({R.id.price_decrease_btn, R.id.price_increase_btn})
    public void clickPriceBtn(View view) {
        if (view.getId() == R.id.price_decrease_btn) {
            // Type 1 steps by the market's minimum price unit; 8 is the normal price length set in
            // initView, and 100 the temporary limit used while the new text is set.
            adjustValue(priceEditTextView, false, 1, 8, 100);
        } else if (view.getId() == R.id.price_increase_btn) {
            adjustValue(priceEditTextView, true, 1, 8, 100);
        }
    }

    @OnClick({R.id.quantity_decrease_btn, R.id.quantity_increase_btn})
    public void clickQuantityBtn(View view) {
        if (view.getId() == R.id.quantity_decrease_btn) {
            // Type 2 steps by the market's minimum quantity unit; 6 matches the quantity length
            // set in initView.
            adjustValue(quantityEditTextView, false, 2, 6, 100);
        } else if (view.getId() == R.id.quantity_increase_btn) {
            adjustValue(quantityEditTextView, true, 2, 6, 100);
        }
    }


    public View getPriceLayout() {
        return priceLayout;
    }

    public View getQuantityLayout() {
        return quantityLayout;
    }

    public TextView getSellCommitBtn() {
        return sellCommitBtn;
    }

    @Override
    public void setLoading(boolean clear) {
        if (priceEditTextView != null) {
            if (clear) {
                priceEditTextView.setText("");
            }
            priceEditTextView.setHint(AppUtils.getStringWithArgs(
                    R.string.options_price_n,
                    presenter.marketInfo.getBase_asset())
            );
        }
        if (quantityEditTextView != null) {
            quantityEditTextView.setText("");
        }
    }

    /**
     * Moves the field's value by one market unit. Empty text counts as "0". An empty result, or a
     * decrease result containing a minus sign, becomes "0", so if subtract2 returns "-0.01" when
     * decreasing "0" by "0.01", the field shows "0". A type other than 1 or 2 leaves the unit as
     * an empty string.
     */
    public final void adjustValue(final EditText editText, final boolean isIncreased, int type, int defaultLength, int expandLength) {
        String unit = "";
        if (type == 1) {
            unit = presenter.marketInfo.getMinUnitPriceValue();
        } else if (type == 2) {
            unit = presenter.marketInfo.getMinUnitQuantityValue();
        }
        String value = TextUtil.getTrimmedText(editText);
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        String newValue;
        if (isIncreased) {
            newValue = NumberUtil.add2(value, unit);
            if (TextUtils.isEmpty(newValue)) {
                newValue = "0";
            }
        } else {
            newValue = NumberUtil.subtract2(value, unit);
            if (TextUtils.isEmpty(newValue)) {
                newValue = "0";
            } else if (newValue.contains("-")) {
                newValue = "0";
            }
        }

        // Widen the length limit temporarily so the new value is not cut off
        ((MaxLengthReceiver) editText).setMaxLength(expandLength);
        // The field must implement MaxLengthReceiver, or the casts around this call throw
        // ClassCastException; restoring defaultLength afterwards keeps later typing at the normal
        // limit.
        editText.setText(newValue);
        ((MaxLengthReceiver) editText).setMaxLength(defaultLength);
    }

    @Override
    public void refreshConditions() {
        refreshSellableVol();
    }

    /** An empty price takes the best bid, the price a sell fills at first. */
    @Override
    public void onOrderbookUpdated() {
        // The blank check means a price the user has typed is never overwritten by an orderbook
        // update.
        if (presenter != null && presenter.view != null && priceEditTextView != null
                && TextUtils.isEmpty(TextUtil.getTrimmedText(priceEditTextView))) {
            onSymbolChanged(presenter.view.formatNumber(0, "buy"));
        }
    }

    @Override
    public void clearInputs() {
        if (priceEditTextView != null) {
            priceEditTextView.setText("");
        }
        if (quantityEditTextView != null) {
            quantityEditTextView.setText("");
        }
    }

    /**
     * Must be called before any method that reads presenter, such as refreshSellableVol,
     * setLoading, adjustValue or clickCommitBtn.
     */
    public void setOptionsPresenter(OptionsPresenter presenter) {
        this.presenter = presenter;
    }

    public final void initView(Context context) {
        // The layout must be inflated into this view before binding, and binding must happen
        // before the limits below touch the fields; the lengths 8 and 6 are the same defaults
        // adjustValue restores.
        LayoutInflater.from(context).inflate(R.layout.layout_options_sell, this);
        ButterKnife.bind(this);

        priceEditTextView.setDecimalDigits(2);
        priceEditTextView.setMaxLength(8);
        quantityEditTextView.setMaxLength(6);
    }
}
