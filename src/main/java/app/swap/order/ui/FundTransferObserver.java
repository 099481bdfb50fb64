/*
 * After a fund transfer succeeds, shows a fixed toast message. It then asks the presenter to load
 * the fund-transfer balance again, so the form shows fresh amounts.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.presenter.SwapFundTransferPresenter;

import io.reactivex.annotations.NonNull;

public class FundTransferObserver extends BasePresenterObserver {

    public final SwapFundTransferPresenter presenter;

    public FundTransferObserver(SwapFundTransferPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object object) {
        String est = (String) object;
        AppUtils.showToast(AppUtils.getString(2131822099));

        // The balance is queried again rather than adjusted locally from the response.
        presenter.loadFundTransferBalance();
    }
}
