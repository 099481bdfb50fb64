/*
 * Shows a list of trading orders in a dialog backed by SwapProfitLossDetailsPresenter, which this
 * class also serves as the view for. onViewCreated builds the presenter from the "test_net"
 * argument, has it format the orders, then binds the close button and fills a recycler whose
 * height is capped to fit the screen. The presenter can call showProfitLossDetail to scroll the
 * list. Dismissing hands the presenter to ProfitLossPresenterConsumer before the base dismiss
 * runs.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.adapter.SwapProfitLossListDetailAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.swap.position.listener.ProfitLossPresenterConsumer;
import app.swap.position.listener.ProfitLossScrollConsumer;
import app.swap.position.listener.ProfitLossDialogPredicate;
import app.common.util.AppUtils;

import java.util.Optional;

import java.util.List;

public class SwapProfitLossDetailsDialog extends BaseDialog implements View.OnClickListener, SwapProfitLossDetailsPresenter.ProfitLossDetailsView {
    public static final int DEFAULT_CODE = 0;
    public ImageView                          closeButton;
    public RecyclerView                       detailRecycler;
    public SwapProfitLossListDetailAdapter    detailAdapter;
    public SwapProfitLossDetailsPresenter     presenter;
    /**
     * Must be assigned before the view is created, because onViewCreated passes it to the
     * presenter and adapter right away.
     */
    public List<TradingOrderData> orders;

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogAnim;
    }

    @Override
    public int getLayoutId(boolean isLandscape) {
        return R.layout.swap_dialog_profit_loss_details;
    }

    @Override
    public void dismissDialog() {
        // Runs while the presenter is still held, before the base class dismisses. It is skipped
        // when the view was never created and no presenter exists.
        Optional.ofNullable(this.presenter)
                .ifPresent(ProfitLossPresenterConsumer.INSTANCE);
        super.dismissDialog();
    }

    @Override
    public void showProfitLossDetail(String accountId, boolean isOpenPullDown) {
        // Does nothing when the recycler is not bound yet. Otherwise ProfitLossDialogPredicate
        // decides whether ProfitLossScrollConsumer gets the recycler along with the account id and
        // pull-down flag.
        Optional.ofNullable(detailRecycler)
                .filter(new ProfitLossDialogPredicate(this))
                .ifPresent(new ProfitLossScrollConsumer(this, accountId, isOpenPullDown));
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null and is expected to carry the "test_net" flag. A missing
        // key reads as false.
        this.presenter = new SwapProfitLossDetailsPresenter(this,
                this.getArguments().getBoolean("test_net"));
        // Formatting runs before any view lookup and before the adapter that receives this
        // presenter is created.
        this.presenter.formatDetails(this.orders);

        // The close action is bound to the back_button view.
        this.closeButton = view.findViewById(R.id.back_button);
        this.detailRecycler = view.findViewById(R.id.detail_recycler);
        this.closeButton.setOnClickListener(this);

        if (AppUtils.isListNotEmpty(this.orders)) {
            // The recycler gets an adapter only when orders exist. With a null or empty list it
            // stays empty, and no height cap is applied.
            this.detailAdapter = new SwapProfitLossListDetailAdapter(this.presenter, null);
            this.detailRecycler.setAdapter(this.detailAdapter);

            List<TradingOrderData> detailList = this.orders;
            if (AppUtils.isListNotEmpty(detailList)) {
                // Each row is estimated at 40dp. For example, at 3px per dp one row is 120px, so
                // 20 rows need 2400px. On a 2000px screen the limit is 2000 - 900 = 1100px, so the
                // list is capped at 1100px.
                int rawHeight = AppUtils.dpToPx(40.0F);
                int currentHeight = rawHeight * detailList.size();

                int maxHeight = AppUtils.getScreenHeight() - AppUtils.dpToPx(300.0F);
                if (maxHeight < currentHeight) {
                    ViewGroup.LayoutParams layoutParams = this.detailRecycler.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = maxHeight;
                        this.detailRecycler.setLayoutParams(layoutParams);
                    }
                }

                this.detailAdapter.setNewData(detailList);
            }
        }
    }
}
