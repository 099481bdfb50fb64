/*
 * Fetches the swap account and turns it into the row list of a personal-assets screen, published
 * through SwapPersonalAssetsViewModel.personalAssets. loadAssets requests the account and hands
 * the outcome to PersonalAssetsLoadConsumer or PersonalAssetsErrorConsumer. showAssets builds the
 * rows: the account itself, a mixed-margin switch row, then open positions for type 2 or non-zero
 * coin balances for type 1. An empty-state row stands in when there is nothing to list, and the
 * last data row is flagged.
 */
package com.zentatix.android.derivatives.swap.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.adapter.SwapPersonalAssetsAdapter;
import com.zentatix.android.derivatives.swap.data.EmptyItemEntry;
import com.zentatix.android.derivatives.swap.data.SwapMixedMarginSwitchItemData;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.vm.MixedMarginSwitchViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapPersonalAssetsViewModel;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.PersonalAssetsErrorConsumer;
import app.swap.order.ui.PersonalAssetsLoadConsumer;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.util2.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class SwapPersonalAssetsListPresenter extends RxLifecyclePresenter {

    /**
     * Last account passed to showAssets; may be null.
     */
    public SwapPersonalAssetsData assetsData;

    /**
     * Copied from the account's mixed_margin_mode on each showAssets call with a non-null account.
     */
    public int marginMode = 0;

    /**
     * 1 lists coin balances and 2 open positions; any other value leaves only the account and
     * switch rows.
     */
    public int viewType = 1;

    public SwapApiClient assetsRepository = new SwapApiClient(isParentTradingReady());

    public PersonalAssetsListView view;

    public SwapPersonalAssetsViewModel assetsViewModel;

    public SwapPersonalAssetsListPresenter(LifecycleContext context) {
        super(context);
        // The view comes from getView(), not the context argument, and the cast requires it to
        // implement PersonalAssetsListView.
        this.view = (PersonalAssetsListView) getView();

        ViewModelProvider provider = AppBootstrap.viewModelProviderForOwner(context);
        // View model scoped to the context's owner; showAssets publishes its rows there.
        assetsViewModel = provider.get(SwapPersonalAssetsViewModel.class);

        provider = AppBootstrap.viewModelProviderForContext(getContext());
        MixedMarginSwitchViewModel model = provider.get(MixedMarginSwitchViewModel.class);
    }

    /**
     * Returns the enclosing SwapTradingFragment's isCrossMode(), or false with no view or a parent
     * of another type.
     */
    public boolean isParentTradingReady() {
        SwapPersonalAssetsListFragment view = (SwapPersonalAssetsListFragment) getView();
        if (view != null
                && view.getParentFragment() instanceof SwapTradingFragment) {
            return ((SwapTradingFragment) view.getParentFragment()).isCrossMode();
        }
        return false;
    }

    public void loadAssets() {
        assetsRepository.getAccount()
                .as(bindToLifecycle())
                .subscribe(new PersonalAssetsLoadConsumer(this), new PersonalAssetsErrorConsumer(this));

    }

    /**
     * A null account publishes null instead of a list.
     */
    public final void showAssets(SwapPersonalAssetsData data, int type) {
        this.assetsData = data;
        this.viewType = type;

        List<Object> items = null;
        if (data != null) {
            items = new ArrayList<>();
            items.add(data);

            marginMode = data.getMixed_margin_mode();

            // The switch row receives the margin mode, the view type and false.
            SwapMixedMarginSwitchItemData item = new SwapMixedMarginSwitchItemData(data.getMixed_margin_mode(), type, false);
            items.add(item);

            if (type == 2) {
                if (AppUtils.isListNotEmpty(data.getOpen_volumes())) {
                    // Flags the last entry in the account's own open-volume list, which is then
                    // added as it is.
                    data.getOpen_volumes().get(data.getOpen_volumes().size() - 1).setLastData(true);

                    items.addAll(data.getOpen_volumes());
                } else {
                    EmptyItemEntry placeholder = new EmptyItemEntry(AppUtils.getString(R.string.current_position_empty));
                    items.add(placeholder);
                }
            } else if (type == 1) {

                if (!AppUtils.isListNotEmpty(data.getAsset_items())) {
                    EmptyItemEntry placeholder = new EmptyItemEntry(AppUtils.getString(R.string.coin_balance_empty));
                    items.add(placeholder);
                } else {
                    // skip balances that are entirely zero
                    List<SwapAssetBalanceData> balanceData = new ArrayList<>();
                    for (SwapAssetBalanceData d : data.getAsset_items()) {

                        // A balance is dropped only when available, frozen and position margin are
                        // all zero; for example 0 available, 0 frozen and 5 margin is kept.
                        boolean isZero = NumberUtil.isZero(d.getAvailable())
                                && NumberUtil.isZero(d.getFrozen())
                                && NumberUtil.isZero(d.getPosition_margin());
                        if (!isZero) {
                            balanceData.add(d);
                        }
                    }

                    // When every balance is zero, the same empty-state row as for an empty list is
                    // shown.
                    if (balanceData.isEmpty()) {
                        EmptyItemEntry placeholder = new EmptyItemEntry(AppUtils.getString(R.string.coin_balance_empty));
                        items.add(placeholder);
                    } else {
                        // Only the last kept balance is flagged, not the last one in the account's
                        // list.
                        balanceData.get(balanceData.size() - 1).setLastData(true);

                        items.addAll(balanceData);
                    }
                }
            }
        }

        // The LiveData is created on first use; setValue must run on the main thread.
        if (assetsViewModel != null) {
            if (assetsViewModel.personalAssets == null) {
                assetsViewModel.personalAssets = new MutableLiveData<>();
            }

            assetsViewModel.personalAssets.setValue(items);
        }
    }

    public interface PersonalAssetsListView extends LifecycleContext {
        SwapPersonalAssetsAdapter getAdapter();
    }
}
