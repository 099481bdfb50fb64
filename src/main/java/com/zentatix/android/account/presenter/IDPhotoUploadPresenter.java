/*
 * Presenter for an ID photo upload step. It keeps certification parameters and an AccountService,
 * and casts the host to ImgUploadView so uploaded-image results can be reported back to it.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.account.data.CertificationPostParams;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class IDPhotoUploadPresenter extends RxLifecyclePresenter {

    public AccountService repository;

    public CertificationPostParams certificationParams;

    public ImgUploadView view;

    public IDPhotoUploadPresenter(LifecycleContext host) {
        super(host);

        // The host must implement ImgUploadView, otherwise construction throws ClassCastException.
        this.view = (ImgUploadView) host;
        this.repository = new AccountService();
    }

    /**
     * Returns true unconditionally and does not look at certificationParams.
     */
    public boolean isUploadEnabled() {
        return true;
    }

    /**
     * Implemented by the host; it receives the ImgInfo of an uploaded image.
     */
    public interface ImgUploadView extends LifecycleContext {

        void onImgInfoUploaded(ImgInfo imgInfo);
    }
}
