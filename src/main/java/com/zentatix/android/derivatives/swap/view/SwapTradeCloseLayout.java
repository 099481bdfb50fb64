/*
 * Close-position panel inside a SwapBuyLayout, with one button for closing shorts and one for
 * closing longs. A tap reads the price, trigger price and quantity from the parent's inputs and
 * checks that the fields the current order type needs are filled. When no quantity was typed, it
 * derives one from the selected percentage of the closable volume. It then normalizes the
 * quantity, fills the parent's shared SwapPlaceOrderParams and hands them to the presenter's
 * placeOrder. setParentView must be called first, because the handlers and the button setup read
 * the parent and its presenter.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.dialog.SelectClosePositionPriorityDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import swap.settings.util.SwapUiUtils;

public class SwapTradeCloseLayout extends ConstraintLayout {
    /**
     * Supplies the input fields, the order params and the presenter; clickFirstCloseClick uses it
     * without a null check.
     */
    public SwapBuyLayout parentView;

    @BindView(R.id.close_short_position_tv)
    public TextView closeShortPositionTV;
    @BindView(R.id.close_short_vol_tv)
    public TextView closeShortVolTV;
    @BindView(R.id.buy_close_short_commit)
    public CommitButton buyCloseShortCommit;

    @BindView(R.id.close_long_position_tv)
    public TextView closeLongPositionTV;
    @BindView(R.id.close_long_vol_tv)
    public TextView closeLongVolTV;
    @BindView(R.id.buy_close_long_commit)
    public CommitButton buyCloseLongCommit;

    @BindView(R.id.first_close_tv)
    public TextView firstCloseTV;

    /**
     * Both constructors inflate the same layout into this view and bind the fields above.
     */
    public SwapTradeCloseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.swap_trade_close_layout, this);
        ButterKnife.bind(this);
    }

    public SwapTradeCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.swap_trade_close_layout, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buy_close_short_commit, R.id.buy_close_long_commit})
    public void clickCommitBtn(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The guards run in order: rapid taps, then login, then the user agreement, and only then
        // the parent check.
        if (!UserService.getInstance().checkLogin(getContext())) {
            return;
        }
        // The testnet flag passed here is false whenever the parent or its presenter is missing.
        if (!SwapUiUtils.checkUserAgreement(getContext(), parentView != null && parentView.presenter != null && parentView.presenter.fromTestnet)) {
            return;
        }
        if (parentView == null || parentView.presenter == null) {
            return;
        }

        EditText priceEditTextView = parentView.getPriceEditTextView();
        EditText quantityEditTextView = parentView.getQuantityEditTextView();
        String priceString = TextUtil.getTrimmedText(priceEditTextView);
        String volumeString = TextUtil.getTrimmedText(quantityEditTextView);
        String triPriceString = null;

        // The params object is shared with the parent and reused on every tap; reset runs before
        // the order-type checks read it and before the setters at the end fill it.
        parentView.getSwapPlaceOrderParams().reset();

        if (parentView.getSwapPlaceOrderParams().isTriggerOrderType()) {
            EditText triPriceEditTextView = parentView.getTriPriceEditTextView();
            triPriceString = TextUtil.getTrimmedText(triPriceEditTextView);
            // A missing value moves focus to the empty field and opens the keyboard instead of
            // placing an order; the price and quantity checks below do the same.
            if (TextUtils.isEmpty(triPriceString)) {
                triPriceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(triPriceEditTextView);
                return;
            }

            final boolean isMarketInTriggerOrder = parentView.getSwapPlaceOrderParams().isMarketInTriggerOrder();
            if (!isMarketInTriggerOrder && TextUtils.isEmpty(priceString)) {
                priceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(priceEditTextView);
                return;
            }

            // A market order inside a trigger order sends no price, even if the price field holds
            // text.
            if (isMarketInTriggerOrder) {
                priceString = null;
            }
        } else {
            final boolean isMarketOrder = parentView.getSwapPlaceOrderParams().isNoPrice();
            if (!isMarketOrder && TextUtils.isEmpty(priceString)) {
                priceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(priceEditTextView);
                return;
            }

            // A plain market order likewise sends no price.
            if (isMarketOrder) {
                priceString = null;
            }
        }

        // 如果是数量为空，则获取选择百分比的数量
        if (TextUtils.isEmpty(volumeString)) {
            // 选择比率布局展示，才赋值
            if (parentView.getPercentageQuantityTV().getVisibility() != View.VISIBLE) {
                quantityEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(quantityEditTextView);
                return;
            }

            String percentageTVString = TextUtil.getViewString(parentView.getPercentageQuantityTV());
            SwapTradingPresenter presenter = parentView.presenter;

            // Strips the percent sign and divides by 100 to eight places, so "25%" becomes a
            // fraction of 0.25.
            String percentage = NumberUtil.divide(percentageTVString != null && percentageTVString.contains("%") ? percentageTVString.replaceAll("%", "") : percentageTVString, "100", 8);
            // The tapped button picks the side: optHolder.first holds the short position and
            // optHolder.second the long one.
            boolean isCloseShort = view.getId() == R.id.buy_close_short_commit;
            volumeString = "";

            SwapOPTData closingData = isCloseShort ? presenter.optHolder.first : presenter.optHolder.second;
            if (closingData != null) {
                // For example, 0.25 of an available volume of 120 gives 30, scaled to the volume
                // digits of the presenter's precision. A zero result or a missing position leaves
                // the quantity empty.
                String closeVol = NumberUtil.multiplyScaled(closingData.getAvailableVol(), percentage, SwapUiUtils.getVolDecimalDigits(presenter.getVolumePrecision()));
                if (!NumberUtil.isZero(closeVol)) {
                    volumeString = closeVol;
                }
            }
        }

        // 规范化张数
        String multiple = parentView.presenter.getMultiple();
        // The normalized quantity is written back to the quantity field so the user sees what will
        // be sent. If normalizing leaves it empty, a toast with the multiple and asset is shown
        // and nothing is placed.
        volumeString = SwapUiUtils.normalizePrice(volumeString, multiple);
        parentView.setQuantityText(volumeString);
        if (TextUtils.isEmpty(volumeString)) {
            SwapUiUtils.showVolumeToast(multiple, parentView.presenter.getUnderlyingAsset());
            return;
        }

        // Closing a short is a buy with direction 203 and closing a long is a sell with 204, the
        // same codes setParentView gives the two buttons.
        parentView.getSwapPlaceOrderParams()
                .setSymbol(parentView.presenter.getSymbol())
                .setPrice(priceString)
                .setVolume(volumeString)
                .setTri_price(triPriceString)
                .setDirection(view.getId() == R.id.buy_close_short_commit ? 203 : 204)
                .setOrder_direction(view.getId() == R.id.buy_close_short_commit ? "buy" : "sell");

        parentView.presenter.placeOrder(parentView.getSwapPlaceOrderParams());
    }

    @OnClick(R.id.first_close_tv)
    public void clickFirstCloseClick() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The presenter's current close priority is handed to the dialog under "java_object".
        ClosePositionPriority closePositionPriority = parentView.presenter.getClosePriority();
        SelectClosePositionPriorityDialog dialog = new SelectClosePositionPriorityDialog();
        Bundle arguments = dialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("java_object", closePositionPriority);
        dialog.setArguments(arguments);
        // The presenter's lifecycle context, cast to LifecycleContext, becomes the dialog's
        // listener and also supplies the context the dialog is shown in.
        dialog.listener = (LifecycleContext) parentView.presenter.getLifecycleContext();
        dialog.showDialog(dialog.listener.getContext());
    }

    /**
     * Shows the closable volume of the short and the long position (the presenter keeps shorts
     * in first and longs in second), or "--" for a side with no position.
     */
    public void onRefreshParams() {
        if (parentView == null || parentView.presenter == null) {
            return;
        }
        SwapTradingPresenter presenter = parentView.presenter;
        String unit = SwapUiUtils.getVolUnitLabel(presenter.getUnderlyingAsset());
        SwapOPTData shortData = presenter.optHolder.first;
        SwapOPTData longData = presenter.optHolder.second;
        // With no position on a side, "--" is still joined with the unit label.
        closeShortVolTV.setText(AppUtils.joinWithUnit(shortData != null ? shortData.getAvailableVol() : "--", unit));
        closeLongVolTV.setText(AppUtils.joinWithUnit(longData != null ? longData.getAvailableVol() : "--", unit));
    }

    public void setParentView(SwapBuyLayout parentView) {
        // The field is set first; both calls below then dereference parentView.presenter, so it
        // must be non-null here.
        this.parentView = parentView;
        buyCloseShortCommit.bindWithId((LifecycleContext) parentView.presenter.getLifecycleContext(), 203);
        buyCloseLongCommit.bindWithId((LifecycleContext) parentView.presenter.getLifecycleContext(), 204);
    }
}
