/*
 * Tracks one QR image upload for online payment through the image info LiveData. State 101 is
 * posted when the request starts, and 102 when it finishes, whether it succeeds or fails. Only the
 * image at position 0 sets the presenter's payUrl.
 */
package app.otc.callback;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.otc.data.UploadQRImgResult;
import com.zentatix.android.otc.presenter.OTCOnlinePaymentPresenter;

public class QrUploadObserver extends BasePresenterObserver {
    public final OTCOnlinePaymentPresenter presenter;
    public final ImgInfo imgInfo;

    public QrUploadObserver(OTCOnlinePaymentPresenter presenter, ImgInfo imgInfo) {
        this.presenter = presenter;
        this.imgInfo = imgInfo;
    }

    @Override
    public void showError(int requestCode, String message, Throwable e) {
        super.showError(requestCode, message, e);
        // On error the image is cleared before state 102 is posted, so observers receive the entry
        // without an image.
        imgInfo.image = null;
        presenter.payTypeViewModel.getImgInfoLiveData().setValue(imgInfo.setState(102));
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.payTypeViewModel.getImgInfoLiveData().setValue(imgInfo.setState(101));
    }

    @Override
    public void onNext(Object data) {
        UploadQRImgResult result = (UploadQRImgResult) data;
        if (0 == imgInfo.position) {
            // A null result sets payUrl to null rather than keeping an older URL.
            presenter.payUrl = null == result ? null : result.getUrl();
        }
        presenter.payTypeViewModel.getImgInfoLiveData().setValue(imgInfo.setState(102));
    }

}
