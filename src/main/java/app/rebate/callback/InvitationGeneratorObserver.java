/*
 * Handles a successful invite-code generation. It shows a success toast, stores the returned list
 * data in the SuperRebateViewModel obtained for the presenter's context, and closes the generator
 * dialog when that dialog is the presenter's current view.
 */
package app.rebate.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.dialog.InvitationGeneratorDialog;
import com.zentatix.android.rebate.presenter.InvitationGeneratorPresenter;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

/**
 * 邀请码生成器观察者
 */
public class InvitationGeneratorObserver extends BasePresenterObserver {

  public final InvitationGeneratorPresenter presenter;

  public InvitationGeneratorObserver(InvitationGeneratorPresenter presenter, IViewModel viewModel, int state) {
    super(viewModel, state);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    RebateListData data = (RebateListData) o;
    AppUtils.showToast(AppUtils.getString(R.string.rebate_code_generator_success));
    // The view model is fetched through the provider for the presenter's context rather than held
    // by the presenter. The instance written to therefore depends on that context.
    SuperRebateViewModel viewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(SuperRebateViewModel.class);
    if (viewModel.rebateListData == null) {
      viewModel.rebateListData = new MutableLiveData<>();
    }
    // setValue must run on the main thread. The toast is shown before the data is stored.
    viewModel.rebateListData.setValue(data);
    // The type check means a presenter attached to any other view stores the data but dismisses
    // nothing.
    if (presenter.getView() instanceof InvitationGeneratorDialog) {
      ((InvitationGeneratorDialog) presenter.getView()).dismissDialog2();
    }
  }
}
