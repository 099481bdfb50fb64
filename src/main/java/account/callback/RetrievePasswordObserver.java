/*
 * Moves password retrieval from step 1 to step 2. When the first step's result arrives and the
 * host is a RetrievePasswordFragment, it copies the presenter's account onto the result. It then
 * starts RetrievePasswordStep2Fragment with that result and the SlideParams given at construction
 * as serialized arguments. A null result, or any other host, is ignored.
 */
package account.callback;

import android.os.Bundle;

import com.zentatix.android.account.data.RetrievePwdStep1Data;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.fragment.RetrievePasswordFragment;
import com.zentatix.android.account.fragment.RetrievePasswordStep2Fragment;
import com.zentatix.android.account.presenter.RetrievePasswordPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.ui.mvp.BasePresenterObserver;

public class RetrievePasswordObserver extends BasePresenterObserver {
    public final RetrievePasswordPresenter presenter;
    public final SlideParams slideParams;

    public RetrievePasswordObserver(RetrievePasswordPresenter presenter, IViewModel viewModel, int loadingMessageId, SlideParams slideParams) {
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
        this.slideParams = slideParams;
    }

    @Override
    public void onNext(Object data) {
        RetrievePwdStep1Data resultData = ((RetrievePwdStep1Data) data);
        if (resultData != null) {
            if (presenter.getHost() instanceof RetrievePasswordFragment) {
                // The account is set on the result object itself, so step 2 receives it inside the
                // same serialized argument.
                resultData.setAccount(presenter.account);
                SupportFragmentX host = (RetrievePasswordFragment) presenter.getHost();
                // open step 2 with the step 1 result and slider parameters
                RetrievePasswordStep2Fragment fragment = new RetrievePasswordStep2Fragment();
                Bundle arguments = fragment.getArguments();
                // A newly built fragment has no arguments unless its constructor sets them, so a
                // new Bundle is created here; existing arguments would be kept and extended.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                // Both values go in through putSerializable, so RetrievePwdStep1Data and
                // SlideParams must remain Serializable.
                arguments.putSerializable("retrieve_pwd_ste1_data", resultData);
                arguments.putSerializable("retrieve_pwd_ste1_fa", slideParams);
                fragment.setArguments(arguments);
                host.start(fragment);
            }
        }
    }
}
