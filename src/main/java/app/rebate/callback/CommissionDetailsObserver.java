/*
 * Receives a commission detail result, sorts its per-symbol commission list by symbol, and
 * publishes that list through the presenter's shared view model so observers of commissionData see
 * it. The live data holder is created on the first result that arrives.
 */
package app.rebate.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.rebate.data.RebateCommissionData;
import com.zentatix.android.rebate.data.RebateDetailResult;
import com.zentatix.android.rebate.presenter.CommissionDetailsListPresenter;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

import java.util.Collections;
import java.util.List;

/**
 * 佣金数据观察者
 */
public class CommissionDetailsObserver extends BasePresenterObserver {

  public final CommissionDetailsListPresenter presenter;

  public CommissionDetailsObserver(CommissionDetailsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    // The cast assumes the stream emits RebateDetailResult. A null result or missing totals leaves
    // the view model untouched.
    RebateDetailResult data = (RebateDetailResult) o;
    if (data != null && data.getTotals() != null) {
      List<RebateCommissionData> commissions = data.getTotals().getRebate_nums();
      // 按币种排序
      if (AppUtils.isNotEmpty(commissions)) {
        // Sorting happens in place on the list held by the result. A list that isEmpty rejects
        // skips the sort but is still published.
        Collections.sort(commissions, CommissionSymbolComparator.instance);
      }
      SuperRebateViewModel viewModel = presenter.viewModel18;
      if (viewModel.commissionData == null) {
        viewModel.commissionData = new MutableLiveData<>();
      }
      viewModel.commissionData.setValue(commissions);
    }
  }
}
