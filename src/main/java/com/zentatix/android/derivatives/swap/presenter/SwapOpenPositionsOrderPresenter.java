/*
 * Loads the user's open swap positions for a list view, formats their volumes with each market's
 * multiple, and writes the open count into the first tab title of the enclosing
 * SwapTradingFragment. refreshOpenPositions is the entry point. It builds a one-page request and
 * ties it to positionsLoader, so a new request is only built once the previous one has completed.
 * The result passes through OpenOrdersRefreshConsumer and OpenPositionsLoader and ends in
 * showOpenCount. isParentTradingReady reads the parent's cross-mode flag, which the loader, API
 * client and subscriber helper are built with, and updatePositionList drops the helper's
 * subscriptions for the rows the view holds.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.data.SwapOPCount;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.OpenOrdersRefreshConsumer;
import app.swap.order.ui.OpenOrdersTitleProvider;
import app.swap.order.ui.OpenPositionsLoader;
import app.swap.order.ui.SwapOptionSubscriber;
import swap.trading.view.SwapOptDataView;
import swap.settings.util.SwapUiUtils;
import app.market.data.rx.MarketManager;
import app.market.subscription.RequestWrapper;
import app.ui.mvp.BasePresenterObserver;
import f.d.a.context.ContextHolder;
import f.d.a.context.LifecycleContext;

import io.reactivex.Observable;

import java.util.List;

public class SwapOpenPositionsOrderPresenter extends RxLifecyclePresenter {

    /**
     * One request asks for up to 1000 rows from pageNo, which refreshOpenPositions resets to 1
     * each time, so positions come back as a single page.
     */
    public int pageSize = 1000;
    public int pageNo = 1;

    /**
     * Set at the end of every refreshOpenPositions call, logged in or not.
     */
    public boolean loaded = false;
    /**
     * When true, the request is limited to the parent trading fragment's market id, and the flag
     * is also handed to OpenPositionsLoader.
     */
    public boolean currentContractOnly = false;

    /**
     * Receives the cross-mode flag as a boolean evaluated once, while the presenter is being
     * constructed.
     */
    public RequestWrapper<List<SwapOPTData>> positionsLoader = new RequestWrapper<>(isParentTradingReady());

    public SwapApiClient positionRepository = new SwapApiClient(isParentTradingReady());

    public SwapOptDataView view;

    public SwapOptionSubscriber positionHelper;

    public SwapOpenPositionsOrderPresenter(LifecycleContext context) {
        super(context);
        // The context must implement SwapOptDataView, or this cast throws ClassCastException.
        view = (SwapOptDataView) context;
        positionHelper = new SwapOptionSubscriber(isParentTradingReady(), view);
    }

    /**
     * Rewrites each non-null position in place using the multiple for its code; a null or empty
     * list returns at once.
     */
    public final void formatVolumes(List<SwapOPTData> data) {
        if (!AppUtils.isListNotEmpty(data)) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            SwapOPTData item = data.get(i);
            if (item != null) {
                String multiple = MarketManager.getInstance().getMultiple(item.getCode());
                item.setPositionVol(SwapUiUtils.formatVolume(item.getOpen_volume() + "", multiple));
                // Available volume is open minus frozen, formatted as a string; for example open
                // 10 and frozen 3 give a string built from 7.
                item.setAvailableVol(SwapUiUtils.formatVolume((item.getOpen_volume() - item.getFrozen_volume()) + "", multiple));

                // a single USDT margin entry is not shown as a breakdown
                if (AppUtils.isListNotEmpty(item.getPosition_margin_detail())
                        && item.getPosition_margin_detail().size() == 1) {
                    // Only a one-entry list whose asset code is exactly USDT is cleared; one-entry
                    // lists in other assets and longer lists are kept.
                    if (TextUtils.equals(item.getPosition_margin_detail().get(0).getAsset_code(), "USDT")) {
                        item.setPosition_margin_detail(null);
                    }
                }
            }
        }
    }

    /**
     * Returns the enclosing SwapTradingFragment's isCrossMode(); with no view, or a parent of
     * another type, the result is false, and a present view must be a
     * SwapOpenPositionsOrderFragment for the cast.
     */
    public boolean isParentTradingReady() {
        SwapOpenPositionsOrderFragment view = (SwapOpenPositionsOrderFragment) getView();
        if (view != null
                && view.getParentFragment() instanceof SwapTradingFragment) {
            return ((SwapTradingFragment) view.getParentFragment()).isCrossMode();
        }
        return false;
    }

    /**
     * Does nothing unless the view is a SwapOpenPositionsOrderFragment nested in a
     * SwapTradingFragment whose tabLayout exists; then formats the count into the current_plan
     * string and sets it as the title of tab 0.
     */
    public final void showOpenCount(int count) {
        if (!(getView() instanceof SwapOpenPositionsOrderFragment)
                || !(((SwapOpenPositionsOrderFragment) getView()).getParentFragment() instanceof SwapTradingFragment)) {
            return;
        }

        SwapTradingFragment tradingFragment = (SwapTradingFragment) ((SwapOpenPositionsOrderFragment) getView()).getParentFragment();
        if (tradingFragment.tabLayout == null) {
            return;
        }

        String title = AppUtils.getString(R.string.current_plan);
        String name = String.format(title, count);
        tradingFragment.tabLayout.setTabTitle(0, name);
    }

    /**
     * When not logged in the list is cleared and the count shown as zero; otherwise a request
     * is sent only when the previous one has completed, so repeated calls do not overlap.
     */
    public void refreshOpenPositions() {
        if (!UserService.getInstance().isLoggedIn()) {
            view.showItems(null, false);

            showOpenCount(0);
        } else {
            // subscribed is set on every logged-in call, while a new request is only built when
            // completed is true.
            positionsLoader.subscribed = true;
            if (positionsLoader.completed) {
                pageNo = 1;

                boolean crossMode = currentContractOnly;
                SwapApiClient client = positionRepository;
                ContextHolder ref = getView();
                String id = null;
                // The symbol filter is applied only when currentContractOnly is set and the parent trading
                // fragment is present; otherwise id stays null.
                if (crossMode && ref != null
                        && ((SwapOpenPositionsOrderFragment) ref).getParentFragment() instanceof SwapTradingFragment) {
                    id = ((SwapTradingFragment) ((SwapOpenPositionsOrderFragment) ref).getParentFragment()).presenter.marketInfo.getId();
                }

                Observable<List<SwapOPTData>> src = client.getPositionOperationsBySymbol(id, null, pageNo, pageSize);

                // wrapRequest ties the request to positionsLoader with an OpenOrdersTitleProvider,
                // each list is then seen by OpenOrdersRefreshConsumer, and OpenPositionsLoader
                // maps it to a SwapOPCount, receiving currentContractOnly as crossMode.
                Observable<SwapOPCount> s = positionsLoader
                        .wrapRequest(src, new OpenOrdersTitleProvider(this))
                        .doOnNext(new OpenOrdersRefreshConsumer(this))
                        .flatMap(new OpenPositionsLoader(this, crossMode));

                s.as(bindToLifecycle())
                        .subscribe(new BasePresenterObserver<SwapOPCount>(viewModel, 101) {
                            @Override
                            public void onNext(SwapOPCount opCount) {
                                // A null count is shown as 0 in the tab title.
                                showOpenCount(opCount != null ? opCount.getTotal() : 0);
                            }
                        });
            }
        }

        loaded = true;
    }

    /**
     * Calls unsubscribe on the helper first, then unsubscribeSymbols with the view's current rows,
     * or null when there is no view, and the user's level.
     */
    public final void updatePositionList() {
        positionHelper.unsubscribe();
        positionHelper.unsubscribeSymbols(view != null ? view.getData() : null, UserService.getInstance().getUserLevel());
    }

}
