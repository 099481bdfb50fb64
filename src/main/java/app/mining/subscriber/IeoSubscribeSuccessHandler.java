/*
 * Runs when an IEO subscription succeeds. It ignores the response and sets the IEO view model's
 * count to 1, where the fail and error subscribers set 2.
 */
package app.mining.subscriber;

import com.zentatix.android.mining.presenter.IeoSubscribeWELLPresenter;

import io.reactivex.functions.Consumer;

public final class IeoSubscribeSuccessHandler implements Consumer {
    public IeoSubscribeSuccessHandler(IeoSubscribeWELLPresenter ieoSubscribePresenter) {
        this.presenter = ieoSubscribePresenter;
    }

    @Override
    public final void accept(Object response) {
        IeoSubscribeWELLPresenter presenter = this.presenter;
        presenter.ieoViewModel.setCount(1);
    }

    public final IeoSubscribeWELLPresenter presenter;
}
