/*
 * Handles a condition result like the plain condition observer, then also applies the symbol of
 * the order data captured at construction. The symbol comes from placeOrderData, not from the
 * emitted value.
 */
package app.alvedor.callback;

import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

public class ConditionWithSymbolObserver extends BasePresenterObserver {
    public final AlveDorPresenter presenter;
    public final PlaceOrderData placeOrderData;

    public ConditionWithSymbolObserver(AlveDorPresenter presenter, PlaceOrderData placeOrderData) {
        this.presenter = presenter;
        this.placeOrderData = placeOrderData;
    }

    @Override
    public void onNext(@NonNull Object condition) {
        AlveDorConditionData conditionData = (AlveDorConditionData) condition;
        AlveDorPresenter presenter = this.presenter;
        // The pending condition is stored on the helper before the page sees it.
        presenter.helper.pendingCondition = conditionData;
        presenter.view.getPageBinder().setCondition(conditionData);
        // Runs after setCondition, so the page already has the new condition when the symbol is
        // applied.
        this.presenter.view.getPageBinder().setSymbol(placeOrderData.getSymbol());
    }
}
