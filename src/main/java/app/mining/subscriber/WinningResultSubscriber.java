/*
 * Takes the user's winning result from the presenter's request and publishes it on the presenter's
 * IeoViewModel as LiveData, creating that LiveData on the first result.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.data.IeoUserWinningResult;
import com.zentatix.android.mining.presenter.WinningResultPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取中签结果订阅器: hands the user's hit and missed numbers to the view model.
 */
public class WinningResultSubscriber extends BasePresenterObserver<IeoUserWinningResult> {

    public final WinningResultPresenter presenter;

    public WinningResultSubscriber(WinningResultPresenter presenter) {
        // The presenter must already hold its ieoViewModel when onNext runs; a null view model
        // throws here.
        this.presenter = presenter;
    }

    @Override
    public void onNext(IeoUserWinningResult result) {
        IeoViewModel ieoViewModel = presenter.ieoViewModel;
        // Created on first use; setValue below works only on the main thread, so onNext must be
        // delivered there.
        if (ieoViewModel.userWinningResult == null) {
            ieoViewModel.userWinningResult = new MutableLiveData<>();
        }
        // A null result is posted too: the observer then shows both placeholders.
        ieoViewModel.userWinningResult.setValue(result);
    }
}
