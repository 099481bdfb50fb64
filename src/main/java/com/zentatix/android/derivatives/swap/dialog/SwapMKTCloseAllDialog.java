/*
 * Shows a bottom-sheet confirmation for closing one swap position at market and, on confirm,
 * places that order. onViewCreated reads the "from" flag, builds an MKTCloseAllPresenter from the
 * swapOptData field, binds the views and fills the header with name, direction, leverage and
 * available volume. onClick turns the presenter's position data into market close parameters,
 * sends them through the presenter's repository, and hands the result to an MKTCloseAllObserver on
 * the main thread. swapOptData must be assigned before the view is created, because both the
 * presenter and the header read it there.
 */
package com.zentatix.android.derivatives.swap.dialog;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.MKTCloseAllPresenter;

import f.d.a.context.LifecycleContext;
import app.swap.order.ui.ToastErrorConsumer;
import app.swap.order.ui.MKTCloseAllObserver;
import swap.settings.util.SwapUiUtils;
import app.util2.ViewUtil;
import app.common.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SwapMKTCloseAllDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public MKTCloseAllPresenter presenter;

    public TextView nameText;
    public TextView directionText;
    public TextView leverageText;
    public TextView volumeText;

    public TextView closeButton;
    public CommitButton commitButton;

    public SwapOPTData swapOptData;


    @Override
    public int getLayoutId(boolean dual) {
        return R.layout.swap_al_close_all;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.AnimateBottomDialog;
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtil.isRapidClick flags are dropped before either button is checked.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == commitButton) {
            // The position is read from the presenter rather than from the swapOptData field; when
            // it is null, the commit tap does nothing.
            SwapOPTData optData = presenter.optData;
            if (optData != null) {
                // market order closing the position's available volume
                SwapPlaceOrderParams params = new SwapPlaceOrderParams("swap", optData.getCode(), presenter.optData.getId(),
                        presenter.optData.getMarginModel(), presenter.optData.getLeverage2(), "close", "market", null, null);
                // The volume is the position's available volume converted with the presenter's
                // multiple. Error toasts are raised in doOnNext, the result is held back 400 ms,
                // then delivered on the main thread and bound to the presenter's lifecycle before
                // MKTCloseAllObserver receives it.
                params.setVolume(SwapUiUtils.convertVolume(presenter.optData.getAvailableVol(), presenter.multiple));
                ((ObservableSubscribeProxy) presenter.repository.placeOrder(params).doOnNext(ToastErrorConsumer.INSTANCE).delay(400L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).as(presenter.bindToLifecycle()))
                        .subscribe(new MKTCloseAllObserver(presenter, presenter.viewModel, 666));
            }
        } else if (v == closeButton) {
            dismissDialog2();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // "from" stays false when there are no arguments, and Bundle.getBoolean also yields false
        // when the key is absent.
        boolean isFromAll = false;
        if (getArguments() != null) {
            isFromAll = getArguments().getBoolean("from");
        }
        presenter = new MKTCloseAllPresenter(this, swapOptData, isFromAll);

        closeButton = view.findViewById(R.id.cancel);
        commitButton = view.findViewById(R.id.commit_button);

        nameText = view.findViewById(R.id.op_t_name);
        directionText = view.findViewById(R.id.op_t_op_name);
        leverageText = view.findViewById(R.id.op_t_lever_name);
        volumeText = view.findViewById(R.id.open_position_volume);


        commitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Binds the commit button to this dialog as its LifecycleContext.
        commitButton.bind(this);

        // Without a position the header keeps its layout defaults.
        if (swapOptData != null) {
            nameText.setText(swapOptData.getName());

            boolean isOpenLong = swapOptData.isOpenLong();
            directionText.setText(SwapUiUtils.getOpenModeText(swapOptData.getOpen_mode()));
            // Long positions are shown in green and all others in red; the leverage badge below
            // uses the same choice for both its background and its text.
            directionText.setTextColor(isOpenLong ? AppUtils.getColor2(R.color.swap_color_green_800) : AppUtils.getColor2(R.color.swap_color_red_800));

            leverageText.setBackgroundResource(isOpenLong ? R.drawable.img_al_green_back_corner : R.drawable.img_al_red_back_corner);
            leverageText.setTextColor(isOpenLong ? AppUtils.getColor2(R.color.swap_color_green_800) : AppUtils.getColor2(R.color.swap_color_red_800));
            // Leverage is printed with an X suffix, so a leverage of 20 shows as "20X".
            leverageText.setText(String.format("%sX", swapOptData.getLeverage2()));

            // Joins the available volume with the unit label chosen for the underlying asset.
            volumeText.setText(AppUtils.formatTwoArgString(swapOptData.getAvailableVol(), SwapUiUtils.getVolUnitLabel(swapOptData.getUnderlying_asset())));
        }

    }

}
