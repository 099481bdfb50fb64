/*
 * Holds the state for a margin withdrawal dialog: the asset code, the position id stored as
 * symbolId, a SwapApiClient and paging info. The host context must implement MarginWithdrawalView,
 * which adds a withdrawal-success callback to list loading.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;

import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.ui.mvp.list.ListLoadView;

public class MarginWithdrawalDialogPresenter extends RxLifecyclePresenter {

    public MarginWithdrawalView view;
    public SwapApiClient repository;
    public String assetCode;

    public String minAmount = "0.000001";
    public PageInfo pageInfo;
    public SwapOPTData optData;
    /** The position's symbol id; the position list is limited to it when set. */
    public String symbolId;


    public MarginWithdrawalDialogPresenter(LifecycleContext context, String assetCode, String positionId) {
        super(context);
        this.assetCode = assetCode;
        this.symbolId = positionId;
        // Throws ClassCastException unless the context implements MarginWithdrawalView.
        view = (MarginWithdrawalView) context;
        // The client is always built with false, whatever position the dialog is opened for.
        repository = new SwapApiClient(false);
    }

    public interface MarginWithdrawalView extends ListLoadView {
        void onWithdrawalSuccess();
    }

}
