/*
 * Builds an observer that tracks QR image uploads on the online-payment screen. It shows the
 * upload overlay and disables the QR area while uploading, then loads the finished image with
 * Glide and re-enables the area.
 */
package app.otc.order.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.otc.ac.OTCOnlinePaymentActivity;

public class QrImageObserver {
    public static Observer<ImgInfo> of(OTCOnlinePaymentActivity activity) {
        return data -> {
            if (data != null) {
                // Any other state is ignored. Only position 0 changes the QR views; other
                // positions can at most refresh the commit button on state 102.
                switch (data.state) {
                    // upload in progress
                    case 101:
                        if (data.position == 0) {
                            activity.uploadImgLayer.setVisibility(View.VISIBLE);
                            activity.qrUploadTV.setVisibility(View.GONE);
                            activity.qrImgLayout.setEnabled(false);
                        }
                        break;

                    // upload finished
                    case 102:
                        if (data.position == 0) {
                            if (data.image != null) {
                                com.bumptech.glide.Glide.with(activity)
                                        .load(data.image)
                                        .into(activity.qrImgIV);
                            }
                            activity.uploadImgLayer.setVisibility(View.GONE);
                            activity.qrUploadTV.setVisibility(View.GONE);
                            activity.qrImgLayout.setEnabled(true);
                        }

                        // Runs for every finished upload whatever its position, so the commit
                        // button is re-evaluated after each completed image.
                        activity.updateCommitButton();
                        break;
                }
            }
        };
    }
}
