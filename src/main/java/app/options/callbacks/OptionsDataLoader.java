package app.options.callbacks;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import io.reactivex.functions.Function;

public final class OptionsDataLoader implements Function {
    public final OptionsPresenter presenter;

    @Override
    public final Object apply(Object o) {
        // The upstream item is ignored. Condition data is always fetched for the presenter's
        // current symbol.
        return this.presenter.repository.fetchConditionData(this.presenter.getSymbolCode());
    }

    public OptionsDataLoader(OptionsPresenter optionsPresenter) {
        this.presenter = optionsPresenter;
    }
}
