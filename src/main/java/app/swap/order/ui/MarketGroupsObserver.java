/*
 * Applies the market group maps loaded for the testnet trading screen. When the swap group list
 * has entries, the maps go into the shared transaction cache and the view shows its testnet
 * notice. Otherwise the view model is moved to the empty state.
 */
package app.swap.order.ui;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.presenter.SwapTestnetTradingPresenter;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

public class MarketGroupsObserver extends BasePresenterObserver {

    public final SwapTestnetTradingPresenter presenter;

    public MarketGroupsObserver(SwapTestnetTradingPresenter presenter, IViewModel viewModel, int code) {
        super(viewModel, code);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        MarketGroupMaps data = (MarketGroupMaps) object;
        if (data != null && AppUtils.isListNotEmpty(data.getSwap())) {
            MarketCacheManageApi.getInstance().getTransactionCache().applyGroupMaps(data);
            presenter.view.showTestnetNotice();
        } else if (presenter.viewModel != null) {
            presenter.viewModel.postState(StateData.State.EMPTY, true);
        }
    }
}
