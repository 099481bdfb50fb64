/*
 * Maps any upstream value to a new repository request for condition data, keyed by the presenter's
 * symbol code.
 */
package app.options.callbacks;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import com.zentatix.android.derivatives.options.data.OptionsConditionData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class OptionsDataLoader implements Function<Object, Observable<OptionsConditionData>> {
    public final OptionsPresenter presenter;

    @Override
    public final Observable<OptionsConditionData> apply(Object o) {
        // The input is ignored, and the symbol code is read at call time, so each emission loads
        // data for the symbol current then.
        return this.presenter.repository.getConditionData(this.presenter.getSymbolCode());
    }

    public OptionsDataLoader(OptionsPresenter optionsPresenter) {
        this.presenter = optionsPresenter;
    }
}
