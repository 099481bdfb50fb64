/*
 * Shows the user's winning result in a dialog: once the view exists it looks up its views, starts
 * a lifecycle-bound request for the result and observes the IeoViewModel's result LiveData, whose
 * WinningResultObserver fills the text views. The presenter must exist before the request, since
 * the request reads the presenter's repository and lifecycle binding. The only click that does
 * anything is the close icon, which dismisses the dialog.
 */
package com.zentatix.android.mining.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.mining.presenter.WinningResultPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.WinningResultObserver;
import app.mining.subscriber.WinningResultSubscriber;
import app.core.network.option.RequestOptions;
import app.util2.ViewUtil;

public class WinningResultDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public TextView titleText;
    public TextView timeText;
    public TextView priceText;
    public TextView statusText;
    // the hit and missed numbers, each with the placeholder shown when there are none
    public TextView winningText;
    public TextView noWinningText;
    public TextView unWinningText;
    public TextView noUnWinningText;
    public ImageView closeButton;

    public WinningResultPresenter presenter;

    /**
     * Returns the same layout whether or not inflation happens in an activity; the flag is not
     * read.
     */
    @Override
    public int getLayoutId(boolean inflateInActivity) {
        return R.layout.dialog_my_winning_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Created before the request below, which reads the presenter's auctionRepository and
        // binds to its lifecycle.
        presenter = new WinningResultPresenter(this);

        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        ConstraintLayout resultLayout = view.findViewById(R.id.constraint_layout_2);
        titleText = view.findViewById(R.id.text_view_title);
        priceText = view.findViewById(R.id.text_view_subscribed_price);
        timeText = view.findViewById(R.id.text_view_subscribed_time);
        statusText = view.findViewById(R.id.text_view_status);
        winningText = view.findViewById(R.id.text_view_winning);
        noWinningText = view.findViewById(R.id.text_view_no_winning);
        unWinningText = view.findViewById(R.id.text_view_un_winning);
        noUnWinningText = view.findViewById(R.id.text_view_no_un_winning);

        // Request the user's winning result; the subscriber hands it to the view model.
        presenter.auctionRepository.api.getUserWinningResult(RequestOptions.DEFAULT)
                .as(presenter.bindToLifecycle())
                .subscribe(new WinningResultSubscriber(presenter));

        // Obtained through AppBootstrap's provider for this fragment instead of being constructed
        // here.
        IeoViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IeoViewModel.class);
        // The result LiveData is created lazily before it is observed.
        if (viewModel.userWinningResult == null) {
            viewModel.userWinningResult = new MutableLiveData<>();
        }
        // Observed with this dialog as the lifecycle owner, so WinningResultObserver gets updates
        // only while the dialog's lifecycle is active and stops after it is destroyed.
        viewModel.userWinningResult.observe(this, new WinningResultObserver(this));
    }

    @Override
    public void onClick(View view) {
        // Clicks that ViewUtil flags as coming too soon after a previous one are dropped before
        // any handling.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Only the close icon acts; clicks from any other view fall through with no effect.
        if (view == closeButton) {
            dismissDialog2();
        }
    }
}
