/*
 * Handles the agreement query result for SwapUserAgreementPresenter. It stores the returned link
 * as the presenter's current key and turns every question into a params entry of question id and
 * correct choice id. It then hands the question list to the view.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapAgreementParams;
import com.zentatix.android.derivatives.swap.data.SwapAgreementResult;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;
import com.zentatix.android.derivatives.swap.presenter.SwapUserAgreementPresenter;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AgreementResultObserver extends BasePresenterObserver {

    public final SwapUserAgreementPresenter presenter;

    public AgreementResultObserver(SwapUserAgreementPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object object) {
        SwapAgreementResult data = (SwapAgreementResult) object;
        // A null result leaves the presenter untouched. A result with no questions still
        // overwrites currentKey.
        if (data == null) return;
        presenter.currentKey = data.getLink();
        if (AppUtils.isListNotEmpty(data.getQuestion_list())) {
            List<SwapAgreementTerms> terms = data.getQuestion_list();
            for (SwapAgreementTerms term : terms) {
                // Appends to whatever agreementParams already holds, because the list is not
                // cleared here.
                presenter.agreementParams.add(new SwapAgreementParams(term.getQuestion_id(), term.getCorrect_choice_id()));
            }
            if (presenter.view != null) {
                presenter.view.showTerms(data.getQuestion_list());
            }
        }
    }

}
