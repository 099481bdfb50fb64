/*
 * Shows price and volume fields for adding to a position, with the work split between this dialog
 * and SwapAddPositionPresenter. The presenter is built from the "java_object" params before the
 * views are looked up. Each non-empty price typed is pushed into the presenter's ticker poller,
 * and its answers come back through showOpenCondition. On confirm, the volume is normalised to the
 * presenter's multiple and converted, and the order is placed through the presenter's repository.
 * onOrderSubmitted then resubscribes the positions and dismisses the dialog. Quotes are subscribed
 * for the symbol with its testnet flag, and updates go to the presenter's coin listener.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapAddPositionPresenter;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import swap.settings.util.SwapUiUtils;

/**
 * Adds to an open position: the order params of the position come as "java_object" (symbol,
 * position id, margin mode, leverage, last price). Each price edit asks the open condition again,
 * and confirm places the order; the server refuses it when the margin is not enough.
 */
public class SwapAddPositionDialog extends BaseDialog implements SwapAddPositionPresenter.SwapAddPositionView, View.OnClickListener {

    public SwapAddPositionPresenter presenter;
    public EditText priceET;
    public EditText volumeET;
    public TextView conditionTV;
    public View confirmView;
    public View closeView;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.swap_dialog_add_position;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwapPlaceOrderParams params = getArguments() != null
                ? (SwapPlaceOrderParams) getArguments().getSerializable("java_object") : null;
        // The presenter exists before any view field is assigned, so a callback arriving during
        // construction would find conditionTV still null.
        presenter = new SwapAddPositionPresenter(this, params);
        priceET = view.findViewById(R.id.add_position_price_et);
        volumeET = view.findViewById(R.id.add_position_volume_et);
        conditionTV = view.findViewById(R.id.add_position_condition_tv);
        confirmView = view.findViewById(R.id.add_position_confirm);
        closeView = view.findViewById(R.id.close_dialog);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // The volume hint names the unit in use, taken from the presenter's underlying asset.
        volumeET.setHint(SwapUiUtils.getVolUnitLabel(presenter.getUnderlyingAsset()));
        // A market add has no price of its own.
        priceET.setVisibility(presenter.isMarket() ? View.GONE : View.VISIBLE);
        // Every non-empty price is pushed to the poller, which asks for the open condition again;
        // clearing the field sends nothing.
        priceET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String price = TextUtil.getEditableString(s);
                if (!TextUtils.isEmpty(price)) {
                    presenter.tickerPoller.queryRelay.onNext(price);
                }
            }
        });
        // This runs after the watcher is attached, so a prefilled price also starts the first
        // condition query.
        if (!TextUtils.isEmpty(presenter.price)) {
            priceET.setText(presenter.price);
        }
        // The testnet flag is passed so quotes come from the same market as the order.
        MarketManager.getInstance().subscribeQuotes(presenter.orderParams.getSymbol(),
                presenter.orderParams.isTestnet(), presenter.coinListener);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are ignored, which keeps one tap from
        // placing two orders.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == closeView) {
            dismissDialog2();
            return;
        }
        // A market add sends a null price. A limit add with an empty price is stopped here, and
        // the keyboard is opened on the price field.
        String price = presenter.isMarket() ? null : TextUtil.getTrimmedText(priceET);
        if (!presenter.isMarket() && TextUtils.isEmpty(price)) {
            priceET.requestFocus();
            AppUtils.showSoftKeyboard(priceET);
            return;
        }
        // The volume is normalised to the presenter's multiple and written back, so the field
        // shows exactly what will be sent.
        String volume = SwapUiUtils.normalizePrice(TextUtil.getTrimmedText(volumeET), presenter.multiple);
        volumeET.setText(volume);
        // If normalising leaves nothing, a toast explains the volume rule for this multiple and
        // unit, and no order is placed.
        if (TextUtils.isEmpty(volume)) {
            SwapUiUtils.showVolumeToast(presenter.multiple, presenter.getUnderlyingAsset());
            return;
        }
        // setPrice returns the params, so the volume can be set in the same chain; it is converted
        // by the multiple before sending.
        presenter.orderParams.setPrice(price).setVolume(SwapUiUtils.convertVolume(volume, presenter.multiple));
        ((ObservableSubscribeProxy) presenter.repository.placeOrder(presenter.orderParams).as(presenter.bindToLifecycle()))
                .subscribe(new BasePresenterObserver<Object>(presenter.viewModel, 666) {
                    @Override
                    public void onNext(Object result) {
                        // This runs only on a successful response; errors go to the presenter's
                        // observer and leave the dialog open.
                        onOrderSubmitted();
                    }
                });
    }

    @Override
    public void onOrderSubmitted() {
        AppUtils.showToast(AppUtils.getString(R.string.swap_submitted));
        // Resubscribing with the order's testnet flag refreshes the positions so the enlarged one
        // shows.
        SubscriptionManager.getInstance().resubscribeSwapPositions(presenter.orderParams.isTestnet());
        dismissDialog2();
    }

    @Override
    public void showOpenCondition(String openVolume, String margin) {
        // The condition can arrive before the views are bound, so it is ignored until conditionTV
        // is set.
        if (conditionTV != null) {
            // The text is the open volume with its unit label, then " / ", then the margin with
            // the base asset.
            conditionTV.setText(AppUtils.joinWithUnit(openVolume, SwapUiUtils.getVolUnitLabel(presenter.getUnderlyingAsset()))
                    + " / " + AppUtils.joinWithUnit(margin, presenter.orderParams.getBaseAsset()));
        }
    }
}
