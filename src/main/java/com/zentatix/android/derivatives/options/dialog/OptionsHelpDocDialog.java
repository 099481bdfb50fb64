/*
 * Shows an options help dialog in which a seek bar previews the payoff of a call or a put. Each
 * progress step moves a price away from the presenter's strike price by the presenter's jump rate,
 * and the dialog shows that price, the resulting earning and, at the start of the bar, a hint.
 * onViewCreated has to run first: it finds every view, builds the presenter from the serialized
 * MarketInfo argument and subscribes to the interval-description request. The request's result
 * reaches the dialog through the view model's LiveData observer. The progress callback then reads
 * strike, jump rate, precision and side from that presenter.
 */
package com.zentatix.android.derivatives.options.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.options.data.MarketInfo;
import com.zentatix.android.derivatives.options.presenter.OptionsHelpDocDialogPresenter;
import com.zentatix.android.derivatives.options.vm.OptionsDocViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.options.callbacks.OptionsHelpDocObserver;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.launch.AppBootstrap;
import app.options.helpdoc.IntervalDescriptionObserver;
import app.network.ApiPaths;

public class OptionsHelpDocDialog extends BaseDialog implements LifecycleContext,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * View references filled in by onViewCreated; they stay null until it has run.
     */
    public TextView closeButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public TextView amountText;
    public TextView unitText;
    public AppCompatSeekBar ratioSeekBar;
    public TextView percentLabel0;
    public TextView percentLabel50;
    public TextView percentLabel100;
    public TextView hintText;
    public ImageView hintIcon;
    public TextView rateText;

    /**
     * Built in onViewCreated from the dialog's arguments; the progress callback reads strike
     * price, jump rate, price precision, call or put side and coin data from it.
     */
    public OptionsHelpDocDialogPresenter presenter;

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks from any other view do nothing.
        if (v == closeButton) {
            dismissDialog();
        }
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_options_help;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.ModalAnimationStyle;
    }

    /**
     * Recomputes the whole preview for the new progress: hint, target price, earning and the
     * colors of the three percent labels. The fromUser flag is not checked, so progress set in
     * code updates the view the same way as a drag.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The hint is only shown while the bar is at its start.
        String hitText;
        if (progress == 0) {
            boolean call = presenter.isCall();
            CoinData coinData = presenter.coinData;
            MarketData marketData = presenter.coinData;
            // The format arguments are the strike price, the coin's trade value (or "0" when there
            // is no coin data) and the base asset (or "USDT" when there is no market data).
            Object[] args = new Object[]{
                    presenter.strikePrice,
                    coinData != null ? coinData.getTrade() : "0",
                    marketData != null ? marketData.getBase_asset() : "USDT"
            };
            // Call and put pick different string resources but use the same three arguments.
            hitText = AppUtils.getStringWithArgs(call ? 2131820915 : 2131820916, args);
        } else {
            hitText = "";
        }

        // An empty hint hides the icon and the text as INVISIBLE, which keeps their layout space,
        // so nothing around them moves when the bar leaves zero.
        if (TextUtils.isEmpty(hitText)) {
            hintIcon.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintIcon.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hitText);
        }

        // The offset is progress times the jump rate, computed on strings by NumberUtil. For
        // example, progress 20 with a jump rate of 5 gives 100, so a strike of 30000 previews
        // 30100 for a call and 29900 for a put.
        String offset = NumberUtil.multiply(String.valueOf(progress), presenter.priceJumpRate);
        String price;
        if (presenter.isCall()) {
            price = NumberUtil.add(presenter.strikePrice, offset);
        } else {
            price = NumberUtil.subtract(presenter.strikePrice, offset);
        }

        priceText.setText(String.format("$%1$s", price));
        // The earning is price minus strike for a call and strike minus price for a put, so it
        // equals the offset and is not negative for non-negative progress. It is formatted with
        // the presenter's price precision.
        amountText.setText(AppUtils.getStringWithArgs(R.string.options_earning_text, presenter.isCall()
                ? NumberUtil.format(NumberUtil.subtract(price, presenter.strikePrice), presenter.pricePrecision, 0)
                : NumberUtil.format(NumberUtil.subtract(presenter.strikePrice, price), presenter.pricePrecision, 0)));

        // A label turns white once progress reaches its mark. The 50 and 100 labels go back to
        // grey below their mark, while the 0 label is set white for any non-negative progress.
        if (progress >= 0) {
            percentLabel0.setTextColor(AppUtils.getColor2(R.color.white));
        }

        if (50 <= progress) {
            percentLabel50.setTextColor(AppUtils.getColor2(R.color.white));
        } else {
            percentLabel50.setTextColor(AppUtils.getColor2(R.color.color_998A9F));
        }

        if (100 <= progress) {
            percentLabel100.setTextColor(AppUtils.getColor2(R.color.white));
        } else {
            percentLabel100.setTextColor(AppUtils.getColor2(R.color.color_998A9F));
        }
    }

    /**
     * Required by the listener interface; the preview depends only on onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.options_help_dialog_close_button);
        titleText = view.findViewById(R.id.options_help_dialog_title_text);
        subtitleText = view.findViewById(R.id.options_help_dialog_subtitle_text);
        priceText = view.findViewById(R.id.options_help_dialog_price_text);
        amountText = view.findViewById(R.id.options_help_dialog_amount_text);
        unitText = view.findViewById(R.id.options_help_dialog_unit_text);
        ratioSeekBar = view.findViewById(R.id.options_help_dialog_ratio_seek_bar);
        percentLabel0 = view.findViewById(R.id.options_help_dialog_percent_label_0);
        percentLabel50 = view.findViewById(R.id.options_help_dialog_percent_label_50);
        percentLabel100 = view.findViewById(R.id.options_help_dialog_percent_label_100);
        hintText = view.findViewById(R.id.options_help_dialog_hint_text);
        hintIcon = view.findViewById(R.id.options_help_dialog_hint_icon);
        rateText = view.findViewById(R.id.options_help_dialog_rate_text);

        // The rate hint is filled with the fixed argument "10".
        rateText.setText(AppUtils.getStringWithArgs(R.string.options_rate_hint, "10"));

        closeButton.setOnClickListener(this);

        // Requires arguments that hold a MarketInfo under "java_object"; if getArguments()
        // returned null, this line would throw.
        presenter = new OptionsHelpDocDialogPresenter(this, (MarketInfo) getArguments().getSerializable("java_object"));

        // The view model is scoped to this dialog. Its LiveData is created only when absent, so a
        // view model that already holds one keeps it and the new observer attaches to it.
        OptionsDocViewModel model = AppBootstrap.viewModelProviderForOwner(this).get(OptionsDocViewModel.class);
        if (model.intervalDescription == null) {
            model.intervalDescription = new MutableLiveData<>();
        }
        // Observing with this dialog as the lifecycle owner ties the observer to the dialog's
        // lifecycle.
        model.intervalDescription.observe(this, new IntervalDescriptionObserver(this));
        // The request is bound to the presenter's lifecycle through as(), and its result goes to
        // OptionsHelpDocObserver together with the presenter.
        presenter.dataModel.api2.getIntervalDescription(ApiPaths.host, "options")
                .as(presenter.bindToLifecycle())
                .subscribe(new OptionsHelpDocObserver(presenter));
    }
}
