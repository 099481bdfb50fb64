/*
 * Maps each emitted value to a condition request for the order's symbol, so a stream of emissions
 * becomes a stream of condition lookups. The request goes through the presenter's API provider
 * with ApiPaths.host as the host argument.
 */
package app.alvedor.callback;

import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import alvedor.network.AlveDorApiProvider;

import app.network.ApiPaths;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SymbolQueryFunction implements Function<Object, Observable<AlveDorConditionData>> {
    public final AlveDorPresenter presenter;
    public final PlaceOrderData placeOrderData;

    public SymbolQueryFunction(AlveDorPresenter presenter, PlaceOrderData placeOrderData) {
        this.presenter = presenter;
        this.placeOrderData = placeOrderData;
    }

    @Override
    public final Observable<AlveDorConditionData> apply(Object emittedSymbol) {
        AlveDorPresenter presenter = this.presenter;
        PlaceOrderData placeOrderData = this.placeOrderData;
        String redisSymbol = (String) emittedSymbol;
        AlveDorApiProvider alveDorApiProvider = presenter.api;
        // The symbol is read from placeOrderData on every call, so each emission queries the
        // order's current symbol.
        String symbol = placeOrderData.getSymbol();
        return alveDorApiProvider.api.getCondition(ApiPaths.host, symbol);
    }
}
