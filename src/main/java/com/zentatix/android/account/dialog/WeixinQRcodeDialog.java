/*
 * Shows an account name and a QR code drawn from the dialog's arguments, and can save the drawn
 * image. onViewCreated reads "weixin" and "qrcode" and encodes the chosen text off the main thread
 * through QrCodeFunction. QrBitmapConsumer receives the result on the main thread. Save runs
 * QrSaveFunction on the IO scheduler once a bitmap exists, and QrDismissConsumer handles the
 * result. Both chains are held in disposables, which onDestroyView clears.
 */
package com.zentatix.android.account.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.account.dialog.listeners.QrBitmapConsumer;
import app.account.dialog.listeners.QrCodeFunction;
import app.account.dialog.listeners.QrDismissConsumer;
import app.account.dialog.listeners.QrSaveFunction;
import app.common.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The official WeChat account: its name and a QR code drawn from the link the server gives
 * ("qrcode", or the account name when there is none). "Save" puts the QR image into the gallery
 * and closes the dialog.
 */
public class WeixinQRcodeDialog extends BaseDialog implements View.OnClickListener {

    public ImageView qrCodeIV;
    public TextView weixinNameTV;
    public TextView saveTV;
    public TextView closeTV;
    /**
     * The drawn QR code; null until it is generated.
     */
    public Bitmap qrBitmap;
    /**
     * clear disposes the pending draw or save and keeps the composite usable, so a late result is
     * not delivered after the view is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_weixin_qrcode_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qrCodeIV = view.findViewById(R.id.qrCodeIV);
        weixinNameTV = view.findViewById(R.id.qrCodeTextTV);
        saveTV = view.findViewById(R.id.saveTV);
        closeTV = view.findViewById(R.id.closeIV);
        saveTV.setOnClickListener(this);
        closeTV.setOnClickListener(this);

        // Missing arguments give an empty Bundle, so both strings are null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String name = args.getString("weixin");
        String content = args.getString("qrcode");
        weixinNameTV.setText(name);
        // Example: no "qrcode" and "weixin" of "abc" encodes "abc". If both are empty, no QR is
        // drawn and save never has a bitmap.
        if (TextUtils.isEmpty(content)) {
            content = name;
        }
        if (!TextUtils.isEmpty(content)) {
            // Encoding runs on the computation scheduler because it is CPU work. The bitmap is
            // delivered on the main thread for the ImageView.
            disposables.add(Observable.just(content)
                    .map(new QrCodeFunction(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrBitmapConsumer(this), new QrErrorConsumer()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveTV) {
            // A save tapped before the bitmap is ready does nothing and gives no feedback.
            if (qrBitmap != null) {
                // Writing the image runs on the IO scheduler, and QrDismissConsumer handles the
                // result on the main thread.
                disposables.add(Observable.just(qrBitmap)
                        .map(new QrSaveFunction(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QrDismissConsumer(this), new QrErrorConsumer()));
            }
        } else if (v == closeTV) {
            dismissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * A QR code that can't be drawn or saved only gets a toast.
     */
    public static class QrErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            // Drawing and saving failures show the same toast.
            AppUtils.showToast(R.string.save_failed);
        }
    }
}
