/*
 * Lets the user close a swap position at market price, with take-profit and stop-loss trigger
 * prices. Setup builds a presenter from the serialized order parameters in the arguments. It then
 * wires two price input layouts, a quantity field with percentage shortcuts, and a header whose
 * long and short switches show or hide those inputs. Every quantity edit and switch change reruns
 * updateCommitState to enable or disable the commit button. Commit writes the chosen prices and
 * the volume into the presenter's order parameters and places the order. Quote subscriptions
 * follow visibility, and observers on shared view models handle coin data, the TP/SL toggle and
 * resets.
 */
package com.zentatix.android.derivatives.swap.fragment;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapMarketTPSLPresenter;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;
import com.zentatix.android.derivatives.swap.view.SwapMarketTPSLInputLayout;
import com.zentatix.android.derivatives.swap.view.SwapTPSLHeadView;
import com.zentatix.android.derivatives.swap.vm.PositionTPSLViewModel;

import app.launch.AppBootstrap;
import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import swap.trading.listener.SwapLoadingListener;
import app.swap.listener.MarketTpslCoinObserver;
import app.swap.listener.MarketTpslToggleObserver;
import app.swap.listener.MarketTpslResetObserver;
import app.swap.listener.MarketPercentageListener;
import app.swap.order.ui.LiquidateHintConsumer;
import app.swap.order.ui.MarketTpslCloseObserver;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.PercentageSelectionController;
import app.market.data.rx.MarketManager;
import app.util2.TextUtil;
import app.common.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SwapMarketTPSLFragment extends MultipleFragment implements LifecycleContext, SwapLoadingListener {
    @BindView(R.id.tradingQuantityTV)
    public CursorEndDecimalEditTextView tradingQuantityTV;

    @BindView(R.id.noticeTV)
    public TextView noticeTV;

    @BindView(R.id.commitTV)
    public CommitButton commitTV;

    @BindView(R.id.swapTPSLHeadView)
    public SwapTPSLHeadView swapTPSLHeadView;

    @BindView(R.id.selectPercentageLayout)
    public SelectPercentageStyle2Layout selectPercentageLayout;

    @BindView(R.id.slInputLayout)
    public SwapMarketTPSLInputLayout slInputLayout;

    @BindView(R.id.tpInputLayout)
    public SwapMarketTPSLInputLayout tpInputLayout;

    @BindView(R.id.quantityLayout)
    public HighlightLayout quantityLayout;

    @BindView(R.id.quantityUnit)
    public TextView quantityUnit;

    public SwapMarketTPSLPresenter presenter;
    public PercentageSelectionController percentageHelper;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_perp_market_tpsl, null);
    }

    @OnClick(R.id.commitTV)
    public void clickCommit() {
        // Each status becomes 1 only when its switch is checked and its price is not empty. If
        // both stay 0, commit does nothing.
        int buyStatus = 0;
        int sellStatus = 0;
        String tpPrice = null;
        String slPrice = null;
        // The long switch supplies the take-profit price from tpInputLayout, and the short switch
        // supplies the stop-loss price from slInputLayout.
        if (swapTPSLHeadView.isLongChecked()) {
            tpPrice = tpInputLayout.getSubmitPrice();
            // tpInput 非空
            if (!TextUtils.isEmpty(tpPrice)) {
                buyStatus = 1;
            }
        }

        if (swapTPSLHeadView.isShortChecked()) {
            slPrice = slInputLayout.getSubmitPrice();
            if (!TextUtils.isEmpty(slPrice)) {
                sellStatus = 1;
            }
        }
        if (buyStatus == 0 && sellStatus == 0) {
            return;
        }
        // The quantity is normalized with the presenter's multiple and written back, so the field
        // shows exactly what is submitted. An empty result shows a volume toast and stops the
        // commit.
        String quantity = SwapUiUtils.normalizePrice(TextUtil.getViewString(tradingQuantityTV), presenter.multiple);
        tradingQuantityTV.setText(quantity);
        if (TextUtils.isEmpty(quantity)) {
            SwapUiUtils.showVolumeToast(presenter.multiple, presenter.orderParams.getUnderlyingAsset());
            return;
        }
        // The volume is derived from the normalized quantity using the same multiple. A side whose
        // status is 0 is sent with a null price.
        String volume = SwapUiUtils.convertVolume(quantity, presenter.multiple);
        presenter.orderParams.setClose_pos_tri_profit_price(buyStatus == 0 ? null : tpPrice)
                .setClose_pos_tri_loss_price(sellStatus == 0 ? null : slPrice)
                .setVolume(volume);
        presenter.orderParams.setPriceType("market");
        ((ObservableSubscribeProxy) presenter.model.placeOrder(presenter.orderParams)
                .doOnNext(LiquidateHintConsumer.INSTANCE)
                .delay(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(presenter.bindToLifecycle()))
                .subscribe(new MarketTpslCloseObserver(presenter, presenter.viewModel, 666));
    }

    @Override
    public void onContentViewCreated(View v) {
        // The arguments must hold SwapPlaceOrderParams under this key. The presenter is created
        // first because every later step reads it.
        presenter = new SwapMarketTPSLPresenter(this, (SwapPlaceOrderParams) getArguments().getSerializable("java_object"));
        percentageHelper = new PercentageSelectionController(selectPercentageLayout);
        // The flag separates the take-profit layout (true) from the stop-loss layout (false).
        tpInputLayout.bindFragment(this, true);
        slInputLayout.bindFragment(this, false);
        quantityLayout.setupFocusHighlight(tradingQuantityTV);
        tradingQuantityTV.addTextChangedListener(textWatcher);
        tradingQuantityTV.setInputType(SwapUiUtils.getVolInputType());
        tradingQuantityTV.setIntegerDigits(6);
        // Decimals come from the presenter's volume precision; integer digits are fixed at 6.
        tradingQuantityTV.setDecimalDigits(SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));
        selectPercentageLayout.setOnSelectPercentageListener(new MarketPercentageListener(this));
        swapTPSLHeadView.setSwitchListener(this);

        // The text watcher is attached to the quantity field before its input type and digit
        // limits are set, so every later change reruns the commit state.
        commitTV.bind(this);

        SwapPlaceOrderParams orderParams = presenter.orderParams;
        swapTPSLHeadView.bindOrderParams(orderParams, presenter.multiple);
        // The unit label falls back to "--" when the order has no underlying asset.
        quantityUnit.setText(orderParams.getUnderlyingAsset() == null ? "--" : SwapUiUtils.getVolUnitLabel(orderParams.getUnderlyingAsset()));
        noticeTV.setText(SwapUiUtils.buildRiskNoticeSpan(AppUtils.getString(2131821292), true));
        noticeTV.setMovementMethod(LinkMovementMethod.getInstance());
        AppBootstrap.viewModelProviderForOwner(this).get(QuotesViewModel.class).getCoinData()
                .observe(this, new MarketTpslCoinObserver(this));
        // This model comes from the context's provider, so it is shared with other users of that
        // context. The quotes model, by contrast, comes from this fragment's own provider.
        PositionTPSLViewModel model = AppBootstrap.viewModelProviderForContext(getContext()).get(PositionTPSLViewModel.class);
        // The view model's live data is created on first use
        if (model.tpslEnabled == null) {
            model.tpslEnabled = new MutableLiveData<>();
        }
        model.tpslEnabled.observe(this, new MarketTpslToggleObserver(this));
        if (model.tpslMode == null) {
            model.tpslMode = new MutableLiveData<>();
        }
        model.tpslMode.observe(this, new MarketTpslResetObserver(this));
        // Syncing runs last, after the views and observers are wired.
        presenter.syncInputModel();
    }

    @Override
    public void onSupportInvisible() {
        // Cancelling here pairs with subscribeQuotes in onSupportVisible. Both use the same
        // testnet flag and listener, so hiding the fragment stops quote updates.
        MarketManager.getInstance().cancelSubscriptions(presenter.orderParams.isTestnet(), presenter.quoteListener);
    }

    @Override
    public void onSupportVisible() {
        MarketManager.getInstance().subscribeQuotes(presenter.orderParams.getSymbol(), presenter.orderParams.isTestnet(),
                presenter.quoteListener);
    }

    @Override
    public void onSlSwitchChanged(boolean visible) {
        // Hiding or showing an input changes which prices can be submitted, so the commit state is
        // recomputed.
        slInputLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateCommitState();
    }

    @Override
    public void onTpSwitchChanged(boolean visible) {
        tpInputLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateCommitState();
    }

    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Each quantity edit recomputes the commit state, moves the percentage selection to
            // match, and refreshes both price estimates.
            updateCommitState();
            String quantity = TextUtil.getEditableString(s);
            percentageHelper.updateSelection(quantity);
            tpInputLayout.refreshEstimate();
            slInputLayout.refreshEstimate();
        }
    };

    /**
     * Each flag is true when its field has input. With both switches on, TP empty, SL "100" and
     * quantity "2", the SL branch gives enabled. With TP "90" and an empty quantity, the result is
     * disabled. With no switch on, commit stays disabled.
     */
    public void updateCommitState() {
        boolean disableTP = !TextUtil.isEmptyInput(tpInputLayout.getEditTextView());
        boolean disableSL = !TextUtil.isEmptyInput(slInputLayout.getEditTextView());
        boolean disableQuantity = !TextUtil.isEmptyInput(tradingQuantityTV);
        boolean enabled = false;
        if (swapTPSLHeadView.isLongChecked() && swapTPSLHeadView.isShortChecked()) {
            if (disableTP) {
                enabled = disableTP && disableQuantity;
            } else if (disableSL) {
                enabled = disableSL && disableQuantity;
            }
        } else if (swapTPSLHeadView.isLongChecked()) {
            enabled = disableTP && disableQuantity;
        } else if (swapTPSLHeadView.isShortChecked()) {
            enabled = disableSL && disableQuantity;
        }
        commitTV.setEnabled(enabled);
    }
}
