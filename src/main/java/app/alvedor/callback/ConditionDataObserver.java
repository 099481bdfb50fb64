/*
 * Takes a condition result, stores it on the presenter's helper as the pending condition and then
 * pushes it to the page binder, so both hold the same object.
 */
package app.alvedor.callback;

import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

public class ConditionDataObserver extends BasePresenterObserver {
    public final AlveDorPresenter presenter;

    public ConditionDataObserver(AlveDorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object condition) {
        // The emitted value must be an AlveDorConditionData, or this cast throws
        // ClassCastException.
        AlveDorConditionData conditionData = (AlveDorConditionData) condition;
        AlveDorPresenter presenter = this.presenter;
        presenter.helper.pendingCondition = conditionData;
        presenter.view.getPageBinder().setCondition(conditionData);
    }
}
