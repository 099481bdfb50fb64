package app.otc.order.observer;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.otc.ac.OTCOnlinePaymentActivity;

import f.e.a.o.i.c_2;
import f.e.a.o.j.b_2;

/**
 * Image-load target that hides the loading label once the QR drawable is ready.
 */
public class QrImageTarget extends c_2 {
    public final OTCOnlinePaymentActivity activity;

    public QrImageTarget(OTCOnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull Object resource, @Nullable b_2 transition) {
        // The cast assumes the load always yields a Drawable.
        Drawable drawable = (Drawable) resource;
        activity.qrLoadingTV.setVisibility(View.GONE);
        activity.qrImgIV.setImageDrawable(drawable);
    }

    @Override
    public void i(@Nullable Drawable placeholder) {
    }
}
