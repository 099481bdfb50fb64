/*
 * Handles a failed mining access request by showing a fixed toast and setting accessResult to
 * TRUE. The success subscriber sets TRUE as well, so accessResult's value does not tell success
 * from failure; only the toast differs.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.presenter.MiningAccessPresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 激活结果订阅器
 */
public class MiningAccessErrorSubscriber extends BasePresenterObserver {

    public final MiningAccessPresenter presenter;

    public MiningAccessErrorSubscriber(MiningAccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object error) {
        AppUtils.showToast(AppUtils.getString(2131822241));
        MiningViewModel miningViewModel = presenter.miningViewModel;
        // accessResult is created when unset, and setValue must be called on the main thread.
        if (miningViewModel.accessResult == null) {
            miningViewModel.accessResult = new MutableLiveData<>();
        }
        miningViewModel.accessResult.setValue(Boolean.TRUE);
    }
}
