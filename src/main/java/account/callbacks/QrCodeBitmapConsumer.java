/*
 * Shows the bitmap from QrCodeEncoder in the Google setup fragment's qrCodeIV. When the bitmap is
 * null, it has Glide load the image at the account data's QR URL instead, with a default QR
 * drawable as placeholder. Nothing happens if the view is not bound.
 */
package account.callbacks;

import android.graphics.Bitmap;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep1Fragment;

import io.reactivex.functions.Consumer;

public final class QrCodeBitmapConsumer implements Consumer<Bitmap> {

    public final SetGoogleVerificationStep1Fragment googleFragment;
    public final AccountData accountData;

    public QrCodeBitmapConsumer(
            SetGoogleVerificationStep1Fragment googleFragment,
            AccountData accountData
    ) {
        this.googleFragment = googleFragment;
        this.accountData = accountData;
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            if (googleFragment.qrCodeIV != null) {
                googleFragment.qrCodeIV.setImageBitmap(bitmap);
            }
        } else {
            // This branch matches QrCodeErrorConsumer, so a null bitmap and a failed encoding both
            // end with the image loaded from the URL.
            if (googleFragment.qrCodeIV != null) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(googleFragment)
                        .load(accountData.getQrCode().getUrl())
                        .placeholder(R.drawable.bw_google_auth_qrcode_default))
                        .into(googleFragment.qrCodeIV);
            }
        }
    }

}
