/*
 * Lets the user pick a markup for one auction session and place a bid. onAttach creates the
 * BiddingPresenter from the "_id" argument and observes the AuctionViewModel's selectedSession and
 * processing values. onViewCreated lays the choices out in a horizontal list, requests the session
 * detail through the presenter, and binds the commit button. A commit tap checks login, reads the
 * adapter's selected item and sends it with the session id to the bid call, whose result goes to
 * BiddingSuccessSubscriber.
 */
package com.zentatix.android.mining.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.mining.adapter.BiddingAdapter;
import com.zentatix.android.mining.presenter.BiddingPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.common.main.lifecycle.ViewModelHelper;
import app.mining.observer.BiddingAdapterClickListener;
import app.mining.observer.BiddingDialogObserver;
import app.mining.observer.BiddingInfoObserver;
import f.d.a.q.api.MiningApiHolder;
import app.mining.subscriber.BiddingSessionSubscriber;
import app.mining.subscriber.BiddingSuccessSubscriber;
import app.network.ApiPaths;
import app.util2.ViewUtil;

public class BiddingDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {
    public BiddingAdapter adapter;
    public CommitButton commitButton;
    public ImageView closeButton;
    public BiddingPresenter presenter;
    public RecyclerView recyclerView;
    public TextView titleView;

    @Override
    public int getLayoutId(boolean landscape) {
        return R.layout.dialog_bidding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments the session id is null, and that null is then passed to both the
        // detail request and the bid request.
        this.presenter = new BiddingPresenter(this, getArguments() != null ? getArguments().getString("_id") : null);
        AuctionViewModel viewModel = ViewModelHelper.of(this).get(AuctionViewModel.class);
        // These LiveData fields may start null, so each one is created before observe is called on
        // it; calling observe on null would throw a NullPointerException.
        if (viewModel.selectedSession == null) {
            viewModel.selectedSession = new MutableLiveData<>();
        }
        viewModel.selectedSession.observe(this, new BiddingInfoObserver(this));
        if (viewModel.processing == null) {
            viewModel.processing = new MutableLiveData<>();
        }
        viewModel.processing.observe(this, new BiddingDialogObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (!ViewUtil.isRapidClick()) {
            if (v == this.closeButton) {
                dismissDialog();
            } else if (v == this.commitButton) {
                // A false result closes the dialog and skips the bid.
                if (!AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
                    dismissDialog();
                    return;
                }
                BiddingAdapter biddingAdapter = this.adapter;
                // The item at selectedPosition is cast to String and sent as the bid value. An
                // empty or null string sends no request and leaves the dialog open.
                String itemData = (String) biddingAdapter.getItem(biddingAdapter.selectedPosition);
                if (!TextUtils.isEmpty(itemData)) {
                    BiddingPresenter presenter = this.presenter;
                    MiningApiHolder repository = presenter.repository;
                    String sessionId = presenter.sessionId;
                    repository.api.bid(ApiPaths.BASE_URL, sessionId, itemData).as(presenter.bindLifecycle())
                            .subscribe(new BiddingSuccessSubscriber(presenter, presenter.viewModel, 666));
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.titleView = (TextView) view.findViewById(R.id.label1);
        this.closeButton = (ImageView) view.findViewById(R.id.closeButton);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.commitButton = (CommitButton) view.findViewById(R.id.commitButton);
        this.closeButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);
        // The list is horizontal and not reversed, so the choices run left to right in adapter
        // order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BiddingAdapter biddingAdapter = new BiddingAdapter(null);
        this.adapter = biddingAdapter;
        this.recyclerView.setAdapter(biddingAdapter);
        // Item taps go to BiddingAdapterClickListener, which receives this dialog.
        this.adapter.onItemClickListener = new BiddingAdapterClickListener(this);
        // request the session's markup options
        BiddingPresenter presenter = this.presenter;
        MiningApiHolder repository = presenter.repository;
        String sessionId = presenter.sessionId;
        // The response is handled by BiddingSessionSubscriber, which receives only the presenter.
        repository.api.getSessionDetail(ApiPaths.BASE_URL, sessionId).as(presenter.bindLifecycle())
                .subscribe(new BiddingSessionSubscriber(presenter));
        this.commitButton.bind(this);
    }

    /**
     * This override only calls the base method, so dismissal behaves exactly as in BaseDialog.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }
}
