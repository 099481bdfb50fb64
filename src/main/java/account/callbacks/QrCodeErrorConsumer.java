/*
 * Handles a failure in the QR encoding chain. It ignores the throwable and has Glide load the
 * image at the account data's QR URL into qrCodeIV, with the default QR drawable as placeholder.
 */
package account.callbacks;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep1Fragment;

import io.reactivex.functions.Consumer;

public final class QrCodeErrorConsumer implements Consumer<Throwable> {

    public final SetGoogleVerificationStep1Fragment googleFragment;
    public final AccountData accountData;

    public QrCodeErrorConsumer(
            SetGoogleVerificationStep1Fragment googleFragment,
            AccountData accountData
    ) {
        this.googleFragment = googleFragment;
        this.accountData = accountData;
    }

    @Override
    public void accept(Throwable t) {
        // If the image view is already gone, the error is dropped silently and no load is started.
        if (googleFragment.qrCodeIV != null) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(googleFragment)
                    .load(accountData.getQrCode().getUrl())
                    .placeholder(R.drawable.bw_google_auth_qrcode_default))
                    .into(googleFragment.qrCodeIV);
        }
    }

}
