package app.alvedor.ui.observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.alvedor.callback.ConditionWithSymbolObserver;
import app.alvedor.callback.SymbolQueryFunction;
import app.alvedor.callback.SymbolUpdateConsumer;
import alvedor.network.AlveDorApiProvider;
import app.network.ApiPaths;

/**
 * Sends a place-order request for the emitted order, stamped with the presenter's current symbol
 * code.
 */
public final class PlaceOrderObserver implements Observer {
    public final AlveDorFragment fragment;

    public PlaceOrderObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object orderData) {
        AlveDorFragment fragment = this.fragment;
        PlaceOrderData data = (PlaceOrderData) orderData;
        AlveDorPresenter presenter = fragment.presenter;
        if (presenter != null && data != null) {
            // The symbol is overwritten here, so any symbol set by the sender is ignored.
            data.setSymbol(presenter.helper.getSymbolCode());
            AlveDorApiProvider apiProvider = presenter.api;
            // Only non-empty order fields are sent
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(data.getSymbol())) {
                map.put("symbol", data.getSymbol());
            }
            if (!TextUtils.isEmpty(data.getDirection())) {
                map.put("direction", data.getDirection());
            }
            if (!TextUtils.isEmpty(data.getPrice())) {
                map.put("price", data.getPrice());
            }
            if (!TextUtils.isEmpty(data.getVolume())) {
                map.put("volume", data.getVolume());
            }
            // After the post, the symbol is updated, then a 400 ms delay precedes the follow-up
            // symbol query; the chain is bound to the presenter lifecycle so it stops with the
            // page. The delay moves it to a computation thread: back to the main thread before
            // the lifecycle binding, which must dispose (and show a refusal) there.
            apiProvider.api.placeOrder(ApiPaths.host, map).doOnNext(new SymbolUpdateConsumer(presenter)).delay(400L, TimeUnit.MILLISECONDS)
                    .flatMap(new SymbolQueryFunction(presenter, data)).observeOn(AndroidSchedulers.mainThread()).as(presenter.bindToLifecycle()).subscribe(new ConditionWithSymbolObserver(presenter, data));
        }
    }
}
