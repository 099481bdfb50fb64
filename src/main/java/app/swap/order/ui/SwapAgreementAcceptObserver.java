/*
 * After the swap agreement is accepted, marks the cached account's swap protocol as enabled. It
 * then shows a string-resource toast and calls the view's showAgreementError.
 */
package app.swap.order.ui;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.presenter.SwapUserAgreementPresenter;

import app.account.manager.AccountManager;
import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import io.reactivex.annotations.NonNull;

public class SwapAgreementAcceptObserver extends BasePresenterObserver {

    public final SwapUserAgreementPresenter presenter;

    public SwapAgreementAcceptObserver(SwapUserAgreementPresenter presenter, IViewModel viewModel, int code) {
        super(viewModel, code);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object o) {
        String result = (String) o;
        AccountManager manager = AccountManager.getInstance();
        // The flag is written to the in-memory account only when both account data and its attrs
        // exist. Otherwise only the toast and the view call happen.
        if (manager.accountData != null && manager.accountData.getAttrs() != null) {
            manager.accountData.getAttrs().setSwap_protocol_enabled("1");
        }
        AppUtils.showToast(AppUtils.getString(2131822008));
        presenter.view.showAgreementError();
    }
}
