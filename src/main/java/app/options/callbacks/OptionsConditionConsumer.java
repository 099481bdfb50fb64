/*
 * Stores each emitted condition data object on the presenter, then clears the view's input fields.
 */
package app.options.callbacks;

import com.zentatix.android.derivatives.options.data.OptionsConditionData;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import io.reactivex.functions.Consumer;

public final class OptionsConditionConsumer implements Consumer {
    public final OptionsPresenter presenter;

    @Override
    public final void accept(Object it) {
        // Emitting anything other than OptionsConditionData throws ClassCastException here.
        this.presenter.conditionData = (OptionsConditionData) it;
        this.presenter.view.clearInputs();
    }

    public OptionsConditionConsumer(OptionsPresenter optionsPresenter) {
        this.presenter = optionsPresenter;
    }
}
