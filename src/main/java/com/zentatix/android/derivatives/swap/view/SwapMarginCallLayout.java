/*
 * Form for changing a position's margin. bizType 0 adds margin and any other value withdraws it;
 * that choice picks the labels, the base amount, the estimate stream and the request sent. init
 * inflates and binds the views and reads the mode from the view's tag. setPresenter must come
 * before any input, because it installs the text watcher, the digit limits and the mode labels.
 * Each edit, including one caused by a percentage choice, enables commit, syncs the percentage
 * selection and pushes estimate parameters into the presenter's pipeline. Commit sends the add or
 * withdraw request.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.swap.data.KeywordSource;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.AdjustMarginPresenter;

import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.swap.position.model.MarginEstimateParams;
import app.swap.order.ui.KeywordSearchPipeline;
import app.swap.order.ui.AdjustMarginSuccessObserver;
import app.swap.order.ui.WithdrawalMarginObserver;
import app.swap.ui.handler.PercentageSelectionController;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.common.util.AppUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

public class SwapMarginCallLayout extends ConstraintLayout implements SelectPercentageLayout.OnSelectPercentageListener {
    /**
     * 0 means add mode; any other value switches to withdrawing for labels, balances, estimates
     * and requests.
     */
    public int bizType = 0;
    @BindView(2131361922)
    public DecimalEditTextView amountET;
    @BindView(2131361968)
    public TextView availableBalanceTV;
    @BindView(2131361969)
    public TextView availableBalanceTitle;
    @BindView(2131362198)
    public CommitButton commitTV;
    @BindView(2131362390)
    public TextView estimatedClosingPriceTV;
    @BindView(2131362391)
    public TextView estimatedClosingPriceTitle;
    @BindView(2131362638)
    public HighlightLayout inputAmountLayout;
    @BindView(2131362928)
    public TextView margincallTV;
    public PercentageSelectionController selectPercentageHelper;
    @BindView(2131363438)
    public SelectPercentageLayout selectPercentageLayout;
    public AdjustMarginPresenter presenter;
    /**
     * Runs on every change to the input, including the setText done by onPercentSelected, so
     * choosing a percentage also refreshes the estimate.
     */
    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Commit stays disabled while the input is empty, though clickCommit still checks that
            // the amount is positive.
            SwapMarginCallLayout.this.commitTV.setEnabled(!TextUtil.isEmptyInput(SwapMarginCallLayout.this.amountET));
            SwapMarginCallLayout.notifyAmountChanged(SwapMarginCallLayout.this, TextUtil.getEditableString(editable));
        }
    };

    public SwapMarginCallLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public final boolean isLongMode() {
        return this.bizType == 0;
    }

    @OnClick({2131362198})
    public void clickCommit() {
        // Only a positive amount is sent; anything else shows a toast and makes no request.
        String viewString = TextUtil.getViewString(this.amountET);
        if (NumberUtil.isPositive(viewString)) {
            AdjustMarginPresenter adjustMarginPresenter = this.presenter;
            if (isLongMode()) {
                Observable observable;
                // Cross margin adds to the account with no position id, while isolated margin
                // sends the position id from getSwapOptId.
                if (adjustMarginPresenter.isCrossMargin()) {
                    SwapApiClient repository = adjustMarginPresenter.repository;
                    observable = repository.service.addAllMargin(repository.getHost(), viewString);
                } else {
                    SwapApiClient repository = adjustMarginPresenter.repository;
                    String swapOptId = adjustMarginPresenter.getSwapOptId();
                    observable = repository.service.addSeparateMargin(repository.getHost(), swapOptId, viewString);
                }
                ((ObservableSubscribeProxy) observable.as(adjustMarginPresenter.bindToLifecycle())).subscribe(new AdjustMarginSuccessObserver(adjustMarginPresenter, adjustMarginPresenter.viewModel, 666));
            } else {
                // Withdraw mode always sends the position id, whether or not the margin is cross.
                adjustMarginPresenter.repository.withdrawMargin(adjustMarginPresenter.getSwapOptId(), viewString).as(adjustMarginPresenter.bindToLifecycle()).subscribe(new WithdrawalMarginObserver(adjustMarginPresenter, adjustMarginPresenter.viewModel, 666));
            }
            return;
        }
        AppUtils.showToastResource(2131821127);
    }

    public void init(Context context) {
        ViewUtil.inflateView(context, 2131558938, this);
        ButterKnife.bind(this);
        this.inputAmountLayout.setupFocusHighlight(this.amountET);
        this.selectPercentageHelper = new PercentageSelectionController(this.selectPercentageLayout);
        // The tag comes from the view's attributes, so it can be read here; a tag such as "1"
        // selects withdrawing, and a non-numeric string makes parseInt throw.
        Object tag = getTag();
        if (tag instanceof String) {
            this.bizType = Integer.parseInt(String.valueOf(tag));
        }
    }

    public void setEstimatedClosingPrice(String estimatedPrice) {
        TextView textView = this.estimatedClosingPriceTV;
        if (textView != null) {
            String priceText = "--";
            // "-1" stands for an unavailable estimate
            if (!TextUtils.equals("-1", estimatedPrice)) {
                // Reads baseAsset from the presenter, so this needs setPresenter to have run
                // first.
                priceText = AppUtils.formatTwoArgString(estimatedPrice, this.presenter.baseAsset);
            }
            textView.setText(priceText);
        }
    }

    public void setPresenter(AdjustMarginPresenter adjustMarginPresenter) {
        this.presenter = adjustMarginPresenter;
        // Each call to setPresenter adds the watcher again, so repeated calls would run it more
        // than once per edit.
        this.amountET.addTextChangedListener(this.textWatcher);
        DecimalEditTextView amountET = this.amountET;
        amountET.setIntegerDigits(10);
        // The fractional limit comes from the presenter's precision; the integer digit limit is
        // fixed at 10.
        amountET.setDecimalDigits(adjustMarginPresenter.precision);
        this.selectPercentageLayout.setOnSelectPercentageListener(this);
        this.commitTV.bind((LifecycleContext) adjustMarginPresenter.getLifecycleContext());
        // The available-balance title has three variants: add mode with cross margin, add mode
        // with isolated margin, and any withdraw mode.
        this.margincallTV.setText(AppUtils.getString(isLongMode() ? 2131821278 : 2131822233));
        TextView textView = this.availableBalanceTitle;
        boolean isLongMode = isLongMode();
        int titleRes = 2131821301;
        if (isLongMode) {
            titleRes = adjustMarginPresenter.isCrossMargin() ? 2131821946 : 2131822012;
        }
        textView.setText(AppUtils.getString(titleRes));
        this.estimatedClosingPriceTitle.setText(AppUtils.getString(isLongMode() ? 2131821235 : 2131821234));
    }

    @Override
    public void onPercentSelected(String percentage) {
        String baseAmount;
        // An empty percentage means the selection was cleared, so the input is emptied and no
        // amount is computed.
        if (TextUtils.isEmpty(percentage)) {
            this.amountET.setText("");
            return;
        }
        // Add mode takes the percentage of the presenter's available amount, withdraw mode takes
        // it of the position's maximum draw amount, and that maximum is null when no position data
        // has loaded.
        if (isLongMode()) {
            baseAmount = this.presenter.amountText;
        } else {
            SwapOPTData optData = this.presenter.optData;
            baseAmount = optData != null ? optData.getMax_draw_amount() : null;
        }
        // The product is scaled to the presenter's precision, the same value used as the input's
        // decimal digit limit.
        String multiplyScaled = NumberUtil.multiplyScaled(baseAmount, percentage, this.presenter.precision);
        // Stored before setText, because setText fires the watcher, which passes this same text to
        // updateSelection.
        this.selectPercentageHelper.selectedValue = multiplyScaled;
        this.amountET.setText(multiplyScaled);
    }

    /**
     * Shows the same base amount that onPercentSelected uses for the current mode, followed by the
     * base asset.
     */
    public void updateAvailableBalance() {
        String balanceText;
        TextView textView = this.availableBalanceTV;
        if (textView != null) {
            if (isLongMode()) {
                AdjustMarginPresenter adjustMarginPresenter = this.presenter;
                balanceText = AppUtils.formatTwoArgString(adjustMarginPresenter.amountText, adjustMarginPresenter.baseAsset);
            } else {
                SwapOPTData optData = this.presenter.optData;
                String maxDrawAmount = null;
                if (optData != null) {
                    maxDrawAmount = optData.getMax_draw_amount();
                }
                balanceText = AppUtils.formatTwoArgString(maxDrawAmount, this.presenter.baseAsset);
            }
            textView.setText(balanceText);
        }
    }

    /**
     * Runs after every edit from the watcher; it syncs the percentage selection even before a
     * presenter is set.
     */
    public static void notifyAmountChanged(SwapMarginCallLayout swapMarginCallLayout, String amount) {
        String estimateAmount;
        swapMarginCallLayout.selectPercentageHelper.updateSelection(amount);
        if (swapMarginCallLayout.presenter != null) {
            // A zero amount is sent as an empty keyword, so "0" requests no estimate for a zero
            // value.
            if (NumberUtil.isZero(amount)) {
                estimateAmount = "";
            } else {
                estimateAmount = amount;
            }
            AdjustMarginPresenter adjustMarginPresenter = swapMarginCallLayout.presenter;
            int flag = swapMarginCallLayout.getFlag();
            if (swapMarginCallLayout.isLongMode()) {
                // When adjustment is not allowed, the view gets a "-1" result directly and no
                // estimate is requested.
                if (!adjustMarginPresenter.allowMarginAdjust) {
                    adjustMarginPresenter.view.showAddMarginResult("-1");
                } else {
                    // The source's shared parameter object is filled in after setKeyword, and then
                    // the whole source is emitted, so the pipeline reads the latest id, flag and
                    // amount.
                    MarginEstimateParams params = (MarginEstimateParams) adjustMarginPresenter.addMarginSource.setKeyword(estimateAmount).getParams();
                    params.swapOptId = adjustMarginPresenter.getSwapOptId();
                    params.flag = flag;
                    params.amount = estimateAmount;
                    KeywordSearchPipeline pipeline = adjustMarginPresenter.addMarginPoller;
                    KeywordSource<MarginEstimateParams> source = adjustMarginPresenter.addMarginSource;
                    pipeline.keywordSubject.onNext(source);
                }
            } else {
                if (!adjustMarginPresenter.allowMarginAdjust) {
                    adjustMarginPresenter.view.showReduceMarginResult("-1");
                } else {
                    MarginEstimateParams params = (MarginEstimateParams) adjustMarginPresenter.reduceMarginSource.setKeyword(estimateAmount).getParams();
                    params.swapOptId = adjustMarginPresenter.getSwapOptId();
                    params.flag = flag;
                    params.amount = estimateAmount;
                    KeywordSearchPipeline pipeline = adjustMarginPresenter.reduceMarginPoller;
                    KeywordSource<MarginEstimateParams> source = adjustMarginPresenter.reduceMarginSource;
                    pipeline.keywordSubject.onNext(source);
                }
            }
        }
    }

    /**
     * The estimate parameters carry 1 in add mode and -1 in withdraw mode.
     */
    private int getFlag() {
        return isLongMode() ? 1 : -1;
    }

    public SwapMarginCallLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }
}
