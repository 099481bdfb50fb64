/*
 * An observer built from a MoneyPasswordSetPresenter whose onNext ignores each value, so all
 * handling comes from BasePresenterObserver.
 */
package account.callback;

import com.zentatix.android.account.presenter.MoneyPasswordSetPresenter;

import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordSetCompleteObserver extends BasePresenterObserver {

    public MoneyPasswordSetCompleteObserver(MoneyPasswordSetPresenter presenter) {

    }

    @Override
    public void onNext(Object data) {
    }
}
