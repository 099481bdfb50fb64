/*
 * Glide target that takes the loaded QR drawable, hides the QR loading label and shows the image
 * in the online-payment screen's QR view. Clearing the load does nothing.
 */
package app.otc.order.observer;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.otc.ac.OTCOnlinePaymentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class QrImageTarget extends CustomTarget {
    public final OTCOnlinePaymentActivity activity;

    public QrImageTarget(OTCOnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The raw target type delivers an Object, and this cast requires the request to load a
        // Drawable; any other resource type throws.
        Drawable drawable = (Drawable) resource;
        activity.qrLoadingTV.setVisibility(View.GONE);
        activity.qrImgIV.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
