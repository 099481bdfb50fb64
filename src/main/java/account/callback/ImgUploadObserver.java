/*
 * Tracks the upload of one certification image and writes its URL into the presenter's shared
 * certificationParams. When the request starts, the slot picked by the image position is cleared
 * and the view gets state 101. On success, the returned URL fills the same slot and the view gets
 * 102. On error, the image is dropped and the view gets 103. Because the slot is cleared at the
 * start and the error path writes nothing, a failed upload leaves that slot empty rather than
 * holding an older URL.
 */
package account.callback;

import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.account.data.UploadImgData;
import com.zentatix.android.account.presenter.IDPhotoUploadPresenter;

import app.ui.mvp.BasePresenterObserver;

public class ImgUploadObserver extends BasePresenterObserver {
    public final IDPhotoUploadPresenter presenter;
    public final ImgInfo imgInfo;

    public ImgUploadObserver(IDPhotoUploadPresenter presenter, ImgInfo imgInfo) {
        this.presenter = presenter;
        this.imgInfo = imgInfo;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
        // The image is dropped before the view is notified, so the view receives the failed entry
        // without its picture.
        imgInfo.image = null;
        presenter.view.onImgInfoUploaded(imgInfo.setState(103));
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        // positions: 1 ID card front, 2 ID card back, 3 passport, 4 hand-held photo
        if (imgInfo.position == 1) {
            presenter.certificationParams.setPic1(null);
        } else if (imgInfo.position == 2) {
            presenter.certificationParams.setPic2(null);
        } else if (imgInfo.position == 3) {
            presenter.certificationParams.setPic1(null);
        } else if (imgInfo.position == 4) {
            // For position 4 the slot depends on idcard_type: 1 uses pic3 and 2 uses pic2. Any
            // other type clears no slot, although the view is still told 101.
            if (presenter.certificationParams.getIdcard_type() == 1) {
                presenter.certificationParams.setPic3(null);
            } else if (presenter.certificationParams.getIdcard_type() == 2) {
                presenter.certificationParams.setPic2(null);
            }
        }
        presenter.view.onImgInfoUploaded(imgInfo.setState(101));
    }

    @Override
    public void onNext(Object o) {
        UploadImgData result = (UploadImgData) o;
        // The same position and idcard_type mapping as in onRequestStart must be kept here, or the
        // URL would land in a slot that was never cleared.
        if (imgInfo.position == 1) {
            // A null result writes null into the slot, as onRequestStart did, and the view still
            // receives state 102.
            presenter.certificationParams.setPic1(result != null ? result.getUrl() : null);
        } else if (imgInfo.position == 2) {
            presenter.certificationParams.setPic2(result != null ? result.getUrl() : null);
        } else if (imgInfo.position == 3) {
            presenter.certificationParams.setPic1(result != null ? result.getUrl() : null);
        } else if (imgInfo.position == 4) {
            if (presenter.certificationParams.getIdcard_type() == 1) {
                presenter.certificationParams.setPic3(result != null ? result.getUrl() : null);
            } else if (presenter.certificationParams.getIdcard_type() == 2) {
                presenter.certificationParams.setPic2(result != null ? result.getUrl() : null);
            }
        }
        presenter.view.onImgInfoUploaded(imgInfo.setState(102));
    }
}
