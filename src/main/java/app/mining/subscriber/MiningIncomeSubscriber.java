/*
 * Copies the gain volume from a mining income result into the presenter's displayAmount. A null
 * result leaves the previous amount unchanged.
 */
package app.mining.subscriber;

import com.zentatix.android.mining.data.MiningIncomeData;
import com.zentatix.android.mining.presenter.MiningPresenter;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取挖矿收益
 */
public class MiningIncomeSubscriber extends BasePresenterObserver {

    public final MiningPresenter presenter;

    public MiningIncomeSubscriber(MiningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast requires MiningIncomeData; any other type throws ClassCastException.
        MiningIncomeData incomeData = (MiningIncomeData) data;
        if (incomeData != null) {
            presenter.displayAmount = incomeData.getGain_volume();
        }
    }
}
