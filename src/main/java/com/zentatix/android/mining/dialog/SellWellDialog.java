/*
 * Offers sale sessions in a horizontal list, and on sell asks the user to confirm the selected
 * session. onAttach creates the presenter and observes four LiveData on the shared
 * AuctionViewModel (assetBalance, sessions, processing and errorMessage), creating each only when
 * absent. onViewCreated wires the views, then sends a spot balance request for presenter.coinName
 * and a session list request, each handled by a subscriber built with the presenter. The sell
 * button needs a login, then opens the confirmation when identity is verified, or sends checkLogin
 * when a phone is bound.
 */
package com.zentatix.android.mining.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.common.dialog.ConfirmAndCancelDialog;
import com.zentatix.android.mining.adapter.SellWellQuantityAdapter;
import com.zentatix.android.mining.data.SessionItemData;
import com.zentatix.android.mining.presenter.SellWellPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.SellWellBalanceObserver;
import app.mining.observer.SellWellCertObserver;
import app.mining.observer.SellWellClickListener;
import app.mining.observer.SellWellConfirmListener;
import app.mining.observer.SellWellListObserver;
import app.mining.observer.SellWellObserver;
import app.mining.subscriber.SellWellAccountSubscriber;
import app.mining.subscriber.SellWellBalanceSubscriber;
import app.mining.subscriber.SellWellListSubscriber;
import app.network.ApiPaths;
import app.util2.ViewUtil;

/**
 * 出售WELL 弹窗
 */

public class SellWellDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public ImageView closeButton;
    public TextView cancelText;
    public ImageView backButton;
    public RecyclerView quantityList;
    public TextView startTimeText;
    public TextView durationText;
    public CommitButton sellButton;

    public SellWellQuantityAdapter quantityAdapter;

    public SellWellPresenter presenter;

    @Override
    public int getLayoutId(boolean isLandscape) {
        return 2131558567;
    }

    @Override
    public void onAttach(final @NonNull Context context) {
        super.onAttach(context);
        presenter = new SellWellPresenter(this);
        // Each LiveData is created only if absent, since the view model is shared and may already
        // hold values for these observers.
        AuctionViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get
                (AuctionViewModel.class);
        if (viewModel.assetBalance == null) {
            viewModel.assetBalance = new MutableLiveData<>();
        }
        viewModel.assetBalance.observe(this, new SellWellBalanceObserver(this));
        if (viewModel.sessions == null) {
            viewModel.sessions = new MutableLiveData<>();
        }
        viewModel.sessions.observe(this, new SellWellListObserver(this));
        if (viewModel.processing == null) {
            viewModel.processing = new MutableLiveData<>();
        }
        viewModel.processing.observe(this, new SellWellObserver(this));
        if (viewModel.errorMessage == null) {
            viewModel.errorMessage = new MutableLiveData<>();
        }
        viewModel.errorMessage.observe(this, new SellWellCertObserver(this));
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        cancelText = (TextView) view.findViewById(2131361975);
        backButton = (ImageView) view.findViewById(2131361965);
        closeButton = (ImageView) view.findViewById(2131362323);
        quantityList = (RecyclerView) view.findViewById(2131363347);
        TextView hintText = (TextView) view.findViewById(2131363453);
        startTimeText = (TextView) view.findViewById(2131361952);
        durationText = (TextView) view.findViewById(2131362018);
        sellButton = (CommitButton) view.findViewById(2131362198);

        closeButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);

        // Sessions scroll horizontally in normal order.
        quantityList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        quantityAdapter = new SellWellQuantityAdapter(null);
        quantityList.setAdapter(quantityAdapter);
        // Item taps go to SellWellClickListener, which receives this dialog.
        quantityAdapter.onItemClickListener = new SellWellClickListener(this);

        presenter.sellParams.api.getAccountBalance(ApiPaths.baseUrl, "spot", presenter.coinName)
                .as(presenter.bindLifecycle()).subscribe(new SellWellBalanceSubscriber(presenter));

        presenter.repository.api.getSellSessions(ApiPaths.baseUrl).as(presenter.bindLifecycle())
                .subscribe(new SellWellListSubscriber(presenter));

        sellButton.bind(this);
    }

    @Override
    public void onClick(final View view) {
        if (ViewUtil.isRapidClick()) return;

        if (view == closeButton) {
            dismissDialog2();
        } else if (view == cancelText || view == backButton) {
            dismissDialog2();
        } else if (view == sellButton && AccountManager.getInstance().checkLoginOrRedirect
                (getContext())) {
            // Unverified users with a bound phone get a checkLogin request handled by
            // SellWellAccountSubscriber; unverified users without one get no action.
            if (AccountManager.getInstance().isIdentityVerified()) {
                showConfirmDialog();
            } else if (UserService.getInstance().isPhoneBound()) {
                presenter.sellRequest.api.checkLogin(ApiPaths.baseUrl, "android").as(presenter.bindLifecycle())
                        .subscribe(new SellWellAccountSubscriber(presenter));
            }
        }
    }

    /**
     * Reads the session at the adapter's selectedPosition and returns silently when there is no
     * adapter or no item there. The message is built from that item's fee and base asset, the
     * cancel label is passed as null, and the confirm text and item go to SellWellConfirmListener
     * for the user's choice.
     */
    public final void showConfirmDialog() {
        if (quantityAdapter == null) return;
        SessionItemData currentItem = (SessionItemData) quantityAdapter.getItem(quantityAdapter
                .selectedPosition);
        if (currentItem == null) return;

        String confirmText = AppUtils.getString(2131820855);
        String messageText = AppUtils.getStringWithArgs(2131821889,
                currentItem.getFee(), currentItem.getBase_asset());
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog();
        Bundle arguments = dialog.getArguments();
        // The null check covers a dialog whose constructor set no arguments; otherwise the keys
        // are added to the existing bundle.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("message", messageText);
        arguments.putString("cancel", null);
        arguments.putString("confirm", confirmText);
        dialog.setArguments(arguments);
        Context context = getContext();
        dialog.listener = new SellWellConfirmListener(this, confirmText, currentItem);
        dialog.showDialog(context);
    }

    @Override
    public void dismissDialog2() {
        super.dismissDialog2();
    }
}
