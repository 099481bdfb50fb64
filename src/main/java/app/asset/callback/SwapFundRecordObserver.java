/*
 * Combines the two history lists of a FundRecordResult into one list for the presenter's
 * listViewModel. Recycle-history records are marked with type 1 before the merge so that the two
 * kinds can still be told apart afterwards. A null result, or one with both lists empty, posts the
 * EMPTY state instead.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.FundRecordData;
import com.zentatix.android.asset.data.FundRecordResult;
import com.zentatix.android.asset.presenter.SwapFundRecordPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

import java.util.List;

public class SwapFundRecordObserver extends BasePresenterObserver {
  public final SwapFundRecordPresenter presenter;

  public SwapFundRecordObserver(SwapFundRecordPresenter presenter, IViewModel viewModel, int state) {
    super(viewModel, state);

    this.presenter = presenter;
  }


  @Override public void onNext(final Object object) {
    FundRecordResult result = (FundRecordResult) object;

    // One non-empty list is enough; for example, an empty dist_his and three recycle_his records
    // post three records, all of type 1.
    if (result != null
        && (AppUtils.isListNotEmpty(result.getDist_his()) || AppUtils.isListNotEmpty(
        result.getRecycle_his()))) {
      List<FundRecordData> fundRecordDataList = result.getRecycle_his();
      if (fundRecordDataList != null) {
        // Types are set before mergeLists, so the merged list carries them; dist_his records keep
        // whatever type they already had.
        for (FundRecordData dt : fundRecordDataList) {
          dt.setType(1);
        }
      }
      List<FundRecordData> list =
          AppUtils.mergeLists(result.getDist_his(), result.getRecycle_his());
      this.presenter.listViewModel.postListResult(list, false);
    } else {
      IViewModel viewModel = this.presenter.viewModel;
      // When the presenter has no view model, the empty case shows nothing.
      if (viewModel != null) {
        viewModel.postState(StateData.State.EMPTY, true);
      }
    }
  }
}
