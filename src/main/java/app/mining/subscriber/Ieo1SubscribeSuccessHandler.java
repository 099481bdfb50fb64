/*
 * Runs when an Ieo1 subscription succeeds. It ignores the response and sets the IEO view model's
 * count to 1, where the failure subscriber sets 2.
 */
package app.mining.subscriber;

import com.zentatix.android.mining.presenter.Ieo1SubscribeWELLPresenter;

import io.reactivex.functions.Consumer;

public final class Ieo1SubscribeSuccessHandler implements Consumer {
    public Ieo1SubscribeSuccessHandler(Ieo1SubscribeWELLPresenter ieo1SubscribeWELLPresenter) {
        this.presenter = ieo1SubscribeWELLPresenter;
    }

    @Override
    public final void accept(Object response) {
        Ieo1SubscribeWELLPresenter presenter = this.presenter;
        presenter.ieoViewModel.setCount(1);
    }

    public final Ieo1SubscribeWELLPresenter presenter;
}
