/*
 * Fills the Google authenticator setup screen from AccountData. The QR secret goes into
 * qrCodeTextTV and the fragment's secret field. The QR content string is then mapped to a bitmap
 * by QrCodeEncoder in an Rx chain disposed with the fragment's context lifecycle.
 * QrCodeBitmapConsumer shows the result, and QrCodeErrorConsumer falls back to the image URL.
 */
package account.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep1Fragment;

import app.util3.FragmentUtils;

import io.reactivex.Observable;

public class GoogleVerificationObserver implements Observer<AccountData> {

    public final SetGoogleVerificationStep1Fragment googleFragment;

    public GoogleVerificationObserver(SetGoogleVerificationStep1Fragment googleFragment) {
        this.googleFragment = googleFragment;
    }

    @Override
    public void onChanged(AccountData accountData) {
        if (accountData != null && accountData.getQrCode() != null) {
            googleFragment.qrCodeTextTV.setText(accountData.getQrCode().getSecret());
            googleFragment.secret = accountData.getQrCode().getSecret();

            String url = accountData.getQrCode().getQr_content();
            // Null or empty content becomes "" because RxJava's just() rejects null items, which
            // keeps the chain running so that a consumer still sets the image.
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
            Observable.just(url)
                    .map(QrCodeEncoder.instance)
                    .as(FragmentUtils.autoDispose((LifecycleOwner) googleFragment.getContext()))
                    .subscribe(
                            new QrCodeBitmapConsumer(googleFragment, accountData),
                            new QrCodeErrorConsumer(googleFragment, accountData)
                    );

        }
    }

}
