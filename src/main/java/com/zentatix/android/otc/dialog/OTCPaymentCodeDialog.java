/*
 * Shows a payment-code image and lets the user save it. onViewCreated takes the "url" argument,
 * loads it into the image with Glide and keeps it in paymentCodeUrl. A tap on save sends that same
 * value through SavePaymentCodeFunction off the main thread and reports the outcome through the
 * success or error consumer.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;

import f.d.a.context.LifecycleContext;
import app.otc.dialog.listener.SavePaymentCodeFunction;
import app.otc.dialog.listener.SavePhotoErrorConsumer;
import app.otc.dialog.listener.SavePhotoSuccessConsumer;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OTCPaymentCodeDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public ImageView closeImage;
    public ImageView qrImage;
    public TextView saveView;

    /**
     * Set only in onViewCreated. It stays empty when there are no arguments and is null when the
     * arguments lack "url".
     */
    public String paymentCodeUrl;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public int getLayoutId(boolean isFullStyle) {
        return R.layout.dialog_otc_order_view_paymentcode_layout;
    }

    @Override
    public void onClick(View v) {
        // While ViewUtil.isRapidClick() returns true, both close and save clicks are dropped.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == closeImage) {
            dismissDialog2();
        } else if (v == saveView) {
            // The map step runs on the io scheduler and the consumers run on the main thread.
            // autoDispose ties the subscription to this dialog's lifecycle, and any failure goes
            // to SavePhotoErrorConsumer.INSTANCE.
            Observable.just(paymentCodeUrl)
                    .map(new SavePaymentCodeFunction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(FragmentUtils.autoDispose(getLifecycle()))
                    .subscribe(new SavePhotoSuccessConsumer(this), SavePhotoErrorConsumer.INSTANCE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
       closeImage = v.findViewById(R.id.closeIV);
       qrImage = v.findViewById(R.id.imgIV);
       saveView = v.findViewById(R.id.saveTV);
        closeImage.setOnClickListener(this);
        saveView.setOnClickListener(this);
        // Defaults to an empty string. Bundle.getString returns null when the key is absent.
        String url = "";
        if (getArguments() != null) {
            url = this.getArguments().getString("url");
        }
        com.bumptech.glide.Glide.with(this).load(url).into(qrImage);
        paymentCodeUrl = url;
    }
}
