/*
 * Turns a list of kline results into candles for the chart and publishes them through the view
 * model's klineData LiveData, then starts the live kline subscription. An empty or missing list
 * publishes null instead, and the subscription starts in both cases.
 */
package app.alvedor.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KlineResult;

import app.common.util.AppUtils;
import app.home.chart.CandleData;
import alvedor.state.AlveDorMarketSubscriber;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class KlineListConsumer implements Consumer {
    public final AlveDorPresenter presenter;

    public KlineListConsumer(AlveDorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object klines) {
        AlveDorPresenter presenter = this.presenter;
        List klineList = (List) klines;
        AlveDorMarketSubscriber subscriber = presenter.helper;
        if (AppUtils.isNotEmpty(klineList)) {
            // Sized to the input, so filling it never grows the list.
            ArrayList<CandleData> arrayList = new ArrayList<CandleData>(klineList.size());
            // index starts at the size and is decremented before each read, so for inputs [a, b,
            // c] the loop reads c, b, a and the candles end up in reverse input order.
            int index = klineList.size();
            // 倒序转换
            while (--index >= 0) {
                // Each candle is built with the helper's current klineConfig.
                arrayList.add(AppUtils.toCandleData((KlineResult) klineList.get(index), null, subscriber.klineConfig));
            }
            AlveDorViewModel viewModel = subscriber.presenter.alveDorViewModel;
            KLineData kLineData = new KLineData(subscriber.klineConfig.index, arrayList);
            // klineData may still be null here; it is created on first publish.
            if (viewModel.klineData == null) {
                viewModel.klineData = new MutableLiveData<KLineData>();
            }
            viewModel.klineData.setValue(kLineData);
        } else {
            AlveDorViewModel viewModel2 = subscriber.presenter.alveDorViewModel;
            if (viewModel2.klineData == null) {
                viewModel2.klineData = new MutableLiveData<KLineData>();
            }
            viewModel2.klineData.setValue(null);
        }
        // Called after the value is published, on both branches.
        presenter.helper.subscribeKline();
    }
}
