/*
 * When the request emits its string result, the presenter's view is told through
 * onImgInfoUploaded, and it receives a newly created ImgInfo with its state set to 200.
 */
package account.callback;

import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.account.presenter.IDPhotoUploadPresenter;

import app.ui.mvp.BasePresenterObserver;

public class IDPhotoUploadStateObserver extends BasePresenterObserver {
    public final IDPhotoUploadPresenter presenter;

    public IDPhotoUploadStateObserver(IDPhotoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
        presenter.view.onImgInfoUploaded(new ImgInfo().setState(200));
    }
}
