/*
 * A close-position variant of SwapBuyLayout. It hides the merge-position, leverage and open
 * sections and shows only the close section. It keeps its own order parameters and refreshes the
 * close section's quantities in place of the parent's refresh. The price field is filled from the
 * market's last trade price at most once per loading cycle, controlled by priceLocked. hideLoading
 * resets the inputs and clears that lock, so the next showLoading fills the price again.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.spot.data.QuoteTypeParams;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class SwapSellLayout extends SwapBuyLayout {

    /**
     * Returned by the getSwapPlaceOrderParams override, so order-parameter reads and writes
     * through that method on this layout use this instance.
     */
    public SwapPlaceOrderParams placeOrderParams = new SwapPlaceOrderParams("swap",
            "limit", 3, ClosePositionPriority.CLOSE_POS_PRIORITY_EARLY);

    public SwapSellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwapSellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        // The parent setup runs first, so the visibility changes below are applied last.
        super.initView(context);
        mergePositionTV.setVisibility(GONE);
        leverageLayout.setVisibility(GONE);
        openLayout.setVisibility(GONE);
        closeLayout.setVisibility(VISIBLE);
    }

    @Override
    public QuoteTypeParams updatePriceType() {
        QuoteTypeParams quoteTypeParams = presenter.getSelectedQuoteType();
        // Trigger orders are returned as selected, without the parent's resolution and without
        // writing the type into this layout's params.
        if (quoteTypeParams != null && TextUtils.equals(quoteTypeParams.getType(), "trigger_order")) {
            return quoteTypeParams;
        }

        quoteTypeParams = super.updatePriceType();
        if (quoteTypeParams != null) {
            // Copies the resolved type and its display name into this layout's params.
            getSwapPlaceOrderParams().setPriceType(quoteTypeParams.getType())
                    .setTypeName(quoteTypeParams.getName());
        }
        return quoteTypeParams;
    }

    @Override
    public void showLoading() {
        if (!priceLocked) {
            // The last trade price is formatted with the market's price precision. Only a positive
            // result fills the field, so a zero or empty price leaves the lock open for the next
            // call.
            String currentPrice = NumberUtil.truncate(presenter.marketInfo.getTrade(), presenter.marketInfo.getPrice_precision());
            if (NumberUtil.isPositive(currentPrice)) {
                fillPrice(currentPrice);
                // Once locked, later showLoading calls leave an edited price untouched.
                priceLocked = true;
            }
        }
    }

    @OnClick(R.id.qty_percentage_tv)
    public void clickPercentageQuantityTV() {
        // Drops the percentage mode and returns focus to manual quantity entry.
        percentageQuantityTV.setVisibility(GONE);
        selectPercentageLayout.clearSelection();
        quantityEditTextView.requestFocus();
    }

    @Override
    public void hideLoading() {
        // Every view is null-checked before it is reset, and each close-section label returns to
        // "--".
        if (priceInputLayout != null) priceInputLayout.resetPriceHints();
        resetQuantityInput();
        if (selectPercentageLayout != null) selectPercentageLayout.clearSelection();
        if (null != percentageQuantityTV) percentageQuantityTV.setVisibility(GONE);
        if (closeLayout != null) {
            if (closeLayout.closeShortVolTV != null)
                closeLayout.closeShortVolTV.setText("--");
            if (closeLayout.closeShortPositionTV != null)
                closeLayout.closeShortPositionTV.setText("--");
            if (closeLayout.closeLongVolTV != null) closeLayout.closeLongVolTV.setText("--");
            if (closeLayout.closeLongPositionTV != null) closeLayout.closeLongPositionTV.setText("--");
            if (closeLayout.buyCloseShortCommit != null)
                closeLayout.buyCloseShortCommit.setCommitTextTV(AppUtils.getString(R.string.action_buy_close_short));
            if (closeLayout.buyCloseLongCommit != null)
                closeLayout.buyCloseLongCommit.setCommitTextTV(AppUtils.getString(R.string.action_buy_close_long));
        }
        // Reopens the lock so the next showLoading fills the price again.
        priceLocked = false;
    }

    @Override
    public SwapPlaceOrderParams getSwapPlaceOrderParams() {
        return placeOrderParams;
    }

    @Override
    public void refreshAvailableQuantity() {
        if (closeLayout != null) closeLayout.onRefreshParams();
    }

    /**
     * Empty and error states both refresh the close section's quantities.
     */
    @Override
    public void showEmpty() {
        refreshAvailableQuantity();
    }

    @Override
    public void showError() {
        refreshAvailableQuantity();
    }

    @Override
    public void onPercentSelected(String percent) {
        if (TextUtils.isEmpty(percent)) {
            // An empty percent clicks the label, which runs clickPercentageQuantityTV through its
            // click listener: the label is hidden, the selection cleared and the quantity focused.
            percentageQuantityTV.performClick();
        } else {
            percentageQuantityTV.setVisibility(VISIBLE);
            // Clears any typed quantity so only the percentage is shown.
            quantityEditTextView.setText("");
            percentageQuantityTV.setText(NumberUtil.toPercent(percent, 0));
        }
    }

    @Override
    public void onCancel() {
        // Unlike showLoading, this fill ignores priceLocked and skips the positivity check; the
        // lock is set only when fillPrice reports success.
        if (fillPrice(presenter.marketInfo.getTrade())) priceLocked = true;
        if (openLayout != null) openLayout.refreshView();
    }

    @Override
    public void onRefresh() {
        refreshAvailableQuantity();
    }
}
