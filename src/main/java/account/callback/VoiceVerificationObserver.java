/*
 * Handles a voice verification request. Success shows the voice verification tip toast and calls
 * onVerificationSucceeded on the presenter's view. Any error runs the base handling first and then
 * calls onVerificationFailed.
 */
package account.callback;

import com.zentatix.android.account.R;
import com.zentatix.android.account.presenter.VoiceVerificationPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class VoiceVerificationObserver extends BasePresenterObserver {
    public final VoiceVerificationPresenter presenter;

    public VoiceVerificationObserver(VoiceVerificationPresenter presenter, IViewModel viewModel, int loadingMessageId) {
        // The view model and message id are passed straight to the base class; this class keeps
        // only the presenter.
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMessage, Throwable throwable) {
        super.showError(code, errorMessage, throwable);
        presenter.view.onVerificationFailed();
    }

    @Override
    public void onNext(Object data) {
        // The value from onNext is ignored; any emission counts as success.
        AppUtils.showToastResource(R.string.voice_verification_tip1);
        presenter.view.onVerificationSucceeded();
    }
}
