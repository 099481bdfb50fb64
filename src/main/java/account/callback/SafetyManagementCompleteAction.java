/*
 * An RxJava Action that sets the safety management presenter's loading flag to true each time it
 * runs, for example when used as a stream's completion callback.
 */
package account.callback;

import com.zentatix.android.account.presenter.SafetyManagementlPresenter;

import io.reactivex.functions.Action;

public final class SafetyManagementCompleteAction implements Action {
    public final SafetyManagementlPresenter presenter;

    @Override
    public final void run() {
        presenter.loading = true;
    }

    public SafetyManagementCompleteAction(SafetyManagementlPresenter safetyManagementlPresenter) {
        this.presenter = safetyManagementlPresenter;
    }
}
