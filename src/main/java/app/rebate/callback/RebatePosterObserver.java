/*
 * Turns an emitted list of poster strings into share entries, each with a false flag, and appends
 * them to the presenter's item list. It then signals the change through a shared view model so the
 * poster list can refresh.
 */
package app.rebate.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.rebate.presenter.RebatePosterPresenter;
import com.zentatix.android.rebate.vm.RebatePosterChangeViewModel;

import app.common.util.AppUtils;
import f.d.a.rebate.model.RebateShareInfo;
import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 海报观察者
 */
public class RebatePosterObserver extends BasePresenterObserver {

  public final RebatePosterPresenter presenter;

  public RebatePosterObserver(RebatePosterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(@NonNull Object o) {
    List<String> posterList = (List<String>) o;
    if (AppUtils.isNotEmpty(posterList)) {
      for (int i = 0; i < posterList.size(); i++) {
        String poster = posterList.get(i);
        // Entries are appended, not replaced, so a second result adds to the items already there.
        presenter.items.add(new RebateShareInfo(poster, false));
      }
      // 通知海报列表已变化
      RebatePosterChangeViewModel changeViewModel = presenter.viewModel19;
      if (changeViewModel.posterChanged == null) {
        changeViewModel.posterChanged = new MutableLiveData<>();
      }
      // Only the update itself matters to observers. An empty poster list sends no signal at all.
      changeViewModel.posterChanged.setValue("");
    }
  }
}
