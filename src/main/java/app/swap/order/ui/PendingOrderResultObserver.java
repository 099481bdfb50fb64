/*
 * Observes pending-order results for the pending-order presenter. Every result first passes
 * through the order helper, so the helper's state is updated even when the fragment is no longer
 * active. The view is only touched after that. A non-empty list is shown, and the view switches to
 * loading if the helper's page reports isPrevNull false, otherwise to refreshing. An empty or null
 * list only sets refreshing.
 */
package app.swap.order.ui;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 当前委托列表
 */
public class PendingOrderResultObserver extends BasePresenterObserver<TradingOrderResult> {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderResultObserver(SwapPendingOrderPresenter presenter, IViewModel viewModel, int event) {
        super(viewModel, event);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull TradingOrderResult result) {
        List<TradingOrderData> list = presenter.orderHelper.updateFromResult(result);

        // The view must be a SwapPendingOrderFragment for this cast, and an inactive fragment
        // receives no view calls.
        if (!FragmentUtils.isFragmentActive((SwapPendingOrderFragment) presenter.view)) {
            return;
        }

        if (AppUtils.isListNotEmpty(list)) {
            presenter.view.showItems(list, true);

            // Reads the page the helper just stored rather than the raw result, so a null result
            // falls back to the earlier page.
            PageInfo pageInfo = presenter.orderHelper.page;
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }
    }

}
