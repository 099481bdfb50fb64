/*
 * Publishes the list of winning numbers on the IEO view model's winningNumbers LiveData, creating
 * that LiveData first when it is unset.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.presenter.MyWinningNoPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import java.util.List;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取中奖列表订阅器
 */
public class MyWinningNoSubscriber extends BasePresenterObserver {

    public final MyWinningNoPresenter presenter;

    public MyWinningNoSubscriber(MyWinningNoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The raw List is passed through without a null or empty check, so observers get whatever
        // the request returned, including null or an empty list.
        List winningNoList = (List) data;
        IeoViewModel ieoViewModel = presenter.ieoViewModel;
        if (ieoViewModel.winningNumbers == null) {
            ieoViewModel.winningNumbers = new MutableLiveData<>();
        }
        ieoViewModel.winningNumbers.setValue(winningNoList);
    }
}
