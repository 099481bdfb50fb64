/*
 * Handles a successful mining access request by showing a fixed toast and setting accessResult to
 * TRUE. The error subscriber also sets TRUE, so the toast is the only difference between the two.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.presenter.MiningAccessPresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

/**
 * 激活结果订阅器
 */
public class MiningAccessSuccessSubscriber extends BasePresenterObserver {

    public final MiningAccessPresenter presenter;

    public MiningAccessSuccessSubscriber(MiningAccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AppUtils.showToast(AppUtils.getString(2131821853));
        MiningViewModel miningViewModel = presenter.miningViewModel;
        // accessResult is created when unset, and setValue must be called on the main thread.
        if (miningViewModel.accessResult == null) {
            miningViewModel.accessResult = new MutableLiveData<>();
        }
        miningViewModel.accessResult.setValue(Boolean.TRUE);
    }
}
