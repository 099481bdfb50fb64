/*
 * Handles the string that follows an add-address request. The "address_error" marker from
 * AddAddressCheckFunction gives a hint toast and nothing else. Any other value counts as success:
 * an EventBus event is posted, a success toast is shown, the presenter's dialog view is dismissed,
 * and the hosting Activity is finished.
 */
package app.asset.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.dialog.AddAddressCheckPasswordDialog;
import com.zentatix.android.asset.presenter.AddAddressCheckPwdPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.asset.chain.ChainPlaceholder;
import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class AddAddressResultObserver extends BasePresenterObserver {
  public final AddAddressCheckPwdPresenter presenter;

  public AddAddressResultObserver(AddAddressCheckPwdPresenter presenter,
      IViewModel viewModel, int state) {
    // The view model and state are handed to the base observer, which tracks the request state
    // with them.
    super(viewModel, state);

    this.presenter = presenter;
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;

    // TextUtils.equals also accepts null, and a null string falls into the success branch.
    if (TextUtils.equals("address_error", data)) {
      AppUtils.showToast(AppUtils.getString(R.string.input_right_address_hint));
    } else {
      // notify listeners that a new address was added
      EventBus.getDefault().post(new ChainPlaceholder());

      AppUtils.showToast(AppUtils.getString(R.string.add_address_success));

      // The cast assumes the presenter's view is an AddAddressCheckPasswordDialog; any other view
      // type throws ClassCastException here.
      AddAddressCheckPasswordDialog dialog =
          (AddAddressCheckPasswordDialog) this.presenter.getView();
      dialog.dismissDialog2();

      // Finishing the screen and hiding the keyboard happen only when the presenter's context is
      // an Activity; otherwise only the toasts, event and dialog dismissal take effect.
      if (this.presenter.getContext() instanceof Activity) {
        ((Activity)this.presenter.getContext()).finish();

        AppUtils.hideKeyboardSafely(this.presenter.getContext());
      }
    }
  }
}
