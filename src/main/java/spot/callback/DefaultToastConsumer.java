/*
 * Stateless RxJava consumer that ignores the incoming string and shows a toast built from a fixed
 * string resource; the shared INSTANCE serves all callers.
 */
package spot.callback;

import app.common.util.AppUtils;

import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import io.reactivex.functions.Consumer;

public final class DefaultToastConsumer implements Consumer<String> {
    public static final DefaultToastConsumer INSTANCE = new DefaultToastConsumer();

    @Override
    public final void accept(String s) {
        // Reading this static field makes sure SpotTradingPresenter's class is initialised.
        TradeConditionData condition = SpotTradingPresenter.emptyCondition;
        AppUtils.showToast(AppUtils.getString(2131820953));
    }
}
