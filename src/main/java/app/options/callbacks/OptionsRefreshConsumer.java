/*
 * On each emission, shows the view's loading state when a view is attached, then schedules the
 * presenter's expiry countdown.
 */
package app.options.callbacks;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import io.reactivex.functions.Consumer;

public final class OptionsRefreshConsumer implements Consumer {
    public final OptionsPresenter presenter;

    @Override
    public final void accept(Object it) {
        OptionsPresenter optionsPresenter = this.presenter;
        OptionsPresenter.OptionsView v = optionsPresenter.view;
        if (v != null) {
            v.showLoading();
        }
        // The countdown is scheduled even when the view is null.
        optionsPresenter.scheduleExpiryCountdown();
    }

    public OptionsRefreshConsumer(OptionsPresenter optionsPresenter) {
        this.presenter = optionsPresenter;
    }
}
