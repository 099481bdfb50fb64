/*
 * Stores the emitted homepage mining info on the mining presenter, replacing any earlier value. A
 * null value would be stored as it is, and any other type fails the cast.
 */
package app.mining.subscriber;

import com.zentatix.android.home.data.HomepageMiningInfoData;
import com.zentatix.android.mining.presenter.MiningPresenter;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取挖矿信息
 */
public class MiningInfoSubscriber extends BasePresenterObserver {

    public final MiningPresenter presenter;

    public MiningInfoSubscriber(MiningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        presenter.miningInfo = (HomepageMiningInfoData) data;
    }
}
