/*
 * Asks the user to confirm an order before it is placed. onViewCreated reads a PlaceOrderData from
 * the "java_object" argument and fills the title, price, side and volume texts from it. On
 * confirm, the order is posted into the placeOrder LiveData of the AlveDorViewModel that belongs
 * to `listener`, and then the dialog closes. AlveDorFragment watches its own
 * AlveDorViewModel.placeOrder with a PlaceOrderObserver, so the posted value is handled there when
 * `listener` resolves to that same view model. The caller must set `listener` before the user can
 * confirm.
 */
package com.zentatix.android.derivatives.alvedor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.util2.ViewUtil;

public class AlveDorOrderAlertDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public ImageView closeImage;
    public TextView cancelText;
    public CommitButton confirmButton;
    public TextView titleText;
    public TextView priceText;
    public TextView sideText;
    public TextView volumeText;

    /**
     * Supplies the owner whose AlveDorViewModel receives the confirmed order. dismissDialog clears
     * it.
     */
    public LifecycleContext listener;
    public PlaceOrderData placeOrderData;

    @Override
    public void dismissDialog() {
        // Both references are cleared before the base dismissal, so the dialog does not keep the
        // owner or the order alive after it closes.
        listener = null;
        placeOrderData = null;
        super.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // ViewUtil flags a tap that comes too soon after the previous one, and such a tap is
        // ignored. This stops a double tap on confirm from posting the same order twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == confirmButton) {
            AlveDorViewModel viewModel = AppBootstrap.viewModelProviderForOwner(listener).get(AlveDorViewModel.class);
            PlaceOrderData orderData = placeOrderData;
            // The LiveData field starts out null. Whichever side touches it first, this dialog or
            // the observing fragment, creates it, and both then share that one instance.
            if (viewModel.placeOrder == null) {
                viewModel.placeOrder = new MutableLiveData<>();
            }
            // The order must be posted before dismissDialog runs, because dismissDialog nulls
            // listener and placeOrderData.
            viewModel.placeOrder.setValue(orderData);
            dismissDialog();
        } else if (v == closeImage) {
            dismissDialog();
        } else if (v == cancelText) {
            dismissDialog();
        }
    }

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558569;
    }

    @Override
    public int getAnimationStyle() {
        return 2131886278;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The text setup below reads placeOrderData, so the caller must either pass the order
        // under "java_object" or set the field directly.
        Bundle args = getArguments();
        if (args != null) {
            placeOrderData = args.getParcelable("java_object");
        }
        closeImage = view.findViewById(2131362327);
        cancelText = view.findViewById(2131362077);
        confirmButton = view.findViewById(2131362209);
        titleText = view.findViewById(2131363229);
        priceText = view.findViewById(2131363227);
        sideText = view.findViewById(2131364075);
        volumeText = view.findViewById(2131364074);
        confirmButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        confirmButton.bind(this);
        // isBuyDirection picks both the title string and the side string. The price is formatted
        // with the base asset and the volume with the quote asset, and both use the same format
        // string.
        titleText.setText(AppUtils.getString(placeOrderData.isBuyDirection() ? 2131820676 : 2131820629));
        priceText.setText(AppUtils.getStringWithArgs(2131821308, placeOrderData.getPrice(), placeOrderData.getBaseAsset()));
        sideText.setText(AppUtils.getString(placeOrderData.isBuyDirection() ? 2131820681 : 2131820631));
        volumeText.setText(AppUtils.getStringWithArgs(2131821308, placeOrderData.getVolume(), placeOrderData.getQuoteAsset()));
    }

}
