/*
 * Stateless RxJava consumer that shows a toast built from a fixed string resource whatever error
 * message it receives; INSTANCE is the shared object.
 */
package spot.callback;

import app.common.util.AppUtils;

import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import io.reactivex.functions.Consumer;

/**
 * 默认异常消费者
 */
public final class ToastConsumer implements Consumer<String> {
    public static final ToastConsumer INSTANCE = new ToastConsumer();

    @Override
    public final void accept(String errorMessage) {
        // Touching the static field makes sure SpotTradingPresenter's class is initialised before
        // the toast.
        TradeConditionData condition = SpotTradingPresenter.emptyCondition;
        AppUtils.showToast(AppUtils.getString(2131820953));
    }
}
