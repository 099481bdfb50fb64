/*
 * After a successful online payment setup request, shows a success toast and closes the screen by
 * finishing the presenter's context as an Activity.
 */
package app.otc.callback;

import android.app.Activity;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCOnlinePaymentPresenter;

public class OnlinePaymentObserver extends BasePresenterObserver {
    public final OTCOnlinePaymentPresenter presenter;

    public OnlinePaymentObserver(OTCOnlinePaymentPresenter presenter, IViewModel viewModel, int loadState) {
        super(viewModel, loadState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        String response = (String) data;
        // The toast is shown before the screen is finished; the cast on the next line needs the
        // presenter's context to be an Activity.
        AppUtils.showToast(AppUtils.getString(R.string.otc_paytype_success));
        ((Activity) presenter.getContext()).finish();
    }
}
