/*
 * Sets presenter.loaded to true whenever it receives a Disposable and does nothing else with it;
 * in RxJava, Consumer<Disposable> is the shape that doOnSubscribe takes.
 */
package home.presenter.rx;

import com.zentatix.android.home.presenter.HomepagePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SetLoadingConsumer implements Consumer<Disposable> {

    public final HomepagePresenter presenter;

    public SetLoadingConsumer(HomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable d) {
        presenter.loaded = true;
    }
}
