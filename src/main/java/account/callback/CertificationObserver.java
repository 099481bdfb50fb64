/*
 * Publishes certification data fetched for the certification presenter into the
 * CertificationViewModel of the presenter's host, so observers of that LiveData receive each new
 * result.
 */
package account.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.data.CertificationData;
import com.zentatix.android.account.presenter.CertificationPresenter;
import com.zentatix.android.account.vm.CertificationViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import f.d.a.context.LifecycleContext;

public class CertificationObserver extends BasePresenterObserver {

    public final CertificationPresenter presenter;

    public CertificationObserver(CertificationPresenter certificationPresenter) {
        this.presenter = certificationPresenter;
    }

    @Override
    public void onNext(Object data) {
        CertificationData certificationData = (CertificationData) data;
        // The host is cast to LifecycleContext, so a host of any other type makes this line throw
        // ClassCastException.
        CertificationViewModel certificationViewModel = AppBootstrap.viewModelProviderForOwner((LifecycleContext) presenter.getHost()).get(CertificationViewModel.class);
        if (certificationViewModel.certificationData == null) {
            // The LiveData is created on the first result; setValue below must run on the main
            // thread.
            certificationViewModel.certificationData = new MutableLiveData<>();
        }
        certificationViewModel.certificationData.setValue(certificationData);
    }
}
