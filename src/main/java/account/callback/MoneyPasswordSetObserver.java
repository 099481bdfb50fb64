/*
 * An observer taking a MoneyPasswordSetPresenter whose onNext ignores each value, leaving every
 * other callback to BasePresenterObserver.
 */
package account.callback;

import com.zentatix.android.account.presenter.MoneyPasswordSetPresenter;

import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordSetObserver extends BasePresenterObserver {


    public MoneyPasswordSetObserver(MoneyPasswordSetPresenter presenter) {

    }

    @Override
    public void onNext(Object data) {

    }
}
