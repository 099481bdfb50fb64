/*
 * Starts IM setup as soon as it is constructed. refreshData asks OtcRepository for init info, but
 * only while a user is logged in.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.otc.api.OtcRepository;
import app.otc.im.config.IMConfigService;

public class OTCMainPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;

    public OTCMainPresenter(LifecycleContext lc) {
        super(lc);
        repository = new OtcRepository();
        // getView() is cast to LifecycleContext, so the attached view must implement it or the
        // cast throws ClassCastException.
        IMConfigService.getInstance().initIm((LifecycleContext) getView(), true);
    }

    /**
     * Loads init info only when logged in; otherwise nothing is requested.
     */
    public void refreshData() {
        if (UserService.getInstance().isLoggedIn()) {
            // The emitted value is not read here. The request is only tied to the presenter's
            // lifecycle.
            repository.getInitInfo()
                    .as(bindToLifecycle())
                    .subscribe();
        }
    }
}
