/*
 * On each emission, shows the view's loading state when a view is attached, and does nothing else.
 */
package app.options.callbacks;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import io.reactivex.functions.Consumer;

public final class OptionsTickConsumer implements Consumer {
    public final OptionsPresenter presenter;

    @Override
    public final void accept(Object it) {
        OptionsPresenter optionsPresenter = this.presenter;
        OptionsPresenter.OptionsView v = optionsPresenter.view;
        // With no view attached, the emission has no effect.
        if (v != null) {
            v.showLoading();
        }
    }

    public OptionsTickConsumer(OptionsPresenter optionsPresenter) {
        this.presenter = optionsPresenter;
    }
}
